/*
 * Each of the three setters keeps its value in a field and passes it to putString under a key
 * spelled like the field.
 */
package cn.prirenia.niupianwang.requestdatamodel;

public class InputCodeRequestData extends BaseRequestData {

    public String mobile;
    public String phone;
    public String vcode;

    public void setMobile(String mobile) {
        this.mobile = mobile;
        this.putString("mobile",mobile);
    }

    public void setPhone(String phone) {
        this.phone = phone;
        this.putString("phone",phone);
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
        this.putString("vcode",vcode);
    }
}
