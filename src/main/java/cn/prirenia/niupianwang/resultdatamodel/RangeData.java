/*
 * Maps the scale choices reply: a code and a list of id and name pairs.
 */
package cn.prirenia.niupianwang.resultdatamodel;

import java.util.List;

/**
 * Company scale choices.
 */
public class RangeData {

    public int code;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * id is an int here while the ids in OutsourcingData and VideoDetailData are strings,
             * so an absent id reads as 0.
             */
            public int id;
            public String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
