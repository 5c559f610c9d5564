/*
 * Nests the banner pictures as data.list.top, which is a list, and data.list.bottom, which is a
 * single entry, each carrying only a pic string.
 */
package cn.prirenia.niupianwang.resultdatamodel;

import java.util.List;

/**
 * Banners of the find-project tab: pages on top, one picture below.
 */
public class FindBannerData {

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

            public List<TopBean> top;
            /**
             * top is a list while bottom is one object, so there is at most one lower picture, and
             * bottom is null when unset.
             */
            public BottomBean bottom;

            public List<TopBean> getTop() {
                return top;
            }

            public BottomBean getBottom() {
                return bottom;
            }

            public static class TopBean {

                public String pic;

                public String getPic() {
                    return pic;
                }
            }

            /**
             * Same shape as TopBean but a separate class, so changing one leaves the other
             * untouched.
             */
            public static class BottomBean {

                public String pic;

                public String getPic() {
                    return pic;
                }
            }
        }
    }
}
