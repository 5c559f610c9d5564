/*
 * Its setters store each value in a public field and in the inherited params, under the field's
 * own name.
 */
package cn.prirenia.niupianwang.resultdatamodel;

import cn.prirenia.niupianwang.requestdatamodel.BaseRequestData;

public class CollectRequestData extends BaseRequestData {
    public String uid, userid;

    public void setUid(String uid) {
        this.uid = uid;
        params.put("uid", uid);
    }

    public void setUserid(String userid) {
        this.userid = userid;
        params.put("userid", userid);
    }

}
