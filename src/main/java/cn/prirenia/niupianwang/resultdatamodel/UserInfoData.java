/*
 * Maps the editable profile reply as code, data and one list object of fifteen string fields, each
 * with a plain getter.
 */
package cn.prirenia.niupianwang.resultdatamodel;

/**
 * The user's editable profile.
 */
public class UserInfoData {

    public int code;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public ListBean list;

        public ListBean getList() {
            return list;
        }

        public static class ListBean {

            public String avatar;
            public String user_nicename;
            /**
             * sex and birthday are strings as sent; any date handling, or turning sex into a
             * choice, is left to the reader.
             */
            public String sex;
            public String birthday;
            public String school;
            /**
             * Two place sets are mapped, province_name, city_name and area_name, and gprovince,
             * gcity and garea; each getter returns only its own key, so filling a form must pick
             * the right set.
             */
            public String province_name;
            public String city_name;
            public String area_name;
            public String gprovince;
            public String gcity;
            public String garea;
            /**
             * user_email and mobile are plain strings with no format check here.
             */
            public String user_email;
            public String mobile;
            public String user_address;
            /**
             * Every field here is a String, so an absent key leaves it null and code showing it
             * should guard against that.
             */
            public String content;

            public String getAvatar() {
                return avatar;
            }

            public String getUser_nicename() {
                return user_nicename;
            }

            public String getSex() {
                return sex;
            }

            public String getBirthday() {
                return birthday;
            }

            public String getSchool() {
                return school;
            }

            public String getProvince_name() {
                return province_name;
            }

            public String getCity_name() {
                return city_name;
            }

            public String getArea_name() {
                return area_name;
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

            public String getUser_email() {
                return user_email;
            }

            public String getMobile() {
                return mobile;
            }

            public String getUser_address() {
                return user_address;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
