/*
 * Collects six values. Every setter keeps its value in a field and passes it to putString under an
 * identical key, so field and parameter stay in step only when changed through these setters.
 */
package cn.prirenia.niupianwang.requestdatamodel;

public class BindAccountRequestData extends BaseRequestData {
    public String code;
    public String from_type;
    public String mobile;
    /**
     * phone and mobile are separate keys, and setting one does not set the other.
     */
    public String phone;
    public String pwd;
    public String user_login;

    public void setCode(String code) {
        this.code = code;
        this.putString("code",code);
    }

    public void setFrom_type(String from_type) {
        this.from_type = from_type;
        this.putString("from_type",from_type);
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
        this.putString("mobile",mobile);
    }

    public void setPhone(String phone) {
        this.phone = phone;
        this.putString("phone",phone);
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
        this.putString("pwd",pwd);
    }

    public void setUser_login(String user_login) {
        this.user_login = user_login;
        this.putString("user_login",user_login);
    }
}
