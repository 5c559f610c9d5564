/*
 * Maps a video detail reply: code and data, then a single list object that pairs one VideoBean
 * with a List of VideoRecommendBean. Readers reach the main video through
 * getData().getList().getVideo() and the recommendations through getVideoRecommend(), and any step
 * can be null when the reply leaves it out.
 */
package cn.prirenia.niupianwang.resultdatamodel;

import java.util.List;

/**
 * Video detail with its recommended videos.
 */
public class VideoDetailData {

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
             * video is one object and videoRecommend is a List, so callers read one video but
             * iterate the recommendations.
             */
            public VideoBean video;
            public List<VideoRecommendBean> videoRecommend;

            public VideoBean getVideo() {
                return video;
            }

            public List<VideoRecommendBean> getVideoRecommend() {
                return videoRecommend;
            }

            public static class VideoBean {

                public String prourl;
                public String pictures;
                /**
                 * newvideotime is a String, so any time formatting or arithmetic needs parsing
                 * first.
                 */
                public String newvideotime;
                public String title;
                public String catename;
                public String content;
                /**
                 * share_url is kept as sent; nothing here checks or builds it.
                 */
                public String share_url;

                public String getProurl() {
                    return prourl;
                }

                public String getPictures() {
                    return pictures;
                }

                public String getNewvideotime() {
                    return newvideotime;
                }

                public String getTitle() {
                    return title;
                }

                public String getCatename() {
                    return catename;
                }

                public String getContent() {
                    return content;
                }

                public String getShare_url() {
                    return share_url;
                }
            }

            /**
             * A recommendation maps only id, title, catename and pictures; prourl, content and
             * share_url are not mapped for it.
             */
            public static class VideoRecommendBean {

                /**
                 * id is a String here, unlike the int id in RangeData.
                 */
                public String id;
                public String title;
                public String catename;
                public String pictures;

                public String getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public String getCatename() {
                    return catename;
                }

                public String getPictures() {
                    return pictures;
                }
            }
        }
    }
}
