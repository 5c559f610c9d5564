/*
 * Sets up a screen that binds a phone account in one of two modes, read from the intent's "type"
 * extra. In mode 1 the user requests a verification code and submits it for checking; once it
 * passes, the code row is swapped for a password row and a new-user bind is submitted. In mode 2
 * an existing login and password are submitted at once. Each click builds a BindAccountRequestData
 * and hands its params to BindAccountPresenter along with a URL, and replies come back through
 * onRequestSuccess, which switches on that same URL. A successful bind stores the reply in
 * preferences, logs into TUIKit, posts two EventBus events and closes the screen.
 */
package cn.prirenia.niupianwang.view.activity;

import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.requestdatamodel.BindAccountRequestData;
import cn.prirenia.niupianwang.resultdatamodel.BaseMessageModel;
import cn.prirenia.niupianwang.resultdatamodel.GetCodeData;
import cn.prirenia.niupianwang.resultdatamodel.LoginData;
import cn.prirenia.niupianwang.resultdatamodel.RefreshMeFragmentEvent;
import cn.prirenia.niupianwang.resultdatamodel.WxLoginFinishEvent;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.umeng.analytics.MobclickAgent;

import app.common.AppUtils;
import app.net.api.HttpApi;
import app.presenter.BindAccountPresenter;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * Implements HttpBasicOps so the presenter can return replies through onRequestSuccess, keyed by
 * the URL that was submitted.
 */
public class BindAccountActivity extends BaseActivity implements HttpApi.HttpBasicOps {

