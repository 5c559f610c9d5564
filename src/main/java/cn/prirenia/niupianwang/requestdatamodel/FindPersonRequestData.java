/*
 * Each of the three setters stores its field and puts the value straight into the inherited params
 * map under the same key, without going through putString.
 */
package cn.prirenia.niupianwang.requestdatamodel;

public class FindPersonRequestData extends BaseRequestData {

    public String province;
    public String uid;
    public String userclass;

    public void setProvince(String province) {
        this.province = province;
        this.params.put("province",province);
    }

    public void setUid(String uid) {
        this.uid = uid;
        this.params.put("uid",uid);
    }

    public void setUserclass(String userclass) {
        this.userclass = userclass;
        this.params.put("userclass",userclass);
    }
}
