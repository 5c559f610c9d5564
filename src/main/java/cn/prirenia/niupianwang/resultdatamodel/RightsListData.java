/*
 * Maps a code plus a list of entries, each holding two int fields, type and is_active.
 */
package cn.prirenia.niupianwang.resultdatamodel;

import java.util.List;

/**
 * The user's rights; is_active 1 marks an active one.
 */
public class RightsListData {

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

            public int type;
            /**
             * Both fields are int, so an entry missing either key reads it as 0.
             */
            public int is_active;

            public int getType() {
                return type;
            }

            public int getIs_active() {
                return is_active;
            }
        }
    }
}
