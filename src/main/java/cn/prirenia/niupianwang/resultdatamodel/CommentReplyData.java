/*
 * Holds an int code, an error string and a DataBean with an int has and a list of ListBean
 * records. Each ListBean is a flat record of twenty-three string fields with pass-through getters
 * and setters and no nested types, so it carries no reply tree. Nothing here checks, converts or
 * copies a value, and any reference may be null when never set.
 */
package cn.prirenia.niupianwang.resultdatamodel;

import java.util.List;

public class CommentReplyData {

    public int code;
    /**
     * Null until set, so check it before reaching the list.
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
     * Pairs the int has with the list; nothing here keeps has in step with the list's size.
     */
    public static class DataBean {

        public int has;
        /**
         * Stored by reference and null rather than empty when never set.
         */
        public List<ListBean> list;

        public int getHas() {
            return has;
        }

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
         * Every value, including status, unread and the id fields, is kept as text. Any numeric
         * use needs parsing first and must cope with null or non-numeric strings.
         */
        public static class ListBean {

            public String id;
            public String sender_id;
            public String receiver_id;
            /**
             * comment_id, content_id and parent_id are separate text fields; setting one never
             * changes the others, and nothing here checks that they refer to each other.
             */
            public String comment_id;
            public String content_id;
            public String comment_type;
            public String parent_id;
            public String status;
            public String username;
            /**
             * add_time and date are two independent unparsed strings; nothing here derives one
             * from the other.
             */
            public String add_time;
            /**
             * comment and content are separate text fields; setting one leaves the other
             * untouched.
             */
            public String comment;
            public String content;
            public String kqy_rank_id;
            public String title;
            public String user_nicename;
            public String img;
            public String catename;
            public String date;
            public String user_login;
            public String avatar_type;
            /**
             * Independent of parent_id: setParent_id() does not update this field, nor the
             * reverse.
             */
            public String parent_id_content;
            public String avatar;
            /**
             * A string, so a count held here must be parsed before use.
             */
            public String unread;

            public String getId() {
                return id;
            }

            public String getSender_id() {
                return sender_id;
            }

            public String getReceiver_id() {
                return receiver_id;
            }

            public String getComment_id() {
                return comment_id;
            }

            public String getContent_id() {
                return content_id;
            }

            public String getComment_type() {
                return comment_type;
            }

            public String getStatus() {
                return status;
            }

            public String getUsername() {
                return username;
            }

            public String getAdd_time() {
                return add_time;
            }

            public String getComment() {
                return comment;
            }

            public String getContent() {
                return content;
            }

            public String getKqy_rank_id() {
                return kqy_rank_id;
            }

            public String getTitle() {
                return title;
            }

            public String getUser_nicename() {
                return user_nicename;
            }

            public String getImg() {
                return img;
            }

            public String getCatename() {
                return catename;
            }

            public String getDate() {
                return date;
            }

            public String getUser_login() {
                return user_login;
            }

            public String getAvatar_type() {
                return avatar_type;
            }

            public String getParent_id_content() {
                return parent_id_content;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getParent_id() {
                return parent_id;
            }

            public String getUnread() {
                return unread;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setSender_id(String sender_id) {
                this.sender_id = sender_id;
            }

            public void setReceiver_id(String receiver_id) {
                this.receiver_id = receiver_id;
            }

            public void setComment_id(String comment_id) {
                this.comment_id = comment_id;
            }

            public void setContent_id(String content_id) {
                this.content_id = content_id;
            }

            public void setComment_type(String comment_type) {
                this.comment_type = comment_type;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setKqy_rank_id(String kqy_rank_id) {
                this.kqy_rank_id = kqy_rank_id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUser_nicename(String user_nicename) {
                this.user_nicename = user_nicename;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setCatename(String catename) {
                this.catename = catename;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public void setUser_login(String user_login) {
                this.user_login = user_login;
            }

            public void setAvatar_type(String avatar_type) {
                this.avatar_type = avatar_type;
            }

            public void setParent_id_content(String parent_id_content) {
                this.parent_id_content = parent_id_content;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setParent_id(String parent_id) {
                this.parent_id = parent_id;
            }

            public void setUnread(String unread) {
                this.unread = unread;
            }
        }
    }
}
