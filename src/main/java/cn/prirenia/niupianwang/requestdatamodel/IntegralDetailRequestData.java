/*
 * Keeps num in a field and records it through putString under the same key.
 */
package cn.prirenia.niupianwang.requestdatamodel;

public class IntegralDetailRequestData extends BaseRequestData {
    public String num ;

    public void setNum(String num) {
        this.num = num;
        this.putString("num",num);
    }
}
