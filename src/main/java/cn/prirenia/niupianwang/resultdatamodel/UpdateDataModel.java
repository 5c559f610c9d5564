/*
 * Maps the version reply: code, then a single list object holding an int build and a String
 * version.
 */
package cn.prirenia.niupianwang.resultdatamodel;

/**
 * Latest app version.
 */
public class UpdateDataModel {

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
             * build can be compared as a number, while version is text and compares only as a
             * string; an absent build reads as 0.
             */
            public int build;
            public String version;

            public int getBuild() {
                return build;
            }

            public String getVersion() {
                return version;
            }
        }
    }
}
