/*
 * Carries the me-tab profile under data.list: avatar, rank id, nickname and three totals, all as
 * strings, beside an int code at the top level.
 */
package cn.prirenia.niupianwang.resultdatamodel;

/**
 * The "me" tab's profile and balances.
 */
public class MyInfoData {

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

        /**
         * Matches, field for field, the settable part of LoginData.DataBean.ListBean.
         */
        public static class ListBean {

            public String avatar;
            public String kqy_rank_id;
            public String user_nicename;
            /**
             * The three sums are strings, so any formatting or arithmetic needs the caller to
             * parse them first.
             */
            public String sum_money;
            public String sum_score;
            public String sum_equity;

            public String getAvatar() {
                return avatar;
            }

            public String getKqy_rank_id() {
                return kqy_rank_id;
            }

            public String getUser_nicename() {
                return user_nicename;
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
        }
    }
}
