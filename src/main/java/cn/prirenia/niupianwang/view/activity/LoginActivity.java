/*
 * Offers several ways to sign in from one screen, routing every server reply through the
 * HttpBasicOps callbacks of a LoginPresenter and telling replies apart by the URL they came from.
 * The code request opens InputCodeActivity on success, while password and WeChat logins share one
 * login request whose success branch stores the reply, marks the user logged in, saves the token,
 * logs into TUIKit and posts RefreshMeFragmentEvent. The screen subscribes to that event and
 * finishes on it, posting JSTokenEvent first when fromType is course. The presenter and the
 * EventBus registration are set up in initData and released in onDestroy.
 */
package cn.prirenia.niupianwang.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.requestdatamodel.LoginRequestData;
import cn.prirenia.niupianwang.resultdatamodel.BaseMessageModel;
import cn.prirenia.niupianwang.resultdatamodel.JSTokenEvent;
import cn.prirenia.niupianwang.resultdatamodel.LoginData;
import cn.prirenia.niupianwang.resultdatamodel.RefreshMeFragmentEvent;
import cn.prirenia.niupianwang.resultdatamodel.WxLoginEvent;
import cn.prirenia.niupianwang.resultdatamodel.WxLoginFinishEvent;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import app.common.AppUtils;
import app.net.api.HttpApi;
import app.presenter.LoginPresenter;
import app.ui.widget.ConfirmDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录界面：验证码登录（发送验证码后在 InputCodeActivity 输入）、密码登录、注册、微信登录。
 * Every way in ends with RefreshMeFragmentEvent (posted by InputCodeActivity, BindAccountActivity
 * and this screen), which closes it. A WeChat account that is not bound yet (reply 300) is bound
 * in BindAccountActivity, to an existing account (type 2) or a new phone (type 1).
 */
public class LoginActivity extends BaseActivity implements HttpApi.HttpBasicOps, View.OnClickListener {

    /**
     * onRequestSuccess matches replies to requests by comparing with these constants, so each
     * request must be sent with the constant itself.
     */
    public static final String codeUrl = "https://apis.videoapp.example/Client/Index/sen_code";
    public static final String loginUrl = "https://apis.videoapp.example/Client/Index/do_login";

