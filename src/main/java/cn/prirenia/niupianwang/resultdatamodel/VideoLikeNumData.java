/*
 * Maps a reply with no code field down to one list object holding two int fields and a String
 * count.
 */
package cn.prirenia.niupianwang.resultdatamodel;

/**
 * Like and favourite state of a video or article, with its like count.
 */
public class VideoLikeNumData {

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

            public int is_c;
            public int is_u;
            /**
             * is_u_count is a String while is_c and is_u are ints, so an absent count reads null
             * but absent ints read 0.
             */
            public String is_u_count;

            public int getIs_c() {
                return is_c;
            }

            public int getIs_u() {
                return is_u;
            }

            public String getIs_u_count() {
                return is_u_count;
            }
        }
    }
}
