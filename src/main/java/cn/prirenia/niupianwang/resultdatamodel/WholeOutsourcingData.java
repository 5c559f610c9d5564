/*
 * Holds a server reply of the same top-level shape, a status code, an error text and a DataBean,
 * but here DataBean carries a List of ListBean records, so a reply can describe zero, one or many
 * entries. Each accessor reads or writes its public field directly with no validation, defaults or
 * copying, so any value may be null. Unlike the single-record detail model, every ListBean field
 * is a String, including the time fields, and there is an extra s_name field and no label field.
 */
package cn.prirenia.niupianwang.resultdatamodel;

import java.util.List;

public class WholeOutsourcingData {

    /**
     * 0 until set; this class attaches no meaning to its values.
     */
    public int code;
    public DataBean data;
    /**
     * Independent of code here; both can be set or left at null and 0 in any combination.
     */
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
         * Plain int defaulting to 0; the class does not interpret it or relate it to the size of
         * list.
         */
        public int has;
        /**
         * May be null as well as empty, so iterating it needs a null check first; the List passed
         * to setList is stored as the same reference, so later changes to that List show through
         * getList.
         */
        public List<ListBean> list;

        public int getHas() {
            return has;
        }

        /**
         * Hands out the stored List itself, so a caller that adds or removes entries changes this
         * object's contents.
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
         * One entry of list; every value, including id, money, status and is_delete, is text, so
         * numeric use needs parsing by the caller with a null or malformed value handled.
         */
        public static class ListBean {

            public String address;
            public String addtime;
            public String area;
            public String channel_launch;
            public String egis_time;
            public String endtime;
            public String id;
            public String is_delete;
            /**
             * A String here, unlike the Object-typed field of the same name in the detail model,
             * so copying a value from that model into this field needs a type check and cast
             * first.
             */
            public String match_time;
            /**
             * Text rather than a number, so sums or comparisons need parsing, for example "12.50"
             * into a BigDecimal, with a null or empty value handled first.
             */
            public String money;
            public String order_type;
            public String orderno;
            public String pass_time;
            public String remark;
            public String require;
            /**
             * Separate from service_name; the class sets up no link between the two, so each must
             * be read on its own.
             */
            public String s_name;
            public String service_end;
            public String service_name;
            public String service_start;
            public String serviceid;
            public String status;
            public String title;
            public String type;
            public String uindustry;
            public String uname;
            public String userid;
            public String video_time;
            public String video_type;

            /**
             * All getters return the stored reference unchanged, so an unset field reads as null.
             */
            public String getAddress() {
                return address;
            }

            public String getAddtime() {
                return addtime;
            }

            public String getArea() {
                return area;
            }

            public String getChannel_launch() {
                return channel_launch;
            }

            public String getEgis_time() {
                return egis_time;
            }

            public String getEndtime() {
                return endtime;
            }

            public String getId() {
                return id;
            }

            public String getIs_delete() {
                return is_delete;
            }

            public String getMatch_time() {
                return match_time;
            }

            public String getMoney() {
                return money;
            }

            public String getOrder_type() {
                return order_type;
            }

            public String getOrderno() {
                return orderno;
            }

            public String getPass_time() {
                return pass_time;
            }

            public String getRemark() {
                return remark;
            }

            public String getRequire() {
                return require;
            }

            public String getS_name() {
                return s_name;
            }

            public String getService_end() {
                return service_end;
            }

            public String getService_name() {
                return service_name;
            }

            public String getService_start() {
                return service_start;
            }

            /**
             * serviceid and id are both Strings, so comparing them with other values needs equals,
             * not ==.
             */
            public String getServiceid() {
                return serviceid;
            }

            public String getStatus() {
                return status;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public String getUindustry() {
                return uindustry;
            }

            public String getUname() {
                return uname;
            }

            public String getUserid() {
                return userid;
            }

            public String getVideo_time() {
                return video_time;
            }

            public String getVideo_type() {
                return video_type;
            }

            /**
             * All setters store the given value without checks; null clears the field.
             */
            public void setAddress(String address) {
                this.address = address;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public void setChannel_launch(String channel_launch) {
                this.channel_launch = channel_launch;
            }

            public void setEgis_time(String egis_time) {
                this.egis_time = egis_time;
            }

            public void setEndtime(String endtime) {
                this.endtime = endtime;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIs_delete(String is_delete) {
                this.is_delete = is_delete;
            }

            public void setMatch_time(String match_time) {
                this.match_time = match_time;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public void setOrder_type(String order_type) {
                this.order_type = order_type;
            }

            public void setOrderno(String orderno) {
                this.orderno = orderno;
            }

            public void setPass_time(String pass_time) {
                this.pass_time = pass_time;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setRequire(String require) {
                this.require = require;
            }

            public void setS_name(String s_name) {
                this.s_name = s_name;
            }

            public void setService_end(String service_end) {
                this.service_end = service_end;
            }

            public void setService_name(String service_name) {
                this.service_name = service_name;
            }

            public void setService_start(String service_start) {
                this.service_start = service_start;
            }

            public void setServiceid(String serviceid) {
                this.serviceid = serviceid;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUindustry(String uindustry) {
                this.uindustry = uindustry;
            }

            public void setUname(String uname) {
                this.uname = uname;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

            public void setVideo_time(String video_time) {
                this.video_time = video_time;
            }

            public void setVideo_type(String video_type) {
                this.video_type = video_type;
            }
        }
    }
}
