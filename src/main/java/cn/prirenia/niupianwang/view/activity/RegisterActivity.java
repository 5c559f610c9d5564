/*
 * Runs the sign-up screen: phone number, SMS code, password, a visibility toggle for the password
 * and an agreement checkbox. Clicks go through onClick, which checks the input and sends either a
 * send-code or a register request through RegisterPresenter. Replies come back in
 * onRequestSuccess, which picks the branch by comparing the request URL. A successful send-code
 * reply starts a 60-second countdown on the get-code button. A successful register reply opens
 * LoginActivity. onDestroy detaches the presenter and cancels the timer.
 */
package cn.prirenia.niupianwang.view.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;

import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.requestdatamodel.RegisterRequestData;
import cn.prirenia.niupianwang.resultdatamodel.BaseMessageModel;
import cn.prirenia.niupianwang.resultdatamodel.GetCodeData;

import com.umeng.analytics.MobclickAgent;

import app.common.AppUtils;
import app.net.api.HttpApi;
import app.presenter.RegisterPresenter;

/**
 * 注册界面
 */
public class RegisterActivity extends BaseActivity implements HttpApi.HttpBasicOps, View.OnClickListener {

    @BindView(R.id.img_back)
    public ImageView imgBack;
    @BindView(R.id.img_more)
    public ImageView imgMore;
    @BindView(R.id.et_phone_number)
    public EditText etPhone;
    @BindView(R.id.et_phone_code)
    public EditText etCode;
    @BindView(R.id.et_phone_pwd)
    public EditText etPwd;
    @BindView(R.id.btn_get_code)
    public Button btnGetCode;
    @BindView(R.id.tv_register)
    public TextView tvRegister;
    @BindView(R.id.img_is_shown)
    public ImageView imgIsShown;
    @BindView(R.id.checkbox)
    public AppCompatCheckBox checkBox;
    @BindView(R.id.tv_protocol)
    public TextView tvProtocol;

    /**
     * Created and attached in initView, before initListener can deliver clicks, and detached in
     * onDestroy.
     */
    public RegisterPresenter presenter;

    /**
     * Only the bracketed part is colored. In "我已同意《用户协议》" the 《 sits at index 4 and the length is
     * 10, so initView colors the range [4,10).
     */
    public SpannableString agreementText = new SpannableString("我已同意《用户协议》");

