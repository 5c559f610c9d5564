/*
 * Holds a money value as a string, kept in its field and passed to putString under that key.
 */
package cn.prirenia.niupianwang.requestdatamodel;

public class SetCooperationRequestData extends BaseRequestData {
    public String money;

    public void setMoney(String money) {
        this.money = money;
        this.putString("money",money);
    }
}
