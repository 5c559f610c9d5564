/*
 * Collects six values, each kept in a field and written under its own name into the request
 * parameters.
 */
package cn.prirenia.niupianwang.requestdatamodel;

public class LoginRequestData extends BaseRequestData {

    public String code;

    public String from_type;

    public String mobile;

    public String pwd;

    public String token;

    public String user;

    public void setCode(String code) {
        this.code = code;
        this.params.put("code",code);
    }

    /**
     * Of the six setters, only this one goes through putString. The other five put straight into
     * params.
     */
    public void setFrom_type(String from_type) {
        this.from_type = from_type;
        this.putString("from_type",from_type);
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
        this.params.put("mobile",mobile);
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
        this.params.put("pwd",pwd);
    }

    public void setToken(String token) {
        this.token = token;
        this.params.put("token",token);
    }

    public void setUser(String user) {
        this.user = user;
        this.params.put("user",user);
    }
}
