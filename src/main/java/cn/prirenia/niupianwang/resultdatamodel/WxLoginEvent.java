/*
 * Carries one code string; setCode returns this, so creating and filling an event chains in one
 * expression.
 */
package cn.prirenia.niupianwang.resultdatamodel;

public class WxLoginEvent {
    public String code;

    public String getCode() {
        return code;
    }

    public WxLoginEvent setCode(String code) {
        this.code = code;
        return this;
    }
}
