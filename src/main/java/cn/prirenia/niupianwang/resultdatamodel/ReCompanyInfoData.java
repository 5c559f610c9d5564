/*
 * Maps a company certification reply as code, data and a single list object with five string
 * fields reached through getData().getList().
 */
package cn.prirenia.niupianwang.resultdatamodel;

/**
 * A company certification record and its review status.
 */
public class ReCompanyInfoData {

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

            /**
             * status is a String, so a check on it compares text such as "1", not an int, and an
             * absent status is null.
             */
            public String status;
            public String kqy_rank_id;
            public String companyname;
            public String legal_name;
            /**
             * legal_tel is plain text with no format check here.
             */
            public String legal_tel;

            public String getStatus() {
                return status;
            }

            public String getKqy_rank_id() {
                return kqy_rank_id;
            }

            public String getCompanyname() {
                return companyname;
            }

            public String getLegal_name() {
                return legal_name;
            }

            public String getLegal_tel() {
                return legal_tel;
            }
        }
    }
}
