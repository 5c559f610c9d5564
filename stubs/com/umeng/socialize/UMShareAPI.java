// Stand-in for Umeng share (com.umeng.socialize, not served; it hands shares to the WeChat app and
// other hosts): a plain stand-in that lets the app's code run.
package com.umeng.socialize;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.handler.UMWXHandler;

public final class UMShareAPI {
    private static final UMShareAPI instance = new UMShareAPI();
    private final UMWXHandler wxHandler = new UMWXHandler();

    public static UMShareAPI get(Context context) {
        return instance;
    }

    /** The handler of a platform; both WeChat targets share one. */
    public UMWXHandler getHandler(SHARE_MEDIA media) {
        return wxHandler;
    }

    /** Called as the sharing screen closes: a reply arriving later reaches no listener. */
    public void release() {
        wxHandler.await(null, null);
    }
}
