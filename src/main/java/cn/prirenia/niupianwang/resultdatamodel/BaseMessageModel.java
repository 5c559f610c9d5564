/*
 * Holds a reply's numeric code and error text, and turns the code into a user-facing message.
 */
package cn.prirenia.niupianwang.resultdatamodel;

public class BaseMessageModel {
    public int code;
    public String error;


    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Only code 200 returns the stored text. Each other listed code returns a fixed message, and
     * any unlisted code, including the default 0, gets the default text. Example: code 402 yields
     * its fixed text even if setError stored something else.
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
                error = "账号或密码错误";
                break;
            case 408:
                error = "账号已存在";
                break;
            case 501:
                error = "新密码与旧密码一致";
                break;
            case 508:
                error = "手机号已存在";
                break;
            case 601:
                error = "手机号异常";
                break;

            // Case order has no effect in a switch, so placing 406 and 409 after 601 changes
            // nothing.
            case 406:
                error = "验证码错误";
                break;
            case 409:
                error = "旧密码错误";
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

    public void setError(String error) {
        this.error = error;
    }
}
