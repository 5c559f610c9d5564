/*
 * Mirrors a JSON reply listing places: code and error text wrap data, whose list field is a
 * java.util.List of entries, each holding id, aname, substationname and shcity as Strings. Unlike
 * the single-object list fields in the other reply models, this one holds an array.
 */
package cn.prirenia.niupianwang.resultdatamodel;

import java.util.List;

public class CityData {
    /**
     * code : 200
     * data : {"has":1,"list":[{"id":"2","aname":"华南军区","substationname":"广州","shcity":"天河区"},{"id":"3","aname":"华南军区","substationname":"广州","shcity":"天河区"},{"id":"4","aname":"华南军区","substationname":"广州","shcity":"天河区"}]}
     * error : 获取成功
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
         * list : [{"id":"2","aname":"华南军区","substationname":"广州","shcity":"天河区"},{"id":"3","aname":"华南军区","substationname":"广州","shcity":"天河区"},{"id":"4","aname":"华南军区","substationname":"广州","shcity":"天河区"}]
         */

        public int has;
        /**
         * Null if never set and possibly empty; the sample holds three entries with ids "2", "3"
         * and "4".
         */
        public List<ListBean> list;

        public int getHas() {
            return has;
        }

        /**
         * Returns the stored List itself, not a copy, so changes made by any caller are seen
         * everywhere.
         */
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
         * One entry. Every field is a String, so ids compare as text, with "10" ordering before
         * "2" unless parsed to numbers.
         */
        public static class ListBean {
            /**
             * id : 2
             * aname : 华南军区
             * substationname : 广州
             * shcity : 天河区
             */

            public String id;
            /**
             * In the sample, all three entries share the same aname, substationname and shcity and
             * differ only by id.
             */
            public String aname;
            public String substationname;
            public String shcity;

            public String getId() {
                return id;
            }

            public String getAname() {
                return aname;
            }

            public String getSubstationname() {
                return substationname;
            }

            public String getShcity() {
                return shcity;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setAname(String aname) {
                this.aname = aname;
            }

            public void setSubstationname(String substationname) {
                this.substationname = substationname;
            }

            public void setShcity(String shcity) {
                this.shcity = shcity;
            }
        }
    }
}
