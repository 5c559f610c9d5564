/*
 * Holds a comment listing: an int code, an error string and a DataBean whose list contains
 * ListBean comments. Each ListBean carries its sender profile in an AvatarBean and its replies in
 * child, a list of ChildBean. ChildBean has its own child list of the same type, so replies can
 * nest to any depth, and code walking them must recurse and stop on null lists. ListBean also owns
 * childBeans, a second reply list that starts empty. All accessors store and return references
 * without copying.
 */
package cn.prirenia.niupianwang.resultdatamodel;

import java.util.ArrayList;
import java.util.List;

public class CommentLIstData {

    public int code;
    /**
     * Null until set, so check it before reaching the list inside.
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
     * Pairs the int has with the comment list; nothing here ties has to the list's size.
     */
    public static class DataBean {

        public int has;
        /**
         * Stored by reference and null when never set, not an empty list.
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
         * One top-level comment; id, parent_id and content_id are plain text, and nothing here
         * links a ListBean to its replies except the child and childBeans lists.
         */
        public static class ListBean {

            public String id;
            public String sender_id;
            public String content_id;
            public String content;
            /**
             * add_time and times are both kept as unparsed text, and nothing here keeps the two
             * consistent.
             */
            public String add_time;
            public String times;
            public String parent_id;
            /**
             * An object here, unlike the string avatar on ChildBean; it is null when never set, so
             * a chained call such as getAvatar().getAvatar() can throw NullPointerException.
             */
            public AvatarBean avatar;
            /**
             * Starts at 0 on a new comment until set.
             */
            public int is_author;
            /**
             * Filled only by setChild() or a direct assignment, so it stays null rather than empty
             * when never set; check for null before iterating.
             */
            public List<ChildBean> child;
            /**
             * Starts as an empty ArrayList on every new ListBean and has no setter, so callers add
             * replies by mutating the list that getChildBeans() returns. It is a separate list
             * from child, and nothing here copies entries between the two.
             */
            public List<ChildBean> childBeans = new ArrayList<>();

            public String getId() {
                return id;
            }

            public String getSender_id() {
                return sender_id;
            }

            public String getContent_id() {
                return content_id;
            }

            public String getContent() {
                return content;
            }

            public String getAdd_time() {
                return add_time;
            }

            public String getTimes() {
                return times;
            }

            public String getParent_id() {
                return parent_id;
            }

            public AvatarBean getAvatar() {
                return avatar;
            }

            public int getIs_author() {
                return is_author;
            }

            public List<ChildBean> getChild() {
                return child;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setSender_id(String sender_id) {
                this.sender_id = sender_id;
            }

            public void setContent_id(String content_id) {
                this.content_id = content_id;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public void setTimes(String times) {
                this.times = times;
            }

            public void setParent_id(String parent_id) {
                this.parent_id = parent_id;
            }

            public void setAvatar(AvatarBean avatar) {
                this.avatar = avatar;
            }

            public void setIs_author(int is_author) {
                this.is_author = is_author;
            }

            public void setChild(List<ChildBean> child) {
                this.child = child;
            }

            /**
             * Returns the live list, not a copy: adding to the result changes this comment's
             * childBeans for every holder of the reference.
             */
            public List<ChildBean> getChildBeans() {
                return childBeans;
            }

            /**
             * Sender profile attached to one comment; every field is a string, including rank, so
             * numeric comparison needs parsing first and must handle null.
             */
            public static class AvatarBean {

                public String id;
                public String user_login;
                public String user_nicename;
                public String avatar;
                public String user_class;
                public String username;
                public String rank;
                public String info_status;
                public String creatorstatus;
                public String kqy_rank_id;

                public String getId() {
                    return id;
                }

                public String getUser_login() {
                    return user_login;
                }

                public String getUser_nicename() {
                    return user_nicename;
                }

                public String getAvatar() {
                    return avatar;
                }

                public String getUser_class() {
                    return user_class;
                }

                public String getUsername() {
                    return username;
                }

                public String getRank() {
                    return rank;
                }

                public String getInfo_status() {
                    return info_status;
                }

                public String getCreatorstatus() {
                    return creatorstatus;
                }

                public String getKqy_rank_id() {
                    return kqy_rank_id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setUser_login(String user_login) {
                    this.user_login = user_login;
                }

                public void setUser_nicename(String user_nicename) {
                    this.user_nicename = user_nicename;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public void setUser_class(String user_class) {
                    this.user_class = user_class;
                }

                public void setUsername(String username) {
                    this.username = username;
                }

                public void setRank(String rank) {
                    this.rank = rank;
                }

                public void setInfo_status(String info_status) {
                    this.info_status = info_status;
                }

                public void setCreatorstatus(String creatorstatus) {
                    this.creatorstatus = creatorstatus;
                }

                public void setKqy_rank_id(String kqy_rank_id) {
                    this.kqy_rank_id = kqy_rank_id;
                }
            }

            /**
             * One reply. Unlike ListBean it stores avatar as a plain string and adds p_username
             * and receieve_id, and its child field lets a reply hold further replies of the same
             * type.
             */
            public static class ChildBean {

                public String avatar;
                public String content;
                public String id;
                public String parent_id;
                public String times;
                public String p_username;
                public String content_id;
                public int is_author;
                public String sender_id;
                public String receieve_id;
                public String add_time;
                public String username;
                /**
                 * Has no setter, so it can be filled only by assigning the public field; null ends
                 * a chain of nested replies. If a reply is placed inside its own child list,
                 * unguarded recursion will loop forever.
                 */
                public List<ChildBean> child;

                public String getAvatar() {
                    return avatar;
                }

                public String getContent() {
                    return content;
                }

                public String getId() {
                    return id;
                }

                public String getParent_id() {
                    return parent_id;
                }

                public String getTimes() {
                    return times;
                }

                public String getP_username() {
                    return p_username;
                }

                public String getContent_id() {
                    return content_id;
                }

                public int getIs_author() {
                    return is_author;
                }

                public String getSender_id() {
                    return sender_id;
                }

                public String getReceieve_id() {
                    return receieve_id;
                }

                public String getAdd_time() {
                    return add_time;
                }

                public String getUsername() {
                    return username;
                }

                /**
                 * Returns the stored reference, null when nothing was assigned.
                 */
                public List<ChildBean> getChild() {
                    return child;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setParent_id(String parent_id) {
                    this.parent_id = parent_id;
                }

                public void setTimes(String times) {
                    this.times = times;
                }

                public void setP_username(String p_username) {
                    this.p_username = p_username;
                }

                public void setContent_id(String content_id) {
                    this.content_id = content_id;
                }

                public void setIs_author(int is_author) {
                    this.is_author = is_author;
                }

                public void setSender_id(String sender_id) {
                    this.sender_id = sender_id;
                }

                public void setReceieve_id(String receieve_id) {
                    this.receieve_id = receieve_id;
                }

                public void setAdd_time(String add_time) {
                    this.add_time = add_time;
                }

                public void setUsername(String username) {
                    this.username = username;
                }
            }
        }
    }
}
