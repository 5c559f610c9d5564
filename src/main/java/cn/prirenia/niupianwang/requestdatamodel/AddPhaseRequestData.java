/*
 * Each setter keeps its value in a field and also records it through the inherited putString under
 * a key equal to the field name.
 */
package cn.prirenia.niupianwang.requestdatamodel;

public class AddPhaseRequestData extends BaseRequestData {

    public String con;
    public String data;
    public String pid;

    public void setCon(String con) {
        this.con = con;
        this.putString("con", con);
    }

    public void setData(String data) {
        this.data = data;
        this.putString("data", data);
    }

    public void setPid(String pid) {
        this.pid = pid;
        this.putString("pid", pid);
    }
}
