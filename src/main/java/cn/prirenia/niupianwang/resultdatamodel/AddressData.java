/*
 * Wraps one list of code-and-name pairs under data.list, the same shape for every address level.
 */
package cn.prirenia.niupianwang.resultdatamodel;

import java.util.List;

/**
 * One level of provinces, cities or areas.
 */
public class AddressData {

    public DataBean data;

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
             * code and name are independent strings, neither is checked, and both stay null when
             * unset.
             */
            public String code;
            public String name;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }
        }
    }
}
