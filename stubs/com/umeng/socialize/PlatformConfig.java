// Stand-in for Umeng share (com.umeng.socialize, not served; it hands shares to the WeChat app and
// other hosts): a plain stand-in that lets the app's code run.
// It keeps the WeChat app id; QQ and Weibo are not offered by the app's share boards.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public final class PlatformConfig {
    /** A platform's app id and secret as set here. */
    public static class Platform {
        public final String appId;
        public final String appSecret;

        Platform(String appId, String appSecret) {
            this.appId = appId;
            this.appSecret = appSecret;
        }
    }

    private static Platform weixin;

    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
        weixin = new Platform(appId, appSecret);
    }

    public static void setQQZone(String appId, String appKey) {
    }

    public static void setQQFileProvider(String authority) {
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
    }

    /**
     * The media is ignored: the WeChat entry comes back for every platform, and it is null until
     * setWeixin has run. Umeng keeps one entry per platform.
     */
    public static Platform getPlatform(SHARE_MEDIA media) {
        return weixin;
    }
}
