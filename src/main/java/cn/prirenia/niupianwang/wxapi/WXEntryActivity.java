/*
 * Receives WeChat callback intents and, depending on the stored "wx_type" preference, handles them
 * either directly with the WeChat SDK or through Umeng's WeChat handler. onCreate reads the mode
 * once into wxType, sets up the matching API object and passes it the launching intent, and
 * onNewIntent repeats this for a reused instance. The SDK then calls back onReq or onResp on this
 * activity. In mode 0 a successful SendAuth result is posted on the default EventBus as a
 * WxLoginEvent carrying the code; in mode 1 the callbacks are forwarded to the Umeng handler.
 */
package cn.prirenia.niupianwang.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.prirenia.niupianwang.resultdatamodel.WxLoginEvent;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.handler.UMWXHandler;
import com.umeng.socialize.utils.SLog;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import app.common.AppUtils;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Only created in mode 0; in mode 1 it stays null.
     */
    public IWXAPI wxApi;
    public final String tag = WXCallbackActivity.class.getSimpleName();
    /**
     * Only set in mode 1 and null in mode 0, which is why onReq and onResp check it before use.
     */
    public UMWXHandler umWxHandler = null;
    // 0: handled by the WeChat SDK directly, 1: forwarded to the Umeng WeChat handler
    public int wxType;

    /**
     * Needs umWxHandler set and its onCreate already run; both callers in mode 1 do this first.
     */
    public void handleWxIntent(Intent intent) {
        umWxHandler.getWXApi().handleIntent(intent, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once and cached, so onNewIntent and the callbacks use this value. Any value other
        // than 0 or 1 leaves both API objects null, and the intent is not handled.
        wxType = AppUtils.getIntPref("wx_type");
        if (wxType == 0) {
            // 通过WXAPIFactory工厂获取IWXApI的示例
            wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
            // A failure while handling the launching intent is printed and swallowed rather than
            // crashing the activity.
            try {
                wxApi.handleIntent(getIntent(), this);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (wxType == 1) {
            SLog.I("WXCallbackActivity onCreate");
            // The handler registered for WEIXIN is cast to UMWXHandler, and its onCreate must run
            // before handleWxIntent uses its API.
            umWxHandler = (UMWXHandler) UMShareAPI.get(getApplicationContext()).getHandler(SHARE_MEDIA.WEIXIN);
            SLog.I("WXCallbackActivity mWxHandler：" + umWxHandler);
            umWxHandler.onCreate(getApplicationContext(), PlatformConfig.getPlatform(SHARE_MEDIA.WEIXIN));
            handleWxIntent(getIntent());
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (wxType == 0) {
            // setIntent makes later getIntent calls return the newest callback rather than the one
            // that started the activity.
            setIntent(intent);
            wxApi.handleIntent(intent, this);
        } else if (wxType == 1) {
            SLog.I("WXCallbackActivity onNewIntent");
            setIntent(intent);
            // The handler is fetched and initialised again for each new intent, in the same way as
            // in onCreate.
            umWxHandler = (UMWXHandler) UMShareAPI.get(getApplicationContext()).getHandler(SHARE_MEDIA.WEIXIN);
            umWxHandler.onCreate(getApplicationContext(), PlatformConfig.getPlatform(SHARE_MEDIA.WEIXIN));
            handleWxIntent(intent);
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // In mode 0 requests are ignored and the activity stays open; in mode 1 it forwards when a
        // handler exists and finishes either way.
        if (wxType == 1) {
            if (umWxHandler != null)
                umWxHandler.getWXEventHandler().onReq(baseReq);
            finish();
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (wxType == 0) {
            // The SendAuth command makes the cast below valid. ERR_OK means the user granted
            // authorisation.
            if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                SendAuth.Resp authResp = (SendAuth.Resp) baseResp;
                //获取微信传回的code
                if (authResp.errCode == BaseResp.ErrCode.ERR_OK) {
                    //成功
                    EventBus.getDefault().post(new WxLoginEvent().setCode(authResp.code));
                } else {
                    AppUtils.showShortToast(this, "未获得授权");
                }
            }
        } else if (wxType == 1) {
            SLog.I("WXCallbackActivity 分发回调");
            // Exceptions from the Umeng handler are logged and swallowed so the finish below is
            // still reached.
            if (umWxHandler != null && baseResp != null) {
                try {
                    umWxHandler.getWXEventHandler().onResp(baseResp);
                } catch (Exception e) {
                    SLog.error(e);
                }
            }
        }
        // Reached in every mode, including an unrecognised wxType, so the activity closes after a
        // response.
        finish();
    }

}
