/*
 * Holds one decoded discovery-list response: an int code, an error string and a DataBean that
 * wraps an int has and a list of ListBean items. Data is reached only top-down, from the outer
 * object through getData() and getList() to each item. No method validates, converts or copies a
 * value, so every getter returns the stored primitive or reference as it is. Unlike FindPersonData
 * and the integral classes, it extends BaseGsonDataModel, so whatever that base class defines also
 * applies here.
 */
package cn.prirenia.niupianwang.resultdatamodel;

import java.util.List;

public class DiscoveryLIstData extends BaseGsonDataModel{

    /**
     * Defaults to 0 when never set, so an unset code cannot be told apart from a real 0.
     */
    public int code;
    /**
     * Null until set, so a caller must check it before calling getList() on it or it gets a
     * NullPointerException.
     */
    public DataBean data;
    public String error;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }

    /**
     * Wraps the item list. has is a bare int with no logic attached, and list is null until set
     * and may also be empty.
     */
    public static class DataBean {

        public int has;
        public List<ListBean> list;

        public int getHas() {
            return has;
        }

        /**
         * Returns the stored list itself, not a copy, so adding to or removing from the result
         * changes this bean.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setHas(int has) {
            this.has = has;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One item in the list. All fields are public, so they can be read or written directly as
         * well as through the accessors, which add no logic. Every reference field is null until
         * set.
         */
        public static class ListBean {

            public String avatar;
            public String id;
            public String user_nicename;
            public String website;
            /**
             * Defaults to false, so a newly built item reads as not playing until setPlaying(true)
             * is called on it.
             */
            public boolean isPlaying;
            /**
             * hits, clicks and score are held as Strings, so any numeric use or ordering needs the
             * caller to parse them first.
             */
            public String hits;
            public String catename;
            public String pictures;
            public String videourl;
            /**
             * An int, not a boolean like isPlaying, so it defaults to 0 and can hold any value,
             * not only 0 or 1.
             */
            public int is_website;
            public String title;
            public String imgpath;
            public String uid;
            public String new_cate_url;
            public String clicks;
            public String newvideotime;
            public String searchtype;
            public String score;

            public String getAvatar() {
                return avatar;
            }

            public String getId() {
                return id;
            }

            public String getUser_nicename() {
                return user_nicename;
            }

            public String getWebsite() {
                return website;
            }

            /**
             * The is/set pair makes the bean property name "playing", not "isPlaying"; rename both
             * methods together or neither.
             */
            public boolean isPlaying() {
                return isPlaying;
            }

            public void setPlaying(boolean playing) {
                isPlaying = playing;
            }

            public String getHits() {
                return hits;
            }

            public String getCatename() {
                return catename;
            }

            public String getPictures() {
                return pictures;
            }

            public String getVideourl() {
                return videourl;
            }

            public int getIs_website() {
                return is_website;
            }

            public String getTitle() {
                return title;
            }

            public String getImgpath() {
                return imgpath;
            }

            public String getUid() {
                return uid;
            }

            public String getNew_cate_url() {
                return new_cate_url;
            }

            public String getClicks() {
                return clicks;
            }

            public String getNewvideotime() {
                return newvideotime;
            }

            public String getSearchtype() {
                return searchtype;
            }

            public String getScore() {
                return score;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setUser_nicename(String user_nicename) {
                this.user_nicename = user_nicename;
            }

            public void setWebsite(String website) {
                this.website = website;
            }

            public void setHits(String hits) {
                this.hits = hits;
            }

            public void setCatename(String catename) {
                this.catename = catename;
            }

            public void setPictures(String pictures) {
                this.pictures = pictures;
            }

            public void setVideourl(String videourl) {
                this.videourl = videourl;
            }

            public void setIs_website(int is_website) {
                this.is_website = is_website;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setImgpath(String imgpath) {
                this.imgpath = imgpath;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public void setNew_cate_url(String new_cate_url) {
                this.new_cate_url = new_cate_url;
            }

            public void setClicks(String clicks) {
                this.clicks = clicks;
            }

            public void setNewvideotime(String newvideotime) {
                this.newvideotime = newvideotime;
            }

            public void setSearchtype(String searchtype) {
                this.searchtype = searchtype;
            }

            public void setScore(String score) {
                this.score = score;
            }

        }
    }
}
