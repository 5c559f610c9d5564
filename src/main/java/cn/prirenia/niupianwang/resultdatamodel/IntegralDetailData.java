/*
 * Holds a page of points-history records: an int code, an error string and a DataBean with an int
 * has and a list of ListBean entries. Each record keeps every one of its fields as a String
 * exactly as stored, and no method converts or checks any value.
 */
package cn.prirenia.niupianwang.resultdatamodel;

import java.util.List;

public class IntegralDetailData {
    /**
     * code : 0
     * data : {"has":1,"list":[{"ctime":"2019-10-24 12:21:48","id":"","note":"浏览成长值","num":"10","rel_type":"","type":"1","is_del":"1"}]}
     * error :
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
         * list : [{"ctime":"2019-10-24 12:21:48","id":"","note":"浏览成长值","num":"10","rel_type":"","type":"1","is_del":"1"}]
         */

        public int has;
        /**
         * Null until set and may be empty. getList() returns this same list, so edits through it
         * change the bean.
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
         * Every field is a String, including ctime, num, type and is_del. Ordering by time or
         * summing num needs parsing by the caller. Comparing type or is_del needs string equality,
         * such as "1".equals(type), not ==.
         */
        public static class ListBean {
            /**
             * ctime : 2019-10-24 12:21:48
             * id :
             * note : 浏览成长值
             * num : 10
             * rel_type :
             * type : 1
             * is_del : 1
             */

            public String ctime;
            /**
             * The sample shows id and rel_type as empty strings, so id cannot be relied on to tell
             * records apart.
             */
            public String id;
            public String note;
            public String num;
            public String rel_type;
            public String type;
            /**
             * Held as text, so an unset value reads as null, not "0".
             */
            public String is_del;


            public String getCtime() {
                return ctime;
            }

            public String getId() {
                return id;
            }

            public String getNote() {
                return note;
            }

            public String getNum() {
                return num;
            }

            public String getRel_type() {
                return rel_type;
            }

            public String getType() {
                return type;
            }

            public String getIs_del() {
                return is_del;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setNote(String note) {
                this.note = note;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public void setRel_type(String rel_type) {
                this.rel_type = rel_type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setIs_del(String is_del) {
                this.is_del = is_del;
            }
        }
    }
}
