/*
 * Lets the user set a first password or change an existing one, and sends it to the server.
 * initView reads the mode from the intent and hides the old-password row when there is no old
 * password. onViewClicked checks that the needed fields are not empty before building the request.
 * The presenter's answer comes back to onRequestSuccess, which moves the view switcher to its
 * second child on success. The type field set in initView decides both the layout and which fields
 * the request carries.
 */
package cn.prirenia.niupianwang.view.activity;

import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.requestdatamodel.ModifyPwdRequestData;
import cn.prirenia.niupianwang.resultdatamodel.BaseMessageModel;

import app.common.AppUtils;
import app.net.api.HttpApi;
import app.presenter.AccountSafetyPresenter;

/**
 * 设置或修改密码。The extra "type" is 0 when the account has no password yet (only the new one is
 * asked) and 1 to change it (the old one is checked by the server); "phone" is shown.
 */
public class ModifyPwdActivity extends BaseActivity implements HttpApi.HttpBasicOps {

    /**
     * Kept as a constant because onRequestSuccess recognises the reply by comparing the URL it was
     * sent to.
     */
    public static final String editPwdUrl = "https://www.videohub.example/Client/Index/edit_pwd";

    @BindView(R.id.img_back)
    public ImageView imgBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.img_more)
    public ImageView imgMore;
    @BindView(R.id.et_phone_number)
    public EditText etPhoneNumber;
    @BindView(R.id.tv_2)
    public TextView tvOldPwd;
    @BindView(R.id.et_phone_pwd)
    public EditText etPhonePwd;
    @BindView(R.id.img_is_shown)
    public ImageView imgIsShown;
    @BindView(R.id.tv_new_pwd)
    public TextView tvNewPwd;
    @BindView(R.id.et_new_pwd)
    public EditText etNewPwd;
    @BindView(R.id.img_is_shown_new)
    public ImageView imgIsShownNew;
    @BindView(R.id.cons_new_pwd)
    public ConstraintLayout consNewPwd;
    @BindView(R.id.tv_confirm)
    public TextView tvConfirm;
    @BindView(R.id.btn_ok)
    public Button btnOk;
    @BindView(R.id.viewswitcher)
    public ViewSwitcher viewswitcher;

    public AccountSafetyPresenter presenter;
    /**
     * Read from the intent, and 0 when the extra is absent. Any value other than 0 or 1 gets the
     * change layout but, like 0, is sent without the old password.
     */
    public int type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    public void initView() {
        imgMore.setVisibility(View.INVISIBLE);
        type = getIntent().getIntExtra("type", 0);
        etPhoneNumber.setText(getIntent().getStringExtra("phone"));
        if (type == 0) {
            tvTitle.setText("设置密码");
            tvOldPwd.setVisibility(View.GONE);
            etPhonePwd.setVisibility(View.GONE);
            imgIsShown.setVisibility(View.GONE);
        } else {
            tvTitle.setText("修改密码");
        }
    }

    @Override
    public void initData() {
        presenter = new AccountSafetyPresenter();
        presenter.attachView(this);
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.img_back, R.id.img_is_shown, R.id.img_is_shown_new, R.id.tv_confirm, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
            // btn_ok closes the screen just as back does.
            case R.id.btn_ok:
                finish();
                break;
            case R.id.img_is_shown:
                togglePwd(etPhonePwd, imgIsShown);
                break;
            case R.id.img_is_shown_new:
                togglePwd(etNewPwd, imgIsShownNew);
                break;
            case R.id.tv_confirm:
                // The checks run in order, so an empty old password is reported before an empty
                // new one. Only type 1 needs the old password, since type 0 hides that row.
                if (type == 1 && etPhonePwd.getText().length() == 0) {
                    AppUtils.showShortToast(this, "旧密码不能为空");
                } else if (etNewPwd.getText().length() == 0) {
                    AppUtils.showShortToast(this, "新密码不能为空");
                } else {
                    ModifyPwdRequestData data = new ModifyPwdRequestData();
                    // The old password is added only in change mode, so a first-time set sends
                    // just the new password and the token.
                    if (type == 1) {
                        data.setOld_pwd(etPhonePwd.getText().toString());
                    }
                    data.setPwd(etNewPwd.getText().toString());
                    data.setKanToken(AppUtils.getKanToken());
                    presenter.submit(editPwdUrl, data.getParams());
                }
                break;
        }
    }

    public void togglePwd(EditText editText, ImageView eye) {
        // The input type is the only state kept: only the exact visible-password value counts as
        // shown. Any other current type counts as hidden, so the first tap reveals the text.
        // Hiding sets CLASS_TEXT with the PASSWORD variation, while showing sets the bare
        // variation with no class.
        if (editText.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            eye.setImageResource(R.mipmap.pwd_not_shown);
        } else {
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            eye.setImageResource(R.mipmap.pwd_shown);
        }
    }

    @Override
    public void onRequestSuccess(String data, String url) {
        if (editPwdUrl.equals(url)) {
            // Malformed JSON, or a null result that fails on getCode, lands in the catch and shows
            // a generic toast instead of crashing.
            try {
                BaseMessageModel result = AppUtils.gson.fromJson(data, BaseMessageModel.class);
                if (result.getCode() == 200) {
                    // Child 1 replaces the form. Any other code leaves the form in place and shows
                    // the server's error text.
                    viewswitcher.setDisplayedChild(1);
                } else {
                    AppUtils.showShortToast(this, result.getError());
                }
            } catch (Exception e) {
                AppUtils.showShortToast(this, "出错了");
            }
        }
    }

    @Override
    public void onRequestError() {
        AppUtils.showShortToast(this, getResources().getString(R.string.net_error));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in initData.
        presenter.detachView();
    }
}
