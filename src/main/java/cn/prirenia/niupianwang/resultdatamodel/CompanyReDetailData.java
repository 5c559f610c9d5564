/*
 * Holds a single detail record rather than a list. The envelope has an int code, an error string
 * and a DataBean whose list field, despite its name, is one ListBean object. The ListBean is a
 * flat set of eighteen string fields with pass-through getters and setters that neither check nor
 * convert anything.
 */
package cn.prirenia.niupianwang.resultdatamodel;

public class CompanyReDetailData {

    public int code;
    /**
     * Null until set, so check it before reading the record.
     */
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
         * A single ListBean, so getList() returns one record or null; there is no element to index
         * and no size to check.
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
         * The one detail record; every value is text, and any field may be null when the holder
         * was never filled.
         */
        public static class ListBean {

            public String id;
            public String user_nicename;
            public String weburl;
            public String kqaddress;
            public String garea_name;
            /**
             * A String named code inside the record, separate from the int code on the outer
             * holder; getCode() on each returns a different type and value.
             */
            public String code;
            public String legal_name;
            public String legal_tel;
            /**
             * Text, not a number, so comparing years needs a parse that copes with null or
             * malformed input.
             */
            public String start_year;
            public String business_license;
            /**
             * gprovince, gcity and garea sit beside separate _name fields; setting an id field
             * never updates its matching name, so the two must be set together to agree.
             */
            public String gprovince;
            public String gcity;
            public String garea;
            public String gprovince_name;
            public String gcity_name;
            /**
             * Kept as text, so it is not guaranteed to be numeric.
             */
            public String staff_count;
            /**
             * companyname and companyname1 are independent fields; nothing here chooses between
             * them or copies one into the other.
             */
            public String companyname;
            public String companyname1;

            public String getId() {
                return id;
            }

            public String getUser_nicename() {
                return user_nicename;
            }

            public String getWeburl() {
                return weburl;
            }

            public String getKqaddress() {
                return kqaddress;
            }

            public String getGarea_name() {
                return garea_name;
            }

            public String getCode() {
                return code;
            }

            public String getLegal_name() {
                return legal_name;
            }

            public String getLegal_tel() {
                return legal_tel;
            }

            public String getStart_year() {
                return start_year;
            }

            public String getBusiness_license() {
                return business_license;
            }

            public String getGprovince() {
                return gprovince;
            }

            public String getGcity() {
                return gcity;
            }

            public String getGarea() {
                return garea;
            }

            public String getGprovince_name() {
                return gprovince_name;
            }

            public String getGcity_name() {
                return gcity_name;
            }

            public String getStaff_count() {
                return staff_count;
            }

            public String getCompanyname() {
                return companyname;
            }

            public String getCompanyname1() {
                return companyname1;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setUser_nicename(String user_nicename) {
                this.user_nicename = user_nicename;
            }

            public void setWeburl(String weburl) {
                this.weburl = weburl;
            }

            public void setKqaddress(String kqaddress) {
                this.kqaddress = kqaddress;
            }

            public void setGarea_name(String garea_name) {
                this.garea_name = garea_name;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setLegal_name(String legal_name) {
                this.legal_name = legal_name;
            }

            public void setLegal_tel(String legal_tel) {
                this.legal_tel = legal_tel;
            }

            public void setStart_year(String start_year) {
                this.start_year = start_year;
            }

            public void setBusiness_license(String business_license) {
                this.business_license = business_license;
            }

            public void setGprovince(String gprovince) {
                this.gprovince = gprovince;
            }

            public void setGcity(String gcity) {
                this.gcity = gcity;
            }

            public void setGarea(String garea) {
                this.garea = garea;
            }

            public void setGprovince_name(String gprovince_name) {
                this.gprovince_name = gprovince_name;
            }

            public void setGcity_name(String gcity_name) {
                this.gcity_name = gcity_name;
            }

            public void setStaff_count(String staff_count) {
                this.staff_count = staff_count;
            }

            public void setCompanyname(String companyname) {
                this.companyname = companyname;
            }

            public void setCompanyname1(String companyname1) {
                this.companyname1 = companyname1;
            }
        }
    }
}
