/*
 * Maps a project's progress reply as a code plus a list of entries, each with a name and an
 * addtime string.
 */
package cn.prirenia.niupianwang.resultdatamodel;

import java.util.List;

/**
 * Progress entries of a project.
 */
public class ProjectScheduleData {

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
         * Entries stay in reply order, since nothing here sorts them by addtime, and the getter
         * hands back this same list.
         */
        public List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            public String name;
            public String addtime;

            public String getName() {
                return name;
            }

            public String getAddtime() {
                return addtime;
            }
        }
    }
}
