/*
 * Shows the verification choice screen. initView sets the title, hides the more icon and bolds the
 * two option names inside the tip text, and initData attaches an EmptyPresenter. The back icon and
 * both buttons all go through onViewClicked. If the user is not logged in, a button press opens
 * LoginActivity. Otherwise it opens RecognizationCaputureActivity with extra "type" set to 1 for
 * the company option or 0 for the personal one, and closes this screen. The HttpBasicOps callbacks
 * are left empty.
 */
package cn.prirenia.niupianwang.view.activity;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.resultdatamodel.LoginData;

import app.common.AppUtils;
import app.net.api.HttpApi;
import app.presenter.EmptyPresenter;

public class AuthenticateActivity extends BaseActivity implements HttpApi.HttpBasicOps {

    @BindView(R.id.img_back)
    public ImageView imgBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.img_more)
    public ImageView imgMore;
    @BindView(R.id.btn_auth_company)
    public Button btnAuthCompany;
    @BindView(R.id.btn_auth_personal)
    public Button btnAuthPersonal;
    @BindView(R.id.tv_notification)
    public TextView tvNotification;

    public LoginData loginData;
    public EmptyPresenter presenter;

    public String tipText = "温馨提示：有影视制作能力的机构公司，请选择“机构认证”；其他类型的用户，请选择“个人认证”";
    /**
     * Built from tipText when the fields are initialized, so tipText must stay declared above it;
     * assigning tipText later does not change this spannable.
     */
    public SpannableString tipSpannable = new SpannableString(tipText);

    @Override
    public int getLayoutId() {
        return R.layout.activity_authenticate;
    }

    @Override
    public void initView() {
        imgMore.setVisibility(View.INVISIBLE);
        tvTitle.setText("我要认证");
        // Each span covers the first occurrence of the quoted phrase. If the phrase were removed
        // from tipText, indexOf would return -1 and setSpan would throw; BaseActivity.onCreate
        // then catches it, shows a toast and finishes the screen.
        tipSpannable.setSpan(new TypefaceSpan("default-bold"), tipText.indexOf("机构认证"), tipText.indexOf("机构认证") + "机构认证".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tipSpannable.setSpan(new TypefaceSpan("default-bold"), tipText.indexOf("个人认证"), tipText.indexOf("个人认证") + "个人认证".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvNotification.setText(tipSpannable);
    }

    @Override
    public void initData() {
        presenter = new EmptyPresenter();
        presenter.attachView(this);
    }

    @Override
    public void initListener() {

    }


    @Override
    public void onRequestSuccess(String result, String url) {

    }

    @Override
    public void onRequestError() {

    }

    @OnClick({R.id.img_back, R.id.btn_auth_company, R.id.btn_auth_personal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;

            case R.id.btn_auth_company:
                if (!AppUtils.getBooleanDefaultFalse("isLogin")) {
                    // The login screen is opened without finishing this one, so going back from
                    // login returns here.
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    startActivity(new Intent(this, RecognizationCaputureActivity.class)
                            .putExtra("type", 1));
                    finish();
                }
                break;

            case R.id.btn_auth_personal:
                if (!AppUtils.getBooleanDefaultFalse("isLogin")) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    startActivity(new Intent(this, RecognizationCaputureActivity.class)
                            .putExtra("type", 0));
                    finish();
                }
                break;
        }
    }
}
