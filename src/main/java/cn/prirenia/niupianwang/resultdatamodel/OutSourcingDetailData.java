/*
 * Models one project's detail in four layers: a top code, then data (DataBeanX), its list
 * (ListBean), and inside that the project record in data (DataBean) next to the child and phase
 * lists. DataBeanX and DataBean are different classes even though both sit under a data key.
 * ListBean also holds is_author, status and is_enter ints beside the project record rather than
 * inside it. Every field is public with a getter only, and nothing converts or checks values, so
 * an unset string stays null and an unset int stays 0.
 */
package cn.prirenia.niupianwang.resultdatamodel;

import java.io.Serializable;
import java.util.List;

/**
 * Project detail: the project, its applicants (child) and its phases.
 */
public class OutSourcingDetailData {

    public int code;
    public DataBeanX data;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    /**
     * The path to the project record is getData().getList().getData(), where the second getData
     * returns the inner DataBean.
     */
    public static class DataBeanX {

        public ListBean list;

        public ListBean getList() {
            return list;
        }

        public static class ListBean {

            public DataBean data;
            /**
             * This is_enter is an int on ListBean, DataBean has its own is_enter, and the two are
             * read independently with nothing keeping them equal.
             */
            public int is_author;
            /**
             * status is an int here but a String in DataBean and in ChildBean, so compare each one
             * with the right type.
             */
            public int status;
            public int is_enter;
            /**
             * child and phase are null, not empty, when nothing sets them, so check them before
             * iterating.
             */
            public List<ChildBean> child;
            public List<PhaseBean> phase;

            public DataBean getData() {
                return data;
            }

            public int getIs_author() {
                return is_author;
            }

            public int getStatus() {
                return status;
            }

            public int getIs_enter() {
                return is_enter;
            }

            public List<ChildBean> getChild() {
                return child;
            }

            public List<PhaseBean> getPhase() {
                return phase;
            }

            public static class DataBean {

                public String id;
                public String title;
                /**
                 * price_type sits beside three price strings, a single price and a left and a
                 * right bound, and all stay as text that is never parsed here.
                 */
                public String price_type;
                public String price;
                public String price_left;
                public String price_right;
                public String count;
                public String professionname;
                public String endtime;
                /**
                 * address_type and the province, city and area names are separate strings, and
                 * nothing here joins them into one address.
                 */
                public String address_type;
                public String provincename;
                public String cityname;
                public String areaname;
                public String require;
                public String status;
                public String s_type;
                public int is_enter;
                /**
                 * enter_id is a string next to the int is_enter, and neither is derived from the
                 * other here.
                 */
                public String enter_id;
                public String name;

                public String getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public String getPrice_type() {
                    return price_type;
                }

                public String getPrice() {
                    return price;
                }

                public String getPrice_left() {
                    return price_left;
                }

                public String getPrice_right() {
                    return price_right;
                }

                public String getCount() {
                    return count;
                }

                public String getProfessionname() {
                    return professionname;
                }

                public String getEndtime() {
                    return endtime;
                }

                public String getAddress_type() {
                    return address_type;
                }

                public String getProvincename() {
                    return provincename;
                }

                public String getCityname() {
                    return cityname;
                }

                public String getAreaname() {
                    return areaname;
                }

                public String getRequire() {
                    return require;
                }

                public String getStatus() {
                    return status;
                }

                public String getS_type() {
                    return s_type;
                }

                public int getIs_enter() {
                    return is_enter;
                }

                public String getEnter_id() {
                    return enter_id;
                }

                public String getName() {
                    return name;
                }
            }

            /**
             * Each entry holds id and uid, profile fields, a mobile, a time, a desc, location
             * names, and is_person and status as strings.
             */
            public static class ChildBean {

                public String id;
                public String uid;
                public String avatar;
                public String kqy_rank_id;
                public String user_nicename;
                public String real_name;
                public String mobile;
                public String time;
                public String desc;
                /**
                 * is_person and status are strings, so a numeric-looking value compares as text,
                 * for example "1".equals(getStatus()).
                 */
                public String is_person;
                public String status;
                public String provincename;
                public String cityname;
                public String areaname;

                public String getId() {
                    return id;
                }

                public String getUid() {
                    return uid;
                }

                public String getAvatar() {
                    return avatar;
                }

                public String getKqy_rank_id() {
                    return kqy_rank_id;
                }

                public String getUser_nicename() {
                    return user_nicename;
                }

                public String getReal_name() {
                    return real_name;
                }

                public String getMobile() {
                    return mobile;
                }

                public String getTime() {
                    return time;
                }

                public String getDesc() {
                    return desc;
                }

                public String getIs_person() {
                    return is_person;
                }

                public String getStatus() {
                    return status;
                }

                public String getProvincename() {
                    return provincename;
                }

                public String getCityname() {
                    return cityname;
                }

                public String getAreaname() {
                    return areaname;
                }
            }

            /**
             * Only PhaseBean here implements Serializable, so a phase can go into an Intent extra
             * or a Bundle on its own while the rest of the detail cannot.
             */
            public static class PhaseBean implements Serializable {

                /**
                 * With no declared serialVersionUID, the JVM derives one from the class shape, so
                 * adding or removing a field changes it.
                 */
                public String id;
                public String name;
                public String money;
                public String time;
                public String desc;
                public String status;
                /**
                 * s_s is the only int among the phase fields, while money, stop_money and n_times
                 * stay strings.
                 */
                public int s_s;
                public String n_times;
                public String s_names;
                public String stop_money;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getMoney() {
                    return money;
                }

                public String getTime() {
                    return time;
                }

                public String getDesc() {
                    return desc;
                }

                public String getStatus() {
                    return status;
                }

                public int getS_s() {
                    return s_s;
                }

                public String getN_times() {
                    return n_times;
                }

                public String getS_names() {
                    return s_names;
                }

                public String getStop_money() {
                    return stop_money;
                }
            }
        }
    }
}
