/*
 * Collects withdrawal request values; each setter updates its public field and passes the same
 * value to putString under the matching key, keeping the two in step.
 */
package cn.prirenia.niupianwang.requestdatamodel;

public class WithdrawRequestData extends BaseRequestData {
    public String account, money, username;

    public void setUsername(String username) {
        this.username = username;
        putString("username", username);
    }

    public void setAccount(String account) {
        this.account = account;
        putString("account", account);
    }

    public void setMoney(String money) {
        this.money = money;
        putString("money", money);
    }
}
