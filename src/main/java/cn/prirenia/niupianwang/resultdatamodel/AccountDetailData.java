/*
 * Mirrors a JSON reply shaped as code, data and error, where data wraps a has value and one nested
 * object of integer counters plus two strings. Each nested level is a static class, so it can be
 * built without an enclosing instance. Getters and setters only read and write the public fields.
 */
package cn.prirenia.niupianwang.resultdatamodel;

public class AccountDetailData {

    /**
     * code : 200
     * data : {"has":1,"list":{"phone":1,"wx":2,"qq":1,"wb":1}}
     * error : 登录成功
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

    /**
     * Returns the stored text unchanged for any code; unlike BaseMessageModel, it maps no code to
     * a fixed message.
     */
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
         * list : {"phone":1,"wx":2,"qq":1,"wb":1}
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

        /**
         * A separate type from the ListBean classes nested in the other reply models, despite the
         * shared simple name.
         */
        public static class ListBean {
            /**
             * phone : 1
             * wx : 2
             * qq : 1
             * wb : 1
             */

            public String phone_num;
            /**
             * Not in the sample reply, so it stays null unless something sets it.
             */
            public String pwd;
            /**
             * The four counters are ints, so one that is never set reads 0, the same as a counter
             * the reply sends as 0.
             */
            public int phone;
            public int wx;
            public int qq;
            public int wb;

            public String getPhone_num() {
                return phone_num;
            }

            public String getPwd() {
                return pwd;
            }

            public int getPhone() {
                return phone;
            }

            public int getWx() {
                return wx;
            }

            public int getQq() {
                return qq;
            }

            public int getWb() {
                return wb;
            }

            public void setPhone_num(String phone_num) {
                this.phone_num = phone_num;
            }

            public void setPwd(String pwd) {
                this.pwd = pwd;
            }

            public void setPhone(int phone) {
                this.phone = phone;
            }

            public void setWx(int wx) {
                this.wx = wx;
            }

            public void setQq(int qq) {
                this.qq = qq;
            }

            public void setWb(int wb) {
                this.wb = wb;
            }
        }
    }
}
