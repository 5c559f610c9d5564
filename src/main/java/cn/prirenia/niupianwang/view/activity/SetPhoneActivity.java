/*
 * Drives a two-step phone number change: the user asks for a verification code, then submits the
 * number with that code and the stored token. Clicks go through onViewClicked, which builds a
 * SetPhoneRequestData and hands its params to the presenter. Replies arrive in onRequestSuccess
 * and are told apart only by the URL they were sent to. A 60-second CountDownTimer holds off
 * repeat code requests, and the ViewSwitcher flips to its second child once the change succeeds.
 * The presenter and the timer are both released in onDestroy.
 */
package cn.prirenia.niupianwang.view.activity;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.OnClick;

import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.requestdatamodel.SetPhoneRequestData;
import cn.prirenia.niupianwang.resultdatamodel.BaseMessageModel;

import app.common.AppUtils;
import app.net.api.HttpApi;
import app.presenter.SetPhonePresenter;

/**
 * 设置手机号
 */
public class SetPhoneActivity extends BaseActivity implements HttpApi.HttpBasicOps {

    /**
     * Created and attached in initData and detached in onDestroy. Results come back through
     * onRequestSuccess.
     */
    public SetPhonePresenter presenter;

    @BindView(R.id.img_back)
    public ImageView imgBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.img_more)
    public ImageView imgMore;
    @BindView(R.id.et_phone_number)
    public EditText etPhoneNumber;
    @BindView(R.id.et_phone_code)
    public EditText etPhoneCode;
    @BindView(R.id.btn_get_code)
    public Button btnGetCode;
    @BindView(R.id.tv_OK)
    public TextView tvOK;
    @BindView(R.id.btn_ok)
    public Button btnOk;
    @BindView(R.id.viewswitcher)
    public ViewSwitcher viewswitcher;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_phone;
    }

    @Override
    public void initListener() {
        etPhoneCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enables the confirm text once the code field holds at least one character; the
                // tv_OK click handler still checks for an empty code itself.
                if (s != null && s.toString().length() > 0) {
                    tvOK.setEnabled(true);
                }
            }
        });
    }

    @Override
    public void initView() {
        tvTitle.setText("手机号设置");
        imgMore.setVisibility(View.INVISIBLE);
    }

    /**
     * Counts down 60 seconds in one-second ticks; it is started after a code request and relabels
     * btnGetCode on every tick.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(60000L, 1000L) {
        @Override
        public void onTick(long l) {
            // Integer division floors the remaining milliseconds, e.g. 42700 ms left shows 42
            // before the suffix.
            btnGetCode.setText(l / 1000 + "s重新获取");
        }

        @Override
        public void onFinish() {
            btnGetCode.setText("获取验证码");
            // Makes the button clickable again so another code can be requested once the 60
            // seconds run out.
            btnGetCode.setClickable(true);
        }
    };

    @OnClick({R.id.img_back, R.id.btn_get_code, R.id.tv_OK, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_get_code:
                // Only the length is checked: fewer than 11 characters is rejected, while 11 or
                // more is sent as typed.
                if (etPhoneNumber.getText().length() < 11) {
                    Toast.makeText(this, "手机号不正确", Toast.LENGTH_SHORT).show();
                } else {
                    SetPhoneRequestData data = new SetPhoneRequestData();
                    data.setMobile(etPhoneNumber.getText().toString());
                    // Both type fields are sent as the fixed value "1" for a code request.
                    data.setC_type("1");
                    data.setS_type("1");
                    presenter.submit("https://apis.kanqiye.com/Client/Index/sen_code", data.getParams());
                    // The countdown and the unclickable state start as soon as the request is
                    // handed off, before any reply, so the button stays locked for the full minute
                    // even when the request fails, since onRequestError does nothing.
                    countDownTimer.start();
                    btnGetCode.setClickable(false);
                }
                break;
            case R.id.tv_OK:
                // An empty code is rejected locally; any non-empty value is sent on, and only the
                // server's reply decides whether it matches.
                if (etPhoneCode.getText().length() == 0) {
                    Toast.makeText(this, "验证码不正确", Toast.LENGTH_SHORT).show();
                } else {
                    SetPhoneRequestData data = new SetPhoneRequestData();
                    data.setMobile(etPhoneNumber.getText().toString());
                    data.setVcode(etPhoneCode.getText().toString());
                    data.setKanToken(AppUtils.getKanToken());
                    // The number is read from the field again at submit time, so editing it after
                    // requesting a code sends the new number with the code already received.
                    presenter.submit("https://apis.kanqiye.com/Client/Index/set_phone", data.getParams());
                }
                break;
            case R.id.btn_ok:
                finish();
                break;
        }
    }

    @Override
    public void initData() {
        presenter = new SetPhonePresenter();
        presenter.attachView(this);
    }

    @Override
    public void onRequestError() {

    }

    @Override
    public void onRequestSuccess(String data, String url) {
        // The reply URL is compared with the exact strings passed to submit in onViewClicked, so
        // both must stay identical for a response to be handled at all.
        if ("https://apis.kanqiye.com/Client/Index/set_phone".equals(url)) {
            try {
                BaseMessageModel resultData = AppUtils.gson.fromJson(data, BaseMessageModel.class);
                // Only code 200 counts as success and shows the switcher's second child; any other
                // code shows the server's error text instead.
                if (resultData.getCode() == 200) {
                    viewswitcher.setDisplayedChild(1);
                } else {
                    AppUtils.showShortToast(this, resultData.getError());
                }
            } catch (Exception e) {
                // A body that fails to parse, or any other exception in this branch, ends in a
                // generic error toast.
                AppUtils.showShortToast(this, "出错了");
            }
        } else if ("https://apis.kanqiye.com/Client/Index/sen_code".equals(url)) {
            try {
                BaseMessageModel resultData = AppUtils.gson.fromJson(data, BaseMessageModel.class);
                // For a code request the error field is shown whatever the returned code is, so it
                // is the only feedback the user gets.
                AppUtils.showShortToast(this, resultData.getError());
            } catch (Exception e) {
                AppUtils.showShortToast(this, "出错了");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        // Cancelling stops ticks that would otherwise keep relabelling the button after the
        // activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

}
