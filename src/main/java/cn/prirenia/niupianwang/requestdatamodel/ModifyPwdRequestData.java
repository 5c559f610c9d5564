/*
 * Holds the old and the new password value, each stored in a field and passed to putString under
 * its field name.
 */
package cn.prirenia.niupianwang.requestdatamodel;

public class ModifyPwdRequestData extends BaseRequestData {
    public String old_pwd;
    public String pwd;

    public void setOld_pwd(String old_pwd) {
        this.old_pwd = old_pwd;
        this.putString("old_pwd",old_pwd);
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
        this.putString("pwd",pwd);
    }
}
