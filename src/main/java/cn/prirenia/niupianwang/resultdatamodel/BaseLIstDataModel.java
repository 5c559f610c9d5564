package cn.prirenia.niupianwang.resultdatamodel;

public class BaseLIstDataModel<T> {


    /**
     * code : 200
     * data : {"has":1,"list":[],"count":0}
     * error : 获取成功
     */

    public int code;
    public DataBean<T> data;
    public String error;

    public int getCode() {
        return code;
    }

    public DataBean<T> getData() {
        return data;
    }

    /**
     * Only code 200 returns the stored error text. Every other code returns a fixed message, and
     * any unlisted code falls to the default text. For the same codes, texts differ from
     * BaseMessageModel at 402 and 408.
     */
    public String getError() {
        String error;
        switch (code) {
            case 200:
                error = this.error;
                break;
            case 201:
                error = "输入的参数错误";
                break;
            case 400:
                error = "登录过期";
                break;
            case 401:
                error = "账号被禁用或账号不存在";
                break;
            case 402:
                error = "账号密码错误";
                break;
            case 408:
                error = "手机号已存在";
                break;
            case 702:
                error = "老账号密码错误";
                break;
            case 703:
                error = "老账号不存在";
                break;
            default:
                error = "未知错误";
                break;
        }
        return error;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean<T> data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }

    /**
     * list is typed by T, so one wrapper serves differing list shapes.
     */
    public static class DataBean<T> {
        /**
         * has : 1
         * list : []
         * count : 0
         */

        public int has;
        public T list;


        public int getHas() {
            return has;
        }


        public void setHas(int has) {
            this.has = has;
        }

    }
}
