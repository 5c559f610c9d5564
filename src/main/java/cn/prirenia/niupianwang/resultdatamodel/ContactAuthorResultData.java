/*
 * Holds an int code, an error string and a DataBean with an int has, an int count and a single
 * ListBean holding one servingNumber string. Accessors pass values straight through, and nothing
 * ties count to the contents of list.
 */
package cn.prirenia.niupianwang.resultdatamodel;

public class ContactAuthorResultData {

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
        public ListBean list;
        /**
         * Defaults to 0 and is independent of has, so a 0 here cannot be told apart from a value
         * that was never set.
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

        public static class ListBean {

            /**
             * Kept as text, so leading zeros or symbols survive exactly as given; it is null when
             * never set.
             */
            public String servingNumber;

            public String getServingNumber() {
                return servingNumber;
            }

            public void setServingNumber(String servingNumber) {
                this.servingNumber = servingNumber;
            }
        }
    }
}
