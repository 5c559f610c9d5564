/*
 * Drives the account and security screen: initData attaches a presenter, posts the stored token to
 * account_security and closes the screen when the saved login flag is not true. The parsed reply
 * is kept in accountDetail and fills the phone, password and WeChat labels; the password and
 * WeChat rows read the same object to pick the next screen or to offer unbinding. Confirming the
 * unbind dialog posts cancel_band, and that reply only surfaces as a toast of the server's error
 * text.
 */
package cn.prirenia.niupianwang.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.requestdatamodel.AccountSafetyRequestData;
import cn.prirenia.niupianwang.requestdatamodel.BaseRequestData;
import cn.prirenia.niupianwang.resultdatamodel.AccountDetailData;
import cn.prirenia.niupianwang.resultdatamodel.BaseMessageModel;

import app.net.api.HttpApi;
import app.presenter.AccountSafetyPresenter;
import app.common.AppUtils;
import app.ui.widget.ConfirmDialog;

/**
 * Shows the phone, password and WeChat binding state and offers WeChat unbinding. Both network
 * replies arrive in onRequestSuccess and are told apart by request URL.
 */
public class AccountSafetyActivity extends BaseActivity implements HttpApi.HttpBasicOps {

    @BindView(R.id.img_back)
    public ImageView imgBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_phone_num)
    public TextView tvPhoneNum;
    @BindView(R.id.cons_phone)
    public ConstraintLayout consPhone;
    @BindView(R.id.tv_pwd)
    public TextView tvPwd;
    @BindView(R.id.cons_pwd)
    public ConstraintLayout consPwd;
    @BindView(R.id.tv_account_name)
    public TextView tvAccountName;
    @BindView(R.id.cons_wechat)
    public ConstraintLayout consWechat;
    @BindView(R.id.tv_delete_account)
    public TextView tvDeleteAccount;
    @BindView(R.id.img_more)
    public ImageView imgMore;

    /**
     * Stays null until the account_security reply parses, and holds no data when the server
     * refused it. The password and WeChat rows in onViewClicked do nothing until it holds data.
     */
    public AccountDetailData accountDetail;
    /**
     * Created in initData; showUnbindDialog also submits through it, so it must exist before any
     * dialog is confirmed.
     */
    public AccountSafetyPresenter requester;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_safety;
    }

    @Override
    public void initView() {
        tvTitle.setText("账号与安全");
        imgMore.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initData() {
        // The presenter gets this activity, which implements HttpApi.HttpBasicOps, before the
        // first request is submitted.
        requester = new AccountSafetyPresenter();
        requester.attachView(this);
        BaseRequestData data = new AccountSafetyRequestData();
        data.setKanToken(AppUtils.getKanToken());
        requester.submit("https://www.videohub.example/Small/SmallComment/account_security", data.getParams());

        // Runs after the request has already been submitted, so a logged-out user still triggers
        // the account_security call before the screen closes.
        if (!AppUtils.getBooleanDefaultFalse("isLogin")) {
            finish();
        }
    }


    @Override
    public void initListener() {

    }

    /**
     * isShowCancel controls the cancel button. Confirming sends cancel_band with type "wx", and
     * the reply is handled in onRequestSuccess.
     */
    public void showUnbindDialog(String title, String msg , boolean isShowCancel) {
        final ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.initView();
        dialog.setConfirmTextColor(R.color.color_52c41a);
        dialog.setTitle(title);
        dialog.setContent(msg);
        dialog.setCancelVisible(isShowCancel);
        dialog.show();
        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                // The dialog is closed before the request is built, so a later failure leaves no
                // dialog open.
                dialog.dismiss();
                BaseRequestData data = new AccountSafetyRequestData();
                data.setKanToken(AppUtils.getKanToken());
                data.setType("wx");
                // The reply comes back through onRequestSuccess under this exact URL, so the string must
                // match the one compared there.
                requester.submitWithCallback("https://www.videohub.example/Small/SmallComment/cancel_band", data.getParams());
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
    }


    @Override
    public void onRequestSuccess(final String result, String url) {
        if ("https://www.videohub.example/Small/SmallComment/cancel_band".equals(url)) {
            try {
                final BaseMessageModel model = AppUtils.gson.fromJson(result, BaseMessageModel.class);
                // The toast is posted to the main thread, so this branch works even if the
                // callback arrives on another thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Shows the server's error text for any parsed reply; the labels are not
                        // refreshed here, so the WeChat row keeps its previous text.
                        AppUtils.showShortToast(AccountSafetyActivity.this, model.getError());
                    }
                });
            } catch (Exception e) {
            }
        }else if ("https://www.videohub.example/Small/SmallComment/account_security".equals(url)) {
            try {
                accountDetail = AppUtils.gson.fromJson(result, AccountDetailData.class);
                tvPhoneNum.setText(accountDetail.getData().getList().getPhone_num());
                // A null or empty pwd shows 未设置 (not set); any other text shows 修改密码 (change
                // password).
                if (accountDetail.getData().getList().getPwd() == null || accountDetail.getData().getList().getPwd().length() <= 0) {
                    tvPwd.setText("未设置");
                } else {
                    tvPwd.setText("修改密码");
                }
                // Only wx equal to 1 shows 未绑定 (not bound); any other value, such as 0 or 2, shows
                // 已绑定 (bound).
                if (accountDetail.getData().getList().getWx() == 1) {
                    tvAccountName.setText("未绑定");
                } else {
                    tvAccountName.setText("已绑定");
                }
            } catch (Exception e) {
                AppUtils.showShortToast(this, "获取信息失败");
            }
        }

    }



    @Override
    public void onRequestError() {

    }

    @OnClick({R.id.img_back, R.id.cons_phone, R.id.cons_pwd, R.id.cons_wechat, R.id.tv_delete_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.cons_phone:
                Intent intent = new Intent(this, SetPhoneActivity.class);
                startActivity(intent);
                break;
            case R.id.cons_pwd:
                // Until the account reply has been read there is nothing to show or change.
                if (accountDetail == null || accountDetail.getData() == null) break;
                // No password yet opens ModifyPwdActivity with type 0, otherwise with type 1; both
                // pass the phone number from the same reply.
                if (TextUtils.isEmpty(accountDetail.getData().getList().getPwd())) {
                    startActivity(new Intent(this, ModifyPwdActivity.class).putExtra("type", 0).putExtra("phone", accountDetail.getData().getList().getPhone_num()));
                } else {
                    startActivity(new Intent(this, ModifyPwdActivity.class).putExtra("type", 1).putExtra("phone", accountDetail.getData().getList().getPhone_num()));
                }
                break;
            case R.id.cons_wechat:
                // Only offered when wx is not 1, matching the label shown as bound; the dialog is
                // opened without its cancel button.
                if (accountDetail != null && accountDetail.getData() != null && accountDetail.getData().getList().getWx() != 1) {
                    showUnbindDialog("提示", "是否解绑当前微信？", false);
                }
                break;
            // Bound to a click but performs nothing.
            case R.id.tv_delete_account:
                break;
            default:
                break;
        }
    }

}
