/*
 * Collects a mobile and a vcode value, each kept in a field and handed to putString under a key of
 * the same name.
 */
package cn.prirenia.niupianwang.requestdatamodel;

public class SetPhoneRequestData extends BaseRequestData {
    public String mobile;
    public String vcode;

    public void setMobile(String mobile) {
        this.mobile = mobile;
        this.putString("mobile",mobile);
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
        this.putString("vcode",vcode);
    }
}
