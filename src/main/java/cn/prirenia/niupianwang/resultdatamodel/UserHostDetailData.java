/*
 * Maps a home page profile reply as code, data and one list object whose fields are mostly
 * strings, read by plain getters.
 */
package cn.prirenia.niupianwang.resultdatamodel;

/**
 * Profile shown on a user's home page.
 */
public class UserHostDetailData {

    public int code;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public ListBean list;

        public ListBean getList() {
            return list;
        }

        public static class ListBean {

            public String user_nicename;
            public String province;
            public String professionname;
            public String content;
            /**
             * video_num, v_num and a_num are strings, so they can go onto text views as they are
             * but need parsing before any arithmetic.
             */
            public String video_num;
            public String avatar;
            public String kqy_rank_id;
            /**
             * is_g is the one int in this bean, so an absent key reads as 0 while absent strings
             * read as null.
             */
            public int is_g;
            public String v_num;
            public String a_num;
            /**
             * website is plain text; nothing here checks that it is a usable link.
             */
            public String website;

            public String getUser_nicename() {
                return user_nicename;
            }

            public String getProvince() {
                return province;
            }

            public String getProfessionname() {
                return professionname;
            }

            public String getContent() {
                return content;
            }

            public String getVideo_num() {
                return video_num;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getKqy_rank_id() {
                return kqy_rank_id;
            }

            public int getIs_g() {
                return is_g;
            }

            public String getV_num() {
                return v_num;
            }

            public String getA_num() {
                return a_num;
            }

            public String getWebsite() {
                return website;
            }
        }
    }
}
