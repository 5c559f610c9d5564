/*
 * Holds a nested result made of an int code, a DataBean and an error string. The DataBean carries
 * an int has and a list of ListBean records, each a flat set of string fields plus two int fields.
 * Every type is a plain holder with public fields and matching getters and setters that do no
 * checking or copying. So the list returned by getList() is the same object stored by setList(),
 * and changes to it are seen through every reference. Callers must treat data, list and each
 * string as possibly null, since nothing here gives them a default.
 */
package cn.prirenia.niupianwang.resultdatamodel;

import java.util.List;

public class CollectUserListData {

    public int code;
    /**
     * Null until setData() or a direct assignment runs, so callers must null-check it before
     * reaching the list inside.
     */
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

    /**
     * Pairs the int has with the list of records; the two are independent fields, and nothing here
     * keeps has in step with the list's size.
     */
    public static class DataBean {

        public int has;
        /**
         * Stored by reference; when never set it stays null, and getList() returns null rather
         * than an empty list.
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
         * One record in the list; every field is public, so code can read or write it directly and
         * bypass the accessors, which add no behaviour of their own.
         */
        public static class ListBean {

            public String avatar;
            public String content;
            /**
             * Kept as raw text; nothing here parses or checks its format.
             */
            public String create_time;
            public String gcity;
            public String gprovince;
            public String id;
            public String kqy_rank_id;
            /**
             * A String, not a number, so any arithmetic needs a parse first that copes with null
             * or non-numeric text.
             */
            public String count;
            public String professionname;
            public String province;
            public String provincename;
            public String cityname;
            public String user_nicename;
            public String website;
            /**
             * Starts at 0 on a new record, so 0 cannot be told apart from a value that was never
             * set.
             */
            public int cityrank;
            /**
             * Unlike every other field, gz starts at 1, so a fresh record reports 1 from getGz()
             * until setGz() or a direct assignment changes it.
             */
            public int gz = 1;

            public String getAvatar() {
                return avatar;
            }

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getGcity() {
                return gcity;
            }

            public String getGprovince() {
                return gprovince;
            }

            public String getId() {
                return id;
            }

            public String getKqy_rank_id() {
                return kqy_rank_id;
            }

            public String getCount() {
                return count;
            }

            public String getProfessionname() {
                return professionname;
            }

            public String getProvince() {
                return province;
            }

            public String getProvincename() {
                return provincename;
            }

            public String getCityname() {
                return cityname;
            }

            public String getUser_nicename() {
                return user_nicename;
            }

            public String getWebsite() {
                return website;
            }

            public int getCityrank() {
                return cityrank;
            }

            public int getGz() {
                return gz;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setGcity(String gcity) {
                this.gcity = gcity;
            }

            public void setGprovince(String gprovince) {
                this.gprovince = gprovince;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setKqy_rank_id(String kqy_rank_id) {
                this.kqy_rank_id = kqy_rank_id;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public void setProfessionname(String professionname) {
                this.professionname = professionname;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public void setProvincename(String provincename) {
                this.provincename = provincename;
            }

            public void setCityname(String cityname) {
                this.cityname = cityname;
            }

            public void setUser_nicename(String user_nicename) {
                this.user_nicename = user_nicename;
            }

            public void setWebsite(String website) {
                this.website = website;
            }

            public void setCityrank(int cityrank) {
                this.cityrank = cityrank;
            }

            public void setGz(int gz) {
                this.gz = gz;
            }
        }
    }
}
