/*
 * Pairs an unread count with the latest text for two channels, system messages and comments, under
 * data.list.
 */
package cn.prirenia.niupianwang.resultdatamodel;

/**
 * Unread counts and latest texts of system messages and comments.
 */
public class MyMesasgeData {

    /**
     * code is an int and stays 0 when nothing sets it.
     */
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
             * The counts are ints, so an unset count reads 0 rather than null, while the content
             * texts stay null when unset.
             */
            public int system_unread;
            public String system_content;
            public int comment_unread;
            public String comment_content;

            public int getSystem_unread() {
                return system_unread;
            }

            public String getSystem_content() {
                return system_content;
            }

            public int getComment_unread() {
                return comment_unread;
            }

            public String getComment_content() {
                return comment_content;
            }
        }
    }
}
