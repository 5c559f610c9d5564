/*
 * Sets up process-wide state at app start. onCreate publishes the instance and the shared
 * preferences through static accessors. In the main process only, it initialises the chat UI kit
 * and at most one brand-specific offline push client. In every process it then configures
 * analytics, the social sharing platforms and the share API object. A broadcast receiver
 * registered at the end of that sequence reads the wxApi field that onCreate assigns just before
 * it, and the static getters return null until onCreate has run.
 */
package cn.prirenia.niupianwang;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import com.heytap.msp.push.HeytapPushManager;
import com.meizu.cloud.pushsdk.PushManager;
import com.tencent.imsdk.session.SessionWrapper;
import com.tencent.imsdk.utils.IMFunc;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.vivo.push.PushClient;
import com.wanjian.cockroach.Cockroach;

import app.shared.lib.common.AppHelper;
import app.common.AppUtils;
import app.shared.lib.common.TuiConfigBuilder;
import app.presenter.BasePresenter;

import com.xiaomi.mipush.sdk.MiPushClient;

public class CustomApplication extends Application {

    /**
     * App id handed to TUIKit.init in onCreate.
     */
    public static final int sdkAppId = 1400370348;
    /**
     * Set as the first step of onCreate, so getInstance returns null before then and this object
     * afterwards.
     */
    public static CustomApplication instance = null;
    public static void setInstance(CustomApplication instance) {
        CustomApplication.instance = instance;
    }
    public static CustomApplication getInstance() {
        return CustomApplication.instance;
    }

    /**
     * Built when the Application object is constructed, before onCreate runs, with this passed in;
     * setHelper can replace it.
     */
    public AppHelper helper = new AppHelper(this);

    static public SharedPreferences sharedPrefs;
    static public SharedPreferences getSharedPrefs() {
        return sharedPrefs;
    }
    public AppHelper getHelper() {
        return helper;
    }
    public void setHelper(AppHelper helper) {
        this.helper = helper;
    }

    // Spelled apart from the framework's hidden Context.getUserId(), which returns an int.
    public String getUserID() {
        return userId;
    }
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Null until setUserId is called; onCreate does not assign it.
     */
    public String userId;

    /**
     * Assigned in onCreate before registerWxReceiver, so the receiver's callback finds it set.
     */
    public IWXAPI wxApi;

    static public void setSharedPrefs(SharedPreferences mSharedPrefs) {
        sharedPrefs = mSharedPrefs;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setInstance(this);
        // getSharedPrefs() returns null before this line has run.
        sharedPrefs = this.getSharedPreferences("userData", MODE_PRIVATE);

        // Chat kit and push setup happen only in the main process; everything after this block
        // runs in every process that creates the Application.
        if(SessionWrapper.isMainProcess(getApplicationContext())){
            // TUIKit 初始化
            TUIKit.init(this, sdkAppId, new TuiConfigBuilder().build());

            // The else-if chain registers at most one push client: the first matching brand wins,
            // the second brand gets nothing, the third also needs API 23 or later, and the last
            // two also need the stored isLogin flag to read true.
            if(IMFunc.isBrandXiaoMi()) { // 小米离线后台推送设置
                MiPushClient.registerPush(this, "YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY");
            }else if(IMFunc.isBrandHuawei()){
                // 华为：此处不做处理
            }else if(IMFunc.isBrandVivo() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//VIVO离线后台推送设置
                PushClient.getInstance(this).initialize();
            }else if(IMFunc.isBrandMeizu() && AppUtils.getBooleanDefaultFalse("isLogin")) { //魅族离线后台推送设置
                PushManager.register(this,"YOUR_MEIZU_APP_ID","YOUR_MEIZU_APP_KEY");
            }else if (IMFunc.isBrandOppo() && AppUtils.getBooleanDefaultFalse("isLogin") && HeytapPushManager.isSupportPush()) {//Oppo离线后台推送设置
                HeytapPushManager.init(this, true);
            }
        }

        AppUtils.setAppContext(this);
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");

        //微信 appid appsecret
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        //QQ
        PlatformConfig.setQQZone("", "");
        PlatformConfig.setQQFileProvider("PhotoPicker");
        //新浪微博 appkey appsecret 回调地址
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET", "http://sns.whalecloud.com");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);


        //注册微信分享
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        registerWxReceiver();

        BasePresenter.attachContext(this);
    }

    /**
     * Registers an anonymous receiver for the refresh action, and each such broadcast calls
     * registerApp again. Nothing here unregisters it, so it stays registered for the life of the
     * process.
     */
    public void registerWxReceiver(){
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                wxApi.registerApp("YOUR_WECHAT_APP_ID");
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    /**
     * Installs a Cockroach handler that only logs the throwable's message and localized message
     * joined by a slash; a null message is printed as the text null. onCreate does not call this
     * method.
     */
    public void installCrashHandler() {
        Cockroach.install(new Cockroach.ExceptionHandler() {
            @Override
            public void handlerException(Thread thread, Throwable throwable) {
                Log.e("crash", throwable.getMessage()+"/"+throwable.getLocalizedMessage());
            }
        });
    }
}
