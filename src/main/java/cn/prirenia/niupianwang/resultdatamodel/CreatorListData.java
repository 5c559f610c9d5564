/*
 * Holds an int code, an error string and a DataBean with an int has and a list of ListBean
 * records. Each record has five string fields and an int is_website. All accessors store and
 * return references unchanged, so the list from getList() is the stored object and may be null.
 */
package cn.prirenia.niupianwang.resultdatamodel;

import java.util.List;

public class CreatorListData {

    public int code;
    public DataBean data;
    public String error;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }

    public static class DataBean {

        public int has;
        /**
         * Null rather than empty when never set; check it before iterating.
         */
        public List<ListBean> list;

        public int getHas() {
            return has;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setHas(int has) {
            this.has = has;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One entry in the list; its fields are public and can be read or written without the
         * accessors.
         */
        public static class ListBean {

            /**
             * Text that may be null when the source supplied none.
             */
            public String avatar;
            public String post_name;
            public String id;
            public String kqy_rank_id;
            /**
             * An int, unlike the text fields beside it, and 0 on a new record until set.
             */
            public int is_website;
            public String user_nicename;

            public String getAvatar() {
                return avatar;
            }

            public String getPost_name() {
                return post_name;
            }

            public String getId() {
                return id;
            }

            public String getKqy_rank_id() {
                return kqy_rank_id;
            }

            public int getIs_website() {
                return is_website;
            }

            public String getUser_nicename() {
                return user_nicename;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setPost_name(String post_name) {
                this.post_name = post_name;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setKqy_rank_id(String kqy_rank_id) {
                this.kqy_rank_id = kqy_rank_id;
            }

            public void setIs_website(int is_website) {
                this.is_website = is_website;
            }

            public void setUser_nicename(String user_nicename) {
                this.user_nicename = user_nicename;
            }
        }
    }
}
