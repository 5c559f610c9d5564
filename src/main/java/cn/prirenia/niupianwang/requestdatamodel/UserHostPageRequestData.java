/*
 * Collects four values: c, phone, uid and userid. Each setter stores its field and records the
 * value with putString under the same name. uid and userid are separate keys, so setting one
 * leaves the other unset.
 */
package cn.prirenia.niupianwang.requestdatamodel;

public class UserHostPageRequestData extends BaseRequestData {

    public String c ;
    public String phone;
    public String uid ;

    public String userid;

    public void setC(String c) {
        this.c = c;
        this.putString("c",c);
    }

    public void setPhone(String phone) {
        this.phone = phone;
        this.putString("phone",phone);
    }

    public void setUid(String uid) {
        this.uid = uid;
        this.putString("uid",uid);
    }

    public void setUserid(String userid) {
        this.userid = userid;
        this.putString("userid",userid);

    }
}