    /**
     * Runs 60000 ms with a tick every 1000 ms. The label uses integer division, so 59500 ms left
     * shows "59s重新获取". onFinish restores the label and makes the button clickable again.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            btnGetCode.setText((millisUntilFinished / 1000) + "s重新获取");
        }

        @Override
        public void onFinish() {
            btnGetCode.setText("获取验证码");
            btnGetCode.setClickable(true);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        presenter = new RegisterPresenter();
        presenter.attachView(this);

        // INVISIBLE hides the icon but keeps its space, so the title bar layout does not shift.
        imgMore.setVisibility(View.INVISIBLE);

        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the range uncolored.
        agreementText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_fea406)),
                agreementText.toString().indexOf("《"),
                agreementText.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvProtocol.setText(agreementText);
    }

    @Override
    public void initListener() {
        // All five views share this activity as their listener, and onClick dispatches on the view
        // id.
        btnGetCode.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        imgIsShown.setOnClickListener(this);
        tvProtocol.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onRequestSuccess(String json, String url) {
        try {
            // url is the one that was passed to submit or fetchData, so these strings must
            // match the ones used in onClick.
            if ("https://api.service.example/Client/Index/sen_code".equals(url)) {// 获取验证码
                GetCodeData getCodeData = AppUtils.gson.fromJson(json, GetCodeData.class);
                // Code 200 counts as success. Any other code shows the server's error text, and
                // the button stays clickable.
                if (getCodeData.getCode() == 200) {
                    // Starting the timer and disabling the button go together. onFinish re-enables
                    // it after 60 s, and until then repeated taps cannot send another code.
                    countDownTimer.start();
                    // 获取验证码后改变按钮状态
                    btnGetCode.setClickable(false);
                    AppUtils.showShortToast(RegisterActivity.this, "发送成功");
                } else {
                    AppUtils.showShortToast(RegisterActivity.this, getCodeData.getErrors());
                }
            } else if ("https://api.service.example/Client/Index/new_register_user".equals(url)) {// 注册
                try {
                    // The dialog is closed before parsing, so it goes away even when parsing fails
                    // and the catch below runs.
                    dismissProgressDialog();
                    final BaseMessageModel registerData = AppUtils.gson.fromJson(json, BaseMessageModel.class);

                    if (registerData.getCode() == 200) {
                        // On success the server's message is shown and LoginActivity is started.
                        // This activity is not finished here, so it stays on the back stack.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                AppUtils.showShortToast(RegisterActivity.this, registerData.getError());
                                startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
                            }
                        });
                    } else {
                        AppUtils.showShortToast(RegisterActivity.this, registerData.getError());
                    }
                } catch (Exception e) {
                    // If reading the reply fails, it is read again as
                    // BaseMessageModel so the server's error text can be shown.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            BaseMessageModel baseMessageModel = AppUtils.gson.fromJson(json, BaseMessageModel.class);
                            AppUtils.showShortToast(RegisterActivity.this, baseMessageModel.getError());
                        }
                    });
                }
            }

        } catch (Exception e) {
            AppUtils.showShortToast(this, getResources().getString(R.string.net_error));
            MobclickAgent.reportError(this, "register:" + e.getMessage());
        }
    }

    @Override
    public void onRequestError() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_get_code:// 获取验证码
                // Only the length is checked. For example, 10 characters are rejected and 11 or
                // more are accepted.
                if (etPhone.getText().length() < 11) {
                    Toast.makeText(this, "手机号不正确", Toast.LENGTH_SHORT).show();
                } else {
                    RegisterRequestData requestData = new RegisterRequestData();
                    requestData.setMobile(etPhone.getText().toString());
                    requestData.setC_type("1");
                    requestData.setS_type("1");

                    // The URL passed here comes back as the url argument of onRequestSuccess,
                    // where it selects the send-code branch.
                    presenter.submit("https://api.service.example/Client/Index/sen_code", requestData.getParams());
                }
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_register:// 注册
                // Checks run in order, and the first failing one shows its toast and stops. Only
                // emptiness is tested for the password and the code.
                if (etPwd.getText().toString().length() == 0) {
                    AppUtils.showShortToast(this, "密码不能为空");
                } else if (etCode.getText().toString().length() == 0) {
                    AppUtils.showShortToast(this, "验证码不能为空");
                } else if (!checkBox.isChecked()) {
                    AppUtils.showShortToast(this, "请阅读用户协议");
                } else {
                    // The register branch of onRequestSuccess closes this dialog.
                    showProgressDialog("注册中", false);

                    RegisterRequestData requestData = new RegisterRequestData();
                    requestData.setPhone(etPhone.getText().toString());
                    requestData.setPwd(etPwd.getText().toString());
                    requestData.setVcode(etCode.getText().toString());
                    requestData.setFrom_type("3");

                    // This request uses fetchData rather than submit. Its URL must equal the
                    // register string in onRequestSuccess for the reply to be handled.
                    presenter.fetchData("https://api.service.example/Client/Index/new_register_user", requestData.getParams());
                }
                break;
            case R.id.img_is_shown:
                // Toggles between two input types and switches the eye icon to match. Any type
                // other than the visible password counts as hidden and becomes visible.
                if (etPwd.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    // The hidden state combines TYPE_CLASS_TEXT with the password variation. The
                    // visible state sets the visible-password constant alone, and that bare value
                    // is what the test above compares against.
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    imgIsShown.setImageResource(R.mipmap.pwd_not_shown);
                } else {
                    etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    imgIsShown.setImageResource(R.mipmap.pwd_shown);
                }
                break;
            case R.id.tv_protocol:
                // The agreement page URL goes to WebViewActivity as the "url" extra.
                startActivity(new Intent(RegisterActivity.this, WebViewActivity.class)
                        .putExtra("url", "https://www.web.example/yx.html"));
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching means later presenter callbacks no longer reach this destroyed view.
        presenter.detachView();

        // Cancelling stops onTick and onFinish from touching btnGetCode after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
