/*
 * Maps the search-word reply three levels deep, data then list then rec, with each rec entry
 * holding one searchkey string.
 */
package cn.prirenia.niupianwang.resultdatamodel;

import java.util.List;

/**
 * Recommended search words.
 */
public class RecordStringData {

    public DataBean data;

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
             * rec is the only List in this model; list above it is a single object.
             */
            public List<RecBean> rec;

            public List<RecBean> getRec() {
                return rec;
            }

            public static class RecBean {

                public String searchkey;

                public String getSearchkey() {
                    return searchkey;
                }
            }
        }
    }
}
