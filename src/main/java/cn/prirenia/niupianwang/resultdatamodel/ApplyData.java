/*
 * Mirrors a JSON reply holding code, error text and data, whose single list object carries phone
 * and username Strings plus two int fields, num and sum_num. Accessors only read and write the
 * public fields.
 */
package cn.prirenia.niupianwang.resultdatamodel;

public class ApplyData {

    /**
     * code : 200
     * data : {"has":1,"list":{"num":0,"sum_num":0}}
     * error : 获取信息成功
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
        // Returns the stored error text unchanged for every code.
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
     * Static nested, so it can be created without an ApplyData instance; its list field holds one
     * object.
     */
    public static class DataBean {
        /**
         * has : 1
         * list : {"num":0,"sum_num":0}
         */

        public int has;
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
             * num : 0.00
             * sum_num : 0.00
             */

            public String phone;
            /**
             * phone and username are not in the sample reply, so they stay null unless set.
             */
            public String username;
            /**
             * num and sum_num are ints, so they hold whole numbers only and read 0 when never set.
             */
            public int num;
            public int sum_num;

            public String getPhone() {
                return phone;
            }

            public String getUsername() {
                return username;
            }

            public int getNum() {
                return num;
            }

            public int getSum_num() {
                return sum_num;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public void setSum_num(int sum_num) {
                this.sum_num = sum_num;
            }
        }
    }
}
