/*
 * Lists the user's published projects under data.list, with an int has flag beside the list at the
 * same level.
 */
package cn.prirenia.niupianwang.resultdatamodel;

import java.util.List;

/**
 * Projects the user published.
 */
public class MyOrderData {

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
         * has is an int kept apart from list, its values are not interpreted here, and it defaults
         * to 0.
         */
        public int has;
        public List<ListBean> list;

        public int getHas() {
            return has;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * id is the project key as text, unlike MyParticipateData rows, which use partime_id.
             */
            public String id;
            public String brand;
            public String title;
            public String name;
            public String professionname;
            /**
             * endtime and count are strings, so sorting by date or by number needs parsing first.
             */
            public String endtime;
            public String count;

            public String getId() {
                return id;
            }

            public String getBrand() {
                return brand;
            }

            public String getTitle() {
                return title;
            }

            public String getName() {
                return name;
            }

            public String getProfessionname() {
                return professionname;
            }

            public String getEndtime() {
                return endtime;
            }

            public String getCount() {
                return count;
            }
        }
    }
}
