/*
 * Holds a points summary response: an int code, an error string and a DataBeanX. Inside it, a
 * ListBean carries money_score, sum_score and exchange_score, plus, under the key wu, a DataBean
 * with six groups named v_w, v_c, v_u, a_u, a_l and a_r. Each group records nums, s_num and score.
 * The only logic is in getSum_score(), which cuts the sum down to a whole number; every other
 * accessor returns the stored value. Field types differ from group to group, so the same slot is a
 * String in one group and an int in another.
 */
package cn.prirenia.niupianwang.resultdatamodel;

public class IntegralData {
    /**
     * code : 0
     * data : {"has":1,"list":{"wu":{"v_w":{"nums":"105","s_num":"1050","score":"10"},"v_c":{"nums":"6","s_num":"300","score":"50"},"v_u":{"nums":"67","s_num":"1340","score":"20"},"a_u":{"nums":"6","s_num":"300","score":"50"},"a_l":{"nums":7,"s_num":"140","score":"20"},"a_r":{"nums":15,"s_num":"150","score":"10"}},"money_score":"250","sum_score":"4290","exchange_score":5}}
     * error :
     */

    public int code;
    /**
     * Typed DataBeanX. ListBean.DataBean is a different, deeper type, so imports or casts must
     * name the right one.
     */
    public DataBeanX data;
    public String error;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }

    /**
     * Unlike the other response classes here, its list is a single ListBean object, not a List, so
     * there is no index to pass and no size to check.
     */
    public static class DataBeanX {
        /**
         * has : 1
         * list : {"wu":{"v_w":{"nums":"105","s_num":"1050","score":"10"},"v_c":{"nums":"6","s_num":"300","score":"50"},"v_u":{"nums":"67","s_num":"1340","score":"20"},"a_u":{"nums":"6","s_num":"300","score":"50"},"a_l":{"nums":7,"s_num":"140","score":"20"},"a_r":{"nums":15,"s_num":"150","score":"10"}},"money_score":"250","sum_score":"4290","exchange_score":5}
         */

        public int has;
        /**
         * Null until set, and getList() returns the same object, so edits through it change this
         * bean.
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

        /**
         * Holds the score totals and the wu groups. It is the only class in this file whose getter
         * changes a value before returning it.
         */
        public static class ListBean {
            /**
             * wu : {"v_w":{"nums":"105","s_num":"1050","score":"10"},"v_c":{"nums":"6","s_num":"300","score":"50"},"v_u":{"nums":"67","s_num":"1340","score":"20"},"a_u":{"nums":"6","s_num":"300","score":"50"},"a_l":{"nums":7,"s_num":"140","score":"20"},"a_r":{"nums":15,"s_num":"150","score":"10"}}
             * money_score : 250
             * sum_score : 4290
             * exchange_score : 5
             */

            public DataBean wu;
            /**
             * Returned exactly as stored, so "250.0" stays "250.0". sum_score, by contrast, is
             * truncated by getSum_score().
             */
            public String money_score;
            public String sum_score;
            /**
             * An int while money_score and sum_score are Strings. It defaults to 0 when unset.
             */
            public int exchange_score;

            /**
             * The accessor pair for wu is named getData and setData, so a reader that goes through
             * bean accessors sees a property called data. The field and the sample key are both
             * wu. A mapper that reads fields fills wu, while one that uses accessors looks for
             * data.
             */
            public DataBean getData() {
                return wu;
            }

            public String getMoney_score() {
                return money_score;
            }

            /**
             * Parses the text as a double and casts it to int, which drops any fraction toward
             * zero: "4290" gives "4290", "4290.7" gives "4290" and "-1.5" gives "-1". Null or
             * empty input gives "" rather than "0". Text that is not a number, including text made
             * only of spaces, makes Double.parseDouble throw NumberFormatException. A value beyond
             * the int range is clamped to Integer.MAX_VALUE or MIN_VALUE by the cast.
             */
            public String getSum_score() {
                if (sum_score != null && !"".equals(sum_score)) {
                    double sum = Double.parseDouble(sum_score);
                    return String.valueOf((int)sum);
                } else {
                    return "";
                }
            }

            public int getExchange_score() {
                return exchange_score;
            }

            public void setData(DataBean data) {
                this.wu = data;
            }

            public void setMoney_score(String money_score) {
                this.money_score = money_score;
            }

            /**
             * Stores the raw text. Truncation happens only on read, so the field itself keeps any
             * fraction.
             */
            public void setSum_score(String sum_score) {
                this.sum_score = sum_score;
            }

            public void setExchange_score(int exchange_score) {
                this.exchange_score = exchange_score;
            }

            /**
             * Six groups of the same shape (nums, s_num, score), each null until set. In the
             * sample each s_num equals nums times score, for example 105 × 10 = 1050 and 7 × 20 =
             * 140, but nothing here computes or checks that.
             */
            public static class DataBean {
                /**
                 * v_w : {"nums":"105","s_num":"1050","score":"10"}
                 * v_c : {"nums":"6","s_num":"300","score":"50"}
                 * v_u : {"nums":"67","s_num":"1340","score":"20"}
                 * a_u : {"nums":"6","s_num":"300","score":"50"}
                 * a_l : {"nums":7,"s_num":"140","score":"20"}
                 * a_r : {"nums":15,"s_num":"150","score":"10"}
                 */

                public VWBean v_w;
                /**
                 * Each group has its own class even though the shapes match, so one group's object
                 * cannot stand in for another's type, and code that treats all six alike must
                 * handle each class separately.
                 */
                public VCBean v_c;
                public VUBean v_u;
                public AUBean a_u;
                /**
                 * ALBean and ARBean differ from the first four groups. ALBean's nums is an int,
                 * and ARBean's nums and s_num are both ints, so reading them gives 0 rather than
                 * null when they were never set.
                 */
                public ALBean a_l;
                public ARBean a_r;

                public VWBean getV_w() {
                    return v_w;
                }

                public VCBean getV_c() {
                    return v_c;
                }

                public VUBean getV_u() {
                    return v_u;
                }

                public AUBean getA_u() {
                    return a_u;
                }

                public ALBean getA_l() {
                    return a_l;
                }

                public ARBean getA_r() {
                    return a_r;
                }

                public void setV_w(VWBean v_w) {
                    this.v_w = v_w;
                }

                public void setV_c(VCBean v_c) {
                    this.v_c = v_c;
                }

                public void setV_u(VUBean v_u) {
                    this.v_u = v_u;
                }

                public void setA_u(AUBean a_u) {
                    this.a_u = a_u;
                }

                public void setA_l(ALBean a_l) {
                    this.a_l = a_l;
                }

                public void setA_r(ARBean a_r) {
                    this.a_r = a_r;
                }

                /**
                 * All three fields are Strings and null until set. None of the getters converts
                 * them.
                 */
                public static class VWBean {
                    /**
                     * nums : 105
                     * s_num : 1050
                     * score : 10
                     */

                    public String nums;
                    public String s_num;
                    public String score;

                    public String getNums() {
                        return nums;
                    }

                    public String getS_num() {
                        return s_num;
                    }

                    public String getScore() {
                        return score;
                    }

                    public void setNums(String nums) {
                        this.nums = nums;
                    }

                    public void setS_num(String s_num) {
                        this.s_num = s_num;
                    }

                    public void setScore(String score) {
                        this.score = score;
                    }
                }

                /**
                 * Same String-only shape as VWBean. The numbers in the sample are example values,
                 * not defaults: every field starts as null.
                 */
                public static class VCBean {
                    /**
                     * nums : 6
                     * s_num : 300
                     * score : 50
                     */

                    public String nums;
                    public String s_num;
                    public String score;

                    public String getNums() {
                        return nums;
                    }

                    public String getS_num() {
                        return s_num;
                    }

                    public String getScore() {
                        return score;
                    }

                    public void setNums(String nums) {
                        this.nums = nums;
                    }

                    public void setS_num(String s_num) {
                        this.s_num = s_num;
                    }

                    public void setScore(String score) {
                        this.score = score;
                    }
                }

                /**
                 * Same String-only shape as VWBean, with null for any field never set.
                 */
                public static class VUBean {
                    /**
                     * nums : 67
                     * s_num : 1340
                     * score : 20
                     */

                    public String nums;
                    public String s_num;
                    public String score;

                    public String getNums() {
                        return nums;
                    }

                    public String getS_num() {
                        return s_num;
                    }

                    public String getScore() {
                        return score;
                    }

                    public void setNums(String nums) {
                        this.nums = nums;
                    }

                    public void setS_num(String s_num) {
                        this.s_num = s_num;
                    }

                    public void setScore(String score) {
                        this.score = score;
                    }
                }

                /**
                 * In the sample it holds the same three values as VCBean, but the two are separate
                 * types and separate objects.
                 */
                public static class AUBean {
                    /**
                     * nums : 6
                     * s_num : 300
                     * score : 50
                     */

                    public String nums;
                    public String s_num;
                    public String score;

                    public String getNums() {
                        return nums;
                    }

                    public String getS_num() {
                        return s_num;
                    }

                    public String getScore() {
                        return score;
                    }

                    public void setNums(String nums) {
                        this.nums = nums;
                    }

                    public void setS_num(String s_num) {
                        this.s_num = s_num;
                    }

                    public void setScore(String score) {
                        this.score = score;
                    }
                }

                /**
                 * nums is an int here while s_num and score stay Strings. Summing s_num across
                 * groups therefore needs parsing, but nums does not, and an unset nums reads as 0.
                 */
                public static class ALBean {
                    /**
                     * nums : 7
                     * s_num : 140
                     * score : 20
                     */

                    public int nums;
                    public String s_num;
                    public String score;

                    public int getNums() {
                        return nums;
                    }

                    public String getS_num() {
                        return s_num;
                    }

                    public String getScore() {
                        return score;
                    }

                    public void setNums(int nums) {
                        this.nums = nums;
                    }

                    public void setS_num(String s_num) {
                        this.s_num = s_num;
                    }

                    public void setScore(String score) {
                        this.score = score;
                    }
                }

                /**
                 * The only group whose s_num is an int as well as its nums. Only score remains a
                 * String.
                 */
                public static class ARBean {
                    /**
                     * nums : 15
                     * s_num : 150
                     * score : 10
                     */

                    public int nums;
                    /**
                     * Read as an int here but as a String in every other group, so code comparing
                     * s_num across groups must convert one side.
                     */
                    public int s_num;
                    public String score;

                    public int getNums() {
                        return nums;
                    }

                    public int getS_num() {
                        return s_num;
                    }

                    public String getScore() {
                        return score;
                    }

                    public void setNums(int nums) {
                        this.nums = nums;
                    }

                    public void setS_num(int s_num) {
                        this.s_num = s_num;
                    }

                    public void setScore(String score) {
                        this.score = score;
                    }
                }
            }
        }
    }
}
