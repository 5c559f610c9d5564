/*
 * Mirrors a JSON reply for a signing request: code and error text around data, which carries has,
 * count and a list object holding one String field named sing. Fields are public, and the getters
 * return them unchanged.
 */
package cn.prirenia.niupianwang.resultdatamodel;

public class AlipayResultData {

    /**
     * code : 200
     * data : {"has":1,"count":0,"list":{"sing":""}}
     * error : 获取签名成功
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
         * count : 0
         * list : {"sing":""}
         */

        public int has;
        /**
         * An int, so it reads 0 both when the reply sends 0 and when nothing sets it.
         */
        public int count;
        public ListBean list;

        public int getHas() {
            return has;
        }

        public int getCount() {
            return count;
        }

        public ListBean getList() {
            return list;
        }

        public void setHas(int has) {
            this.has = has;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * sing :
             */

            public String sing;

            /**
             * Returns the String exactly as stored, or null if nothing set it; no check or
             * trimming happens here.
             */
            public String getSing() {
                return sing;
            }

            public void setSing(String sing) {
                this.sing = sing;
            }
        }
    }
}
