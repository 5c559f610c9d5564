/*
 * Mirrors the JSON reply to adding points: code and error text around data, whose list object
 * carries score and sum_score as Strings. Getters and setters only copy the stored references.
 */
package cn.prirenia.niupianwang.resultdatamodel;

public class AddIntegralData {
    /**
     * code : 200
     * data : {"has":1,"list":{"score":"3","sum_score":"2"}}
     * error : 加积分成功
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
     * Returns the stored error text for every code, without mapping codes to fixed messages.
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
         * list : {"score":"3","sum_score":"2"}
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
         * Both values are Strings, so String comparison is by character: "10".compareTo("9") is
         * negative. Parse with Integer.parseInt before any arithmetic or ordering; it throws
         * NumberFormatException on null.
         */
        public static class ListBean {
            /**
             * score : 3
             * sum_score : 2
             */

            public String score;
            public String sum_score;

            public String getScore() {
                return score;
            }

            public String getSum_score() {
                return sum_score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public void setSum_score(String sum_score) {
                this.sum_score = sum_score;
            }
        }
    }
}
