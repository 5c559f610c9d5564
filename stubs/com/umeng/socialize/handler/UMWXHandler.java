// Stand-in for Umeng share (com.umeng.socialize, not served; it hands shares to the WeChat app and
// other hosts): a plain stand-in that lets the app's code run.
// The WeChat handler: it holds the served WeChat SDK's API for the configured app id, and hands
// WeChat's reply to a share (arriving through the app's WeChat entry screen) to that share's
// listener: onResult when it was shared, onCancel when the user cancelled, onError otherwise.
package com.umeng.socialize.handler;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMWXHandler {
    private IWXAPI api;
    private SHARE_MEDIA pendingPlatform;
    private UMShareListener pendingListener;

    public void onCreate(Context context, PlatformConfig.Platform platform) {
        api = WXAPIFactory.createWXAPI(context, platform == null ? null : platform.appId, false);
    }

    public IWXAPI getWXApi() {
        return api;
    }

    /** The share whose reply from WeChat is awaited; null for none. */
    public void await(SHARE_MEDIA platform, UMShareListener listener) {
        pendingPlatform = platform;
        pendingListener = listener;
    }

    public IWXAPIEventHandler getWXEventHandler() {
        return new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq req) {
            }

            @Override
            public void onResp(BaseResp resp) {
                UMShareListener listener = pendingListener;
                SHARE_MEDIA platform = pendingPlatform;
                await(null, null);
                if (listener == null) return;
                if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                    listener.onResult(platform);
                } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                    listener.onCancel(platform);
                } else {
                    listener.onError(platform, new Exception(resp.errStr));
                }
            }
        };
    }
}
