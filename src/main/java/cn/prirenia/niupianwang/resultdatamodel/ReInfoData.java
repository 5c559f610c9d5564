/*
 * Maps a personal certification reply as code, data and one list object of six string fields.
 */
package cn.prirenia.niupianwang.resultdatamodel;

/**
 * A personal certification record and its review status.
 */
public class ReInfoData {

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
             * status and kqy_rank_id come as strings, so checks on them compare text; an absent
             * one is null, not 0.
             */
            public String status;
            public String kqy_rank_id;
            public String real_name;
            public String professionname;
            /**
             * This bean maps the keys province and city, while UserInfoData maps province_name and
             * city_name; each field name must match the key its own reply uses.
             */
            public String province;
            public String city;

            public String getStatus() {
                return status;
            }

            public String getKqy_rank_id() {
                return kqy_rank_id;
            }

            public String getReal_name() {
                return real_name;
            }

            public String getProfessionname() {
                return professionname;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }
        }
    }
}
