/*
 * from_type goes through putString. mobile, phone, pwd and vcode are put straight into the
 * inherited params map. Each key equals its field name.
 */
package cn.prirenia.niupianwang.requestdatamodel;

public class RegisterRequestData extends BaseRequestData {

    public String from_type;
    /**
     * mobile and phone are separate keys and may both be set.
     */
    public String mobile;
    public String phone;
    public String pwd;
    public String vcode;

    public void setFrom_type(String from_type) {
        this.from_type = from_type;
        this.putString("from_type", from_type);
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
        this.params.put("mobile", mobile);
    }

    public void setPhone(String phone) {
        this.phone = phone;
        this.params.put("phone", phone);
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
        this.params.put("pwd", pwd);
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
        this.params.put("vcode", vcode);
    }
}
