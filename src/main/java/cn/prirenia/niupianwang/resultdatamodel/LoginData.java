/*
 * Holds the login result: code and error at the top, and the signed-in user under data.list,
 * including kan_token. Six ListBean fields have setters, the same six that MyInfoData.ListBean
 * carries, so profile values can be written into a stored login before it is saved again.
 */
package cn.prirenia.niupianwang.resultdatamodel;

/**
 * Login reply. Stored raw under "loginData"; MeFragment writes it back with fastjson, which reads
 * the getters, so each field read later has one.
 */
public class LoginData {

    public int code;
    public String error;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public String getError() {
        return error;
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

            /**
             * Same key name as the kan_token request parameter, and it has a getter but no setter.
             */
            public String kan_token;
            /**
             * score is an int while sum_score is a string, and nothing here converts one into the
             * other.
             */
            public int score;
            public String im_sign;
            public String userid;
            public String avatar;
            public String user_nicename;
            public String sex;
            public String kqy_rank_id;
            public String sum_money;
            public String sum_score;
            public String sum_equity;
            /**
             * userface is written through setUserface and otherwise read through the public field.
             */
            public String userface;

            public String getKan_token() {
                return kan_token;
            }

            public int getScore() {
                return score;
            }

            public String getIm_sign() {
                return im_sign;
            }

            public String getUserid() {
                return userid;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getUser_nicename() {
                return user_nicename;
            }

            public String getSex() {
                return sex;
            }

            public String getKqy_rank_id() {
                return kqy_rank_id;
            }

            public String getSum_money() {
                return sum_money;
            }

            public String getSum_score() {
                return sum_score;
            }

            public String getSum_equity() {
                return sum_equity;
            }

            /**
             * These setters change the object in place, so every holder of this ListBean sees the
             * new value.
             */
            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setUser_nicename(String user_nicename) {
                this.user_nicename = user_nicename;
            }

            public void setKqy_rank_id(String kqy_rank_id) {
                this.kqy_rank_id = kqy_rank_id;
            }

            public void setSum_money(String sum_money) {
                this.sum_money = sum_money;
            }

            public void setSum_score(String sum_score) {
                this.sum_score = sum_score;
            }

            public void setSum_equity(String sum_equity) {
                this.sum_equity = sum_equity;
            }

            public void setUserface(String userface) {
                this.userface = userface;
            }
        }
    }
}
