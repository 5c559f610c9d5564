/*
 * Maps a certification detail reply as code, then data, then a single list object holding the
 * record's string fields, so readers walk getData().getList() and must allow for null at each
 * step.
 */
package cn.prirenia.niupianwang.resultdatamodel;

/**
 * A stored personal certification.
 */
public class PersonReDetailData {

    public int code;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Holds a single ListBean despite the name, so callers read fields straight off it with no
         * index.
         */
        public ListBean list;

        public ListBean getList() {
            return list;
        }

        public static class ListBean {

            public String real_name;
            public String id_number;
            public String kqaddress;
            public String professionname;
            /**
             * start_year is a String like the rest, so any year arithmetic needs parsing first.
             */
            public String start_year;
            public String gprovince;
            public String gcity;
            public String garea;
            /**
             * id_picture and datum_img are kept as plain strings; nothing here checks their form.
             */
            public String id_picture;
            public String datum_img;

            public String getReal_name() {
                return real_name;
            }

            public String getId_number() {
                return id_number;
            }

            public String getKqaddress() {
                return kqaddress;
            }

            public String getProfessionname() {
                return professionname;
            }

            public String getStart_year() {
                return start_year;
            }

            public String getGprovince() {
                return gprovince;
            }

            public String getGcity() {
                return gcity;
            }

            public String getGarea() {
                return garea;
            }

            public String getId_picture() {
                return id_picture;
            }

            public String getDatum_img() {
                return datum_img;
            }
        }
    }
}
