/*
 * Mirrors the JSON reply to posting a reply comment: code and error text wrap data, which holds
 * has, a count and one list object with a score and an avatar String. Stored values only pass
 * through; nothing is computed.
 */
package cn.prirenia.niupianwang.resultdatamodel;

public class AddSecondCommentData {
    /**
     * code : 200
     * data : {"has":1,"list":{"score":"1","avatar":"http://sdddddddddd"},"count":2}
     * error : 发表成功
     */

    public int code;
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

    public static class DataBean {
        /**
         * has : 1
         * list : {"score":"1","avatar":"http://sdddddddddd"}
         * count : 2
         */

        public int has;
        public ListBean list;
        /**
         * An int, unlike the String score below, so it reads 0 when never set, which cannot be
         * told apart from a count of zero.
         */
        public int count;

        public int getHas() {
            return has;
        }

        public ListBean getList() {
            return list;
        }

        public int getCount() {
            return count;
        }

        public void setHas(int has) {
            this.has = has;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        public void setCount(int count) {
            this.count = count;
        }

        /**
         * Holds one object, not a list; score arrives as text such as "1" and needs
         * Integer.parseInt for arithmetic.
         */
        public static class ListBean {
            /**
             * score : 1
             * avatar : http://sdddddddddd
             */

            public String score;
            /**
             * Stored as a String with no format check; the getter returns it unchanged, or null if
             * it was never set.
             */
            public String avatar;

            public String getScore() {
                return score;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }
    }
}
