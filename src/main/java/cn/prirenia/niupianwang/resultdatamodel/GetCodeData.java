/*
 * Holds a response whose data part has only an int has and an untyped list, and getErrors() turns
 * its numeric code into a Chinese message for display.
 */
package cn.prirenia.niupianwang.resultdatamodel;

import java.util.List;

public class GetCodeData {

    /**
     * code : 0
     * data : {"has":0,"list":[]}
     * error :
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

    /**
     * Code 200 passes through the error field, which is null if it was never set. Codes 201, 400,
     * 401, 402, 408, 702 and 703 map to fixed login, account, phone or verification-code messages.
     * Any other code, including the 0 shown in the sample, gives the unknown-error message. Every
     * branch assigns, so the empty initial value is never returned.
     */
    public String getErrors() {
        String errors = "";
        switch (code) {
            case 200:{
                errors = getError();
                break;
            }
            case 400:{
                errors = "登录过期";
                break;
            }
            case 401:{
                errors = "账号被禁用或账号不存在";
                break;
            }
            case 402:{
                errors = "账号密码错误";
                break;
            }
            case 408:{
                errors = "手机号已存在";
                break;
            }
            case 201:{
                errors = "手机号或验证码错误";
                break;
            }
            case 702:{
                errors = "老账号密码错误";
                break;
            }
            case 703:{
                errors = "老账号不存在";
                break;
            }
            default:{
                errors = "未知错误";
                break;
            }
        }
        return errors;
    }

    public static class DataBean {
        /**
         * has : 0
         * list : []
         */

        public int has;
        /**
         * The elements are untyped, so callers only get Object values out of this list.
         */
        public List<?> list;

        public int getHas() {
            return has;
        }

        public List<?> getList() {
            return list;
        }

        public void setHas(int has) {
            this.has = has;
        }

        public void setList(List<?> list) {
            this.list = list;
        }
    }
}