    @BindView(R.id.img_back)
    public ImageView imgBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.img_more)
    public ImageView imgMore;
    @BindView(R.id.tv_top)
    public TextView tvTop;
    @BindView(R.id.tv_2)
    public TextView tv2;
    @BindView(R.id.img_1)
    public ImageView img1;
    @BindView(R.id.et_phone_number)
    public EditText etPhoneNumber;
    @BindView(R.id.ll_phone)
    public LinearLayout llPhone;
    @BindView(R.id.et_phone_code)
    public EditText etPhoneCode;
    @BindView(R.id.btn_get_code)
    public Button btnGetCode;
    @BindView(R.id.ll_code)
    public LinearLayout llCode;
    @BindView(R.id.line1)
    public View line1;
    @BindView(R.id.et_phone_pwd)
    public EditText etPhonePwd;
    @BindView(R.id.img_is_shown)
    public ImageView imgIsShown;
    @BindView(R.id.ll_pwd)
    public LinearLayout llPwd;
    @BindView(R.id.line2)
    public View line2;
    @BindView(R.id.tv_register)
    public TextView tvRegister;

    /**
     * Created and attached in initData; every click handler sends its request through it, and its
     * replies return to this activity.
     */
    public BindAccountPresenter presenter;
    /**
     * Set once in initView from the intent; a value other than 1 or 2 leaves both the code and
     * password rows visible and makes the get-code and register clicks do nothing.
     */
    public int bindType = 0; //1新手机号,2已有账号

    //验证码倒计时器
    public CountDownTimer countDownTimer = new CountDownTimer(1000 * 60, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // The null check matters because unbind clears btnGetCode, and the timer keeps firing
            // until onDestroy cancels it.
            if (btnGetCode != null) {
                // Integer division drops the fraction, so 59,999 ms remaining shows as 59.
                btnGetCode.setText(millisUntilFinished / 1000 + "s重新获取");
            }
        }

        @Override
        public void onFinish() {
            if (btnGetCode != null) {
                btnGetCode.setText("获取验证码");
                // Restores the clickability that the send-code reply removed, so the button stays
                // locked for the whole 60-second countdown.
                btnGetCode.setClickable(true);
            }
        }
    };

    /**
     * Assigned from the bind reply; loginIm and updateImProfile read it, so they can only run
     * after that assignment.
     */
    public LoginData loginData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_account;
    }

    @Override
    public void initView() {
        imgMore.setVisibility(View.INVISIBLE);
        // Falls back to 0 when the extra is missing.
        bindType = getIntent().getIntExtra("type", 0);
        // Mode 1 starts with the code row visible and the password row hidden; the register click
        // later checks which row is visible to decide which step it is on.
        if (bindType == 1) {
            tvTop.setText("绑定新手机号");
            llPwd.setVisibility(View.GONE);
            tvRegister.setText("下一步");
            line2.setVisibility(View.GONE);
        } else if (bindType == 2) {
            tvTop.setText("绑定已有账号");
            llCode.setVisibility(View.GONE);
            tvRegister.setText("绑定");
            line1.setVisibility(View.GONE);
        }
    }


    @Override
    public void initData() {
        presenter = new BindAccountPresenter();
        presenter.attachView(this);
    }


    @OnClick({R.id.img_back, R.id.btn_get_code, R.id.img_is_shown, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_get_code:
                if (bindType == 1) {
                    // Only emptiness is checked here; a number the server rejects comes back as
                    // the errors text in the reply.
                    if (etPhoneNumber.getText().toString().length() == 0) {
                        AppUtils.showShortToast(this, "手机号不能为空");
                    } else {
                        BindAccountRequestData data = new BindAccountRequestData();
                        data.setMobile(etPhoneNumber.getText().toString());
                        data.setS_type("1");
                        data.setC_type("1");
                        // The reply arrives in onRequestSuccess under this exact URL string.
                        presenter.submit("https://apis.service.example/Client/Index/sen_code", data.getParams());
                    }
                }

                break;
            case R.id.img_is_shown:
                // The else branch sets exactly TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, so this test
                // reads "password currently shown".
                if (etPhonePwd.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    etPhonePwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    imgIsShown.setImageResource(R.mipmap.pwd_not_shown);
                } else {
                    etPhonePwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    imgIsShown.setImageResource(R.mipmap.pwd_shown);
                }
                break;
            case R.id.tv_register:
                if (bindType == 1) {
                    // The visible row acts as the step marker: after check_code succeeds, the
                    // reply handler hides llCode and shows llPwd, so the next click takes the
                    // password branch.
                    if (llCode.getVisibility() == View.VISIBLE) {  //显示验证码
                        if (etPhoneCode.getText().toString().length() == 0) {
                            AppUtils.showShortToast(this, "验证码不能为空");
                        } else {
                            BindAccountRequestData data = new BindAccountRequestData();
                            data.setPhone(etPhoneNumber.getText().toString());
                            data.setCode(etPhoneCode.getText().toString());
                            presenter.submitWithCallback("https://apis.service.example/Client/Index/check_code", data.getParams());
                        }
                    } else if (llPwd.getVisibility() == View.VISIBLE) {  //显示密码
                        if (etPhonePwd.getText().toString().length() == 0) {
                            AppUtils.showShortToast(this, "密码不能为空");
                        } else {
                            BindAccountRequestData data = new BindAccountRequestData();
                            data.setPhone(etPhoneNumber.getText().toString());
                            data.setPwd(etPhonePwd.getText().toString());
                            data.setFrom_type("3");
                            presenter.submitWithCallback("https://apis.service.example/Client/Index/bind_new_user", data.getParams());
                            // The dialog is shown after the request is sent and is dismissed first
                            // thing in the bind reply handler.
                            showLoadingDialog("登录中");
                        }
                    }
                } else if (bindType == 2) {
                    // The password is checked before the phone number, so if both are empty only
                    // the password toast appears.
                    if (etPhonePwd.getText().toString().length() == 0) {
                        AppUtils.showShortToast(this, "密码不能为空");
                    } else if (etPhoneNumber.getText().toString().length() == 0) {
                        AppUtils.showShortToast(this, "手机号不能为空");
                    } else {
                        BindAccountRequestData data = new BindAccountRequestData();
                        data.setPwd(etPhonePwd.getText().toString());
                        // In this mode the phone field is sent as user_login rather than as phone.
                        data.setUser_login(etPhoneNumber.getText().toString());
                        data.setC_type("1");
                        // This URL spells "index" in lower case, and the matching case label in
                        // onRequestSuccess uses the same spelling, so the two must be changed
                        // together.
                        presenter.submitWithCallback("https://apis.service.example/Client/index/bind_old_user", data.getParams());
                        showLoadingDialog("登录中");
                    }
                }

                break;
        }
    }

    @Override
    public void initListener() {

    }


    @Override
    public void onRequestSuccess(String data, String url) {
        try {
            // A String switch compares with equals, so a URL that differs even in letter case
            // matches no case and its reply is ignored.
            switch (url) {

                case "https://apis.service.example/Client/Index/sen_code":
                    GetCodeData getCodeData = AppUtils.gson.fromJson(data, GetCodeData.class);
                    // On 200 the countdown starts and the button is locked; any other code shows
                    // the server's errors text.
                    if (getCodeData.getCode() == 200) {
                        countDownTimer.start();
                        btnGetCode.setClickable(false);
                        AppUtils.showShortToast(this, "发送成功");
                    } else {
                        AppUtils.showShortToast(this, getCodeData.getErrors());
                    }
                    break;
                case "https://apis.service.example/Client/Index/check_code": //验证码校验结果
                    // The layout swap is posted to the UI thread, unlike the send-code case above,
                    // which touches views directly.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // This runs outside onRequestSuccess's try, so an unreadable reply is caught here.
                            try {
                                GetCodeData getCodeData = AppUtils.gson.fromJson(data, GetCodeData.class);
                                if (getCodeData.getCode() == 200) {
                                    llCode.setVisibility(View.GONE);
                                    line1.setVisibility(View.GONE);
                                    llPwd.setVisibility(View.VISIBLE);
                                    line2.setVisibility(View.VISIBLE);
                                } else {
                                    AppUtils.showShortToast(BindAccountActivity.this, getCodeData.getErrors());
                                }
                            } catch (Exception e) {
                                AppUtils.showShortToast(BindAccountActivity.this, getResources().getString(R.string.net_error));
                            }
                        }
                    });

                    break;
                case "https://apis.service.example/Client/Index/bind_new_user":
                case "https://apis.service.example/Client/index/bind_old_user":
                    // Both bind URLs share this handler because both replies are read as
                    // LoginData.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Dismissing before parsing closes the dialog even when the parse
                                // below throws.
                                dismissProgressDialog();
                                loginData = AppUtils.gson.fromJson(data, LoginData.class);
                                if (loginData.getCode() == 200) {
                                    // The raw reply JSON is stored under "loginData", next to the
                                    // isLogin flag and kan_token.
                                    AppUtils.saveStringPref(data, "loginData", BindAccountActivity.this);
                                    AppUtils.saveBooleanPref(true, "isLogin", BindAccountActivity.this);
                                    AppUtils.saveStringPref(loginData.getData().getList().getKan_token(), "kan_token", BindAccountActivity.this);
                                    // A score of 0 shows no toast; a score of 5 shows a toast that
                                    // includes 5.
                                    if (loginData.getData().getList().getScore() != 0) {
                                        AppUtils.showShortToast(BindAccountActivity.this, "登录成功，获得" + loginData.getData().getList().getScore() + "积分");
                                    }
                                    // The IM login is asynchronous, and its callback reads the
                                    // loginData field after this activity has finished.
                                    loginIm();
                                    // The events are posted after the preferences are written, so
                                    // subscribers that read them see the new login.
                                    EventBus.getDefault().post(new RefreshMeFragmentEvent());
                                    EventBus.getDefault().post(new WxLoginFinishEvent());

                                    finish();
                                } else {
                                    AppUtils.showShortToast(BindAccountActivity.this, loginData.getError());
                                }

                            } catch (Exception e) {
                                // This runs when the reply cannot be read as LoginData or a nested
                                // getter throws, such as when data is null; the reply is reparsed
                                // to show its error text.
                                BaseMessageModel remessage = AppUtils.gson.fromJson(data, BaseMessageModel.class);
                                AppUtils.showShortToast(BindAccountActivity.this, remessage.getError());
                            }
                        }
                    });

                    break;
            }
        } catch (Exception e) {
            // This catches failures from the send-code case and from scheduling the runnables, but
            // not exceptions thrown later inside those runnables. The error is also reported to
            // Umeng with a "bindAccount:" prefix.
            AppUtils.showShortToast(this, getResources().getString(R.string.net_error));
            MobclickAgent.reportError(this, "bindAccount:" + e.getMessage());
        }

    }

    @Override
    public void onRequestError() {

    }

    @Override
    public void onDestroy() {
        // Cancelled and cleared before super.onDestroy, so no further ticks reach the button.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        super.onDestroy();
    }

    public void loginIm(){
        // The reply's im_sign and userid together serve as the TUIKit login credentials.
        String sig = loginData.getData().getList().getIm_sign();

        TUIKit.login(loginData.getData().getList().getUserid(), sig, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // The profile is updated only after a successful IM login; onError is empty, so a
                // failed login leaves the profile unchanged and shows nothing.
                updateImProfile();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
    }

    public void updateImProfile() {
        //这里需要修改昵称
        HashMap<String, Object> profile = new HashMap<>();
        // All three profile keys are set only when the avatar is non-empty; otherwise an empty map
        // is sent.
        if (!TextUtils.isEmpty(loginData.getData().getList().getAvatar())) {
            profile.put("Tag_Profile_IM_Image", loginData.getData().getList().getAvatar());
            profile.put("Tag_Profile_IM_Nick", loginData.getData().getList().getUser_nicename());
            profile.put("Tag_Profile_IM_Gender", loginData.getData().getList().getSex());
        }

        TIMFriendshipManager.getInstance().modifySelfProfile(profile, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                // The outcome is only logged under the tag "im"; the user sees nothing either way.
                Log.e("im", "modifySelfProfile err code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess() {
                Log.i("im", "modifySelfProfile success");
            }
        });
    }
}