    public EditText etPhone;
    public EditText etPwd;
    public LoginPresenter presenter;
    /**
     * "me" or "course", from the screen that asked for the login. The course page gets the new
     * token back through JSTokenEvent.
     */
    public String fromType;
    public LoginData loginData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("登录");
        findViewById(R.id.img_more).setVisibility(View.INVISIBLE);
        etPhone = findViewById(R.id.et_phone_number);
        etPwd = findViewById(R.id.et_phone_pwd);
    }

    @Override
    public void initData() {
        // Read before any login can finish, since onLoggedIn compares it with course.
        fromType = getIntent().getStringExtra("fromType");
        presenter = new LoginPresenter();
        presenter.attachView(this);
        // This pairs with unregister in onDestroy; the subscribers below fire only while the
        // screen is registered.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initListener() {
        // One listener serves all five views, and onClick switches on the view id.
        for (int id : new int[]{R.id.img_back, R.id.btn_get_code, R.id.tv_login, R.id.tv_register, R.id.tv_wechat}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        String phone = etPhone.getText().toString();
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_get_code:// 获取验证码，成功后输入验证码登录
                // Only the length is checked: any 11 characters pass, while a 10 or 12 character
                // entry shows the toast.
                if (phone.length() != 11) {
                    AppUtils.showShortToast(this, "手机号不正确");
                } else {
                    LoginRequestData data = new LoginRequestData();
                    data.setMobile(phone);
                    data.setC_type("1");
                    // The code reply branch in onRequestSuccess starts an activity and shows
                    // toasts without runOnUiThread, unlike the login branch.
                    presenter.submit(codeUrl, data.getParams());
                }
                break;
            case R.id.tv_login:// 密码登录
                if (phone.length() != 11) {
                    AppUtils.showShortToast(this, "手机号不正确");
                } else if (etPwd.getText().length() == 0) {
                    AppUtils.showShortToast(this, "密码不能为空");
                } else {
                    // The dialog closes only in the login reply branch or in onRequestError, so
                    // one of them must run for it to go away.
                    showProgressDialog("登录中", false);
                    LoginRequestData data = new LoginRequestData();
                    data.setMobile(phone);
                    data.setPwd(etPwd.getText().toString());
                    // Password and WeChat logins both send from_type 3 to the same login request
                    // and share one reply path.
                    data.setFrom_type("3");
                    presenter.requestRaw(loginUrl, data.getParams());
                }
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_wechat:// 微信登录：WXEntryActivity 收到授权后发出 WxLoginEvent
                // Written before sendReq, so the value is already stored when the authorisation
                // result comes back.
                AppUtils.putInt(0, "wx_type", this);
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                // The state value comes back with the authorisation response, which lets the
                // receiver match it to this request.
                req.state = "login";
                IWXAPI wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
                wxApi.registerApp("YOUR_WECHAT_APP_ID");
                // sendReq returns false when the request can't be handed to WeChat, and this
                // branch reads that as WeChat not being installed.
                if (!wxApi.sendReq(req)) {
                    AppUtils.showShortToast(this, "请先安装微信");
                }
                break;
        }
    }

    /**
     * MAIN thread mode lets this show a dialog even when the event is posted from another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxLogin(WxLoginEvent event) {
        showProgressDialog("登录中", false);
        LoginRequestData data = new LoginRequestData();
        // The authorisation code takes the place of phone and password, and the reply comes back
        // through the same login branch as a password login.
        data.setCode(event.getCode());
        data.setFrom_type("3");
        presenter.requestRaw(loginUrl, data.getParams());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoggedIn(RefreshMeFragmentEvent event) {
        // Only course forwards the token; me or a null fromType just closes the screen.
        if ("course".equals(fromType)) {
            EventBus.getDefault().post(new JSTokenEvent(AppUtils.getKanToken()));
        }
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxLoginFinish(WxLoginFinishEvent event) {
        finish();
    }

    @Override
    public void onRequestSuccess(final String header, String url) {
        if (codeUrl.equals(url)) {
            try {
                // header holds the reply text parsed with Gson; an unparseable body, or an empty
                // one that leaves messageModel null, ends in the catch with the network error
                // toast.
                BaseMessageModel messageModel = AppUtils.gson.fromJson(header, BaseMessageModel.class);
                if (messageModel.getCode() == 200) {
                    // The phone is read from the field again, so an edit made after the request is
                    // what InputCodeActivity receives.
                    startActivity(new Intent(this, InputCodeActivity.class).putExtra("phone", etPhone.getText().toString()));
                } else {
                    AppUtils.showShortToast(this, messageModel.getError());
                }
            } catch (Exception e) {
                AppUtils.showShortToast(this, getResources().getString(R.string.net_error));
            }
        } else if (loginUrl.equals(url)) {
            // The login reply arrives on OkHttp's thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissProgressDialog();
                    try {
                        loginData = AppUtils.gson.fromJson(header, LoginData.class);
                        if (loginData.getCode() == 200) {
                            AppUtils.saveStringPref(header, "loginData", LoginActivity.this);
                            AppUtils.saveBooleanPref(true, "isLogin", LoginActivity.this);
                            // The token is stored before TUIKit.login and before
                            // RefreshMeFragmentEvent is posted, so subscribers of that event find
                            // it already saved.
                            AppUtils.saveStringPref(loginData.getData().getList().getKan_token(), "kan_token", LoginActivity.this);
                            // Both TUIKit callbacks are empty, so an IM login failure is silent
                            // and does not stop the app login.
                            TUIKit.login(loginData.getData().getList().getUserid(), loginData.getData().getList().getIm_sign(), new IUIKitCallBack() {
                                @Override
                                public void onSuccess(Object data) {
                                }

                                @Override
                                public void onError(String module, int errCode, String errMsg) {
                                }
                            });
                            // Posted without waiting for TUIKit.login, and it also reaches
                            // onLoggedIn here, which closes this screen.
                            EventBus.getDefault().post(new RefreshMeFragmentEvent());
                        } else if (loginData.getCode() == 300) {// 微信未绑定账号
                            // Code 300 is the only reply that opens the binding choice; any other
                            // non-200 code shows its error text.
                            chooseBinding();
                        } else {
                            AppUtils.showShortToast(LoginActivity.this, loginData.getError());
                        }
                    } catch (Exception e) {
                        AppUtils.showShortToast(LoginActivity.this, getResources().getString(R.string.net_error));
                    }
                }
            });
        }
    }

    /**
     * The unbound WeChat account is bound to an existing account (confirm) or to a new phone
     * (cancel).
     */
    public void chooseBinding() {
        final ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.initView();
        dialog.setTitle("绑定账号");
        dialog.setContent("该微信尚未绑定账号，请绑定已有账号或新手机号");
        dialog.setConfirmText("绑定已有账号");
        dialog.setCancelText("绑定新手机号");
        dialog.setCancelVisible(false);
        dialog.show();
        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                // type 2 asks BindAccountActivity for an existing account; the dialog is dismissed
                // first so it does not stay behind the new screen.
                startActivity(new Intent(LoginActivity.this, BindAccountActivity.class).putExtra("type", 2));
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
                startActivity(new Intent(LoginActivity.this, BindAccountActivity.class).putExtra("type", 1));
            }
        });
    }

    @Override
    public void onRequestError() {
        // Also runs for a failed code request, where no dialog was shown, so dismissProgressDialog
        // must handle that case.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
                AppUtils.showShortToast(LoginActivity.this, getResources().getString(R.string.net_error));
            }
        });
    }

    @Override
    public void onDestroy() {
        // Unregistering before detaching means no event reaches this screen after the presenter is
        // released.
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }
}
