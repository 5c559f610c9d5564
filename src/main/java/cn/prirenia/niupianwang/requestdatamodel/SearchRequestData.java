/*
 * Collects four values: c, s, source and uid. Each setter keeps its value in a field and hands it
 * to putString under the identical key.
 */
package cn.prirenia.niupianwang.requestdatamodel;

public class SearchRequestData extends BaseRequestData {

    public String c ;
    public String s ;
    public String source ;
    public String uid ;

    public void setC(String c) {
        this.c = c;
        this.putString("c",c);
    }

    public void setS(String s) {
        this.s = s;
        this.putString("s",s);
    }

    public void setSource(String source) {
        this.source = source;
        this.putString("source",source);
    }

    public void setUid(String uid) {
        this.uid = uid;
        this.putString("uid",uid);
    }
}
