/*
 * Keeps sum in a field and also records it through putString under that key.
 */
package cn.prirenia.niupianwang.requestdatamodel;

public class NotificationRequestData extends BaseRequestData {

    public String sum;

    public void setSum(String sum) {
        this.sum = sum;
        this.putString("sum",sum);
    }
}
