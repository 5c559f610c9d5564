/*
 * Carries an int code and data.list, the id-and-name pairs offered as choices.
 */
package cn.prirenia.niupianwang.resultdatamodel;

import java.util.List;

/**
 * Profession choices.
 */
public class JobData {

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
             * Both id and name are strings, and the id is never parsed, so compare it as text.
             */
            public String id;
            public String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
