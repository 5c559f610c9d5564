/*
 * Maps a reply whose one value sits at getData().getList().getPhone(); a missing data or list
 * object leaves that step null, so callers check each level.
 */
package cn.prirenia.niupianwang.resultdatamodel;

/**
 * A user's contact phone.
 */
public class PhoneData {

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

            public String phone;

            public String getPhone() {
                return phone;
            }
        }
    }
}
