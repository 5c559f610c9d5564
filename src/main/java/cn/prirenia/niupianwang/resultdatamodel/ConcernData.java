/*
 * Holds an int code, an error string and a DataBean whose list field is a single ListBean carrying
 * an int is_c and a message string. All accessors store and return values directly, and data and
 * list stay null until set.
 */
package cn.prirenia.niupianwang.resultdatamodel;

public class ConcernData {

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

        public int has;
        /**
         * One object, not a collection, so there is nothing to iterate.
         */
        public ListBean list;

        public int getHas() {
            return has;
        }

        public ListBean getList() {
            return list;
        }

        public void setHas(int has) {
            this.has = has;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * Starts at 0 on a new record until set, and no range is enforced.
             */
            public int is_c;
            public String msg;

            public int getIs_c() {
                return is_c;
            }

            public String getMsg() {
                return msg;
            }

            public void setIs_c(int is_c) {
                this.is_c = is_c;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }
        }
    }
}
