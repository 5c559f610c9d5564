/*
 * Maps the project list page reply: data holds an int has and a list of project entries, each a
 * flat set of string fields read through plain getters.
 */
package cn.prirenia.niupianwang.resultdatamodel;

import java.util.List;

/**
 * Project list page.
 */
public class OutsourcingData {

    /**
     * No code field is mapped here, unlike most sibling replies, so this object offers no status
     * code to check; data stays null if the reply lacks it.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The one int in these beans; an absent key leaves it 0.
         */
        public int has;
        public List<ListBean> list;

        public int getHas() {
            return has;
        }

        /**
         * Returns the stored list itself, not a copy, so edits through it change the model; it is
         * null when the reply carries no list.
         */
        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            public String id;
            public String brand;
            public String title;
            public String s_name;
            public String professionname;
            public String price_type;
            /**
             * Every price field is a String, so any comparison or sum needs parsing first, and a
             * missing one is null rather than 0.
             */
            public String price;
            public String price_left;
            public String price_right;
            public String status;
            public String address_type;
            public String provincename;
            public String cityname;
            public String areaname;
            public String endtime;
            public String is_urgent;

            public String getId() {
                return id;
            }

            public String getBrand() {
                return brand;
            }

            public String getTitle() {
                return title;
            }

            public String getS_name() {
                return s_name;
            }

            public String getProfessionname() {
                return professionname;
            }

            public String getPrice_type() {
                return price_type;
            }

            public String getPrice() {
                return price;
            }

            public String getPrice_left() {
                return price_left;
            }

            public String getPrice_right() {
                return price_right;
            }

            public String getStatus() {
                return status;
            }

            public String getAddress_type() {
                return address_type;
            }

            public String getProvincename() {
                return provincename;
            }

            public String getCityname() {
                return cityname;
            }

            public String getAreaname() {
                return areaname;
            }

            public String getEndtime() {
                return endtime;
            }

            public String getIs_urgent() {
                return is_urgent;
            }
        }
    }
}
