/*
 * Carries one token string given to the constructor; the field is public.
 */
package cn.prirenia.niupianwang.resultdatamodel;

public class JSTokenEvent {
    public String token;

    public JSTokenEvent(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
