/*
 * Carries notifications as data.list, each with a title, content and add_time.
 */
package cn.prirenia.niupianwang.resultdatamodel;

import java.util.List;

/**
 * System notifications.
 */
public class NotificationData {

    /**
     * code is an int and stays 0 when not set.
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

        public List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            public String title;
            public String content;
            /**
             * add_time is a string, so ordering or formatting works on text unless it is parsed
             * first.
             */
            public String add_time;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getAdd_time() {
                return add_time;
            }
        }
    }
}
