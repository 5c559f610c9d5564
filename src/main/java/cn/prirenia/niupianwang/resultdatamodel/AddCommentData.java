/*
 * Mirrors the JSON reply to posting a comment: a code and error text around a data object whose
 * has field and single list object describe the stored comment. Every value in the inner object is
 * a String, ids and scores included, so nothing here converts or checks numbers. Setters and
 * getters only copy references.
 */
package cn.prirenia.niupianwang.resultdatamodel;

public class AddCommentData {

    /**
     * code : 200
     * data : {"has":1,"list":{"parent_string":"[]","avatar":"http://www.163.com","avatar_type":"个人","sender_id":"1","score":"1","id":"1","parent_id":"0","content":"吧啦啦啦啦","add_time":"2017-04-26 14:08","kqy_rank_id":"1"}}
     * error : 发表成功
     */

    public int code;
    public DataBean data;
    public String error;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Returns the stored text unchanged for every code; no code is mapped to a fixed message here,
     * as BaseMessageModel does.
     */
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

    /**
     * Static, so it can be created without an AddCommentData instance.
     */
    public static class DataBean {
        /**
         * has : 1
         * list : {"parent_string":"[]","avatar":"http://www.163.com","avatar_type":"个人","sender_id":"1","score":"1","id":"1","parent_id":"0","content":"吧啦啦啦啦","add_time":"2017-04-26 14:08","kqy_rank_id":"1"}
         */

        public int has;
        /**
         * Holds one object, not a list, despite its name; the sample data shows a single comment
         * here.
         */
        public ListBean list;

        public int getHas() {
            return has;
        }

        public ListBean getList() {
            return list;
        }

        public void setHas(int has) {
            this.has = has;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        /**
         * Every field is a String. parent_string keeps text such as the sample "[]" unparsed, so
         * turning it into items is left to callers. score and the id fields need Integer.parseInt,
         * which throws NumberFormatException for null or non-digit text.
         */
        public static class ListBean {
            /**
             * parent_string : []
             * avatar : http://www.163.com
             * avatar_type : 个人
             * sender_id : 1
             * score : 1
             * id : 1
             * parent_id : 0
             * content : 吧啦啦啦啦
             * add_time : 2017-04-26 14:08
             * kqy_rank_id : 1
             */

            public String parent_string;
            public String avatar;
            /**
             * Plain text that callers compare with equals; no set of allowed values is enforced
             * here.
             */
            public String avatar_type;
            public String sender_id;
            public String score;
            /**
             * Absent from the sample reply, like user_nicename, so both stay null unless a setter
             * or the JSON fills them.
             */
            public String user_login;
            public String id;
            /**
             * A value such as "0" in the sample is text; comparing it to "0" needs equals, since
             * == compares references.
             */
            public String parent_id;
            public String content;
            /**
             * Kept as an unparsed String; formatting or sorting by time requires parsing it first.
             */
            public String add_time;
            public String kqy_rank_id;
            public String user_nicename;

            public String getParent_string() {
                return parent_string;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getAvatar_type() {
                return avatar_type;
            }

            public String getSender_id() {
                return sender_id;
            }

            public String getScore() {
                return score;
            }

            public String getUser_login() {
                return user_login;
            }

            public String getId() {
                return id;
            }

            public String getParent_id() {
                return parent_id;
            }

            public String getContent() {
                return content;
            }

            public String getAdd_time() {
                return add_time;
            }

            public String getKqy_rank_id() {
                return kqy_rank_id;
            }

            public String getUser_nicename() {
                return user_nicename;
            }

            public void setParent_string(String parent_string) {
                this.parent_string = parent_string;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setAvatar_type(String avatar_type) {
                this.avatar_type = avatar_type;
            }

            public void setSender_id(String sender_id) {
                this.sender_id = sender_id;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public void setUser_login(String user_login) {
                this.user_login = user_login;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setParent_id(String parent_id) {
                this.parent_id = parent_id;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public void setKqy_rank_id(String kqy_rank_id) {
                this.kqy_rank_id = kqy_rank_id;
            }

            public void setUser_nicename(String user_nicename) {
                this.user_nicename = user_nicename;
            }
        }
    }
}
