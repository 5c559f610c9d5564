// Stand-in for Umeng share (com.umeng.socialize, not served; it hands shares to the WeChat app and
// other hosts): a plain stand-in that lets the app's code run.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Only the two WeChat targets exist here; Umeng's enum lists many platforms.
     */
    WEIXIN("微信"), WEIXIN_CIRCLE("朋友圈");

    /** The name shown on the share board. */
    public final String showWord;

    SHARE_MEDIA(String showWord) {
        this.showWord = showWord;
    }
}
