/*
 * Shows the personal settings page and acts on taps: it opens the account, profile, help and
 * verification screens, and asks for confirmation before opening the app's system settings page,
 * clearing the image cache or logging out. initData fills the rows from the launch intent's type
 * extra, the cache size, the notification permission and the stored data-usage alert flag.
 * showConfirmDialog uses one integer to choose what its confirm button does. The logout branch
 * clears the stored login data and restarts MainActivity as the only activity in its task.
 */
package cn.prirenia.niupianwang.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.view.customview.SwitchButton;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKit;

import app.common.AppUtils;
import app.net.api.HttpApi;
import app.presenter.PersonalSettingsPresenter;
import app.ui.widget.ConfirmDialog;

/**
 * 个人设置
 */
public class SettingsActivity extends BaseActivity implements HttpApi.HttpBasicOps, SwitchButton.CheckCallBack {

    /**
     * Replies reach onRequestSuccess and onRequestError, which are both empty, so nothing on
     * screen changes when a request returns.
     */
    public PersonalSettingsPresenter presenter;

    @BindView(R.id.img_back)
    public ImageView imgBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.img_more)
    public ImageView imgMore;
    @BindView(R.id.cons_clear_cache)
    public ConstraintLayout consClearCache;
    @BindView(R.id.tv_cache_size)
    public TextView tvSize;
    @BindView(R.id.cons_account)
    public ConstraintLayout consAccount;
    @BindView(R.id.cons_userinfo)
    public ConstraintLayout consUser;
    @BindView(R.id.cons_help)
    public ConstraintLayout consHelp;
    @BindView(R.id.cons_liuliang)
    public ConstraintLayout consLiuliang;
    @BindView(R.id.cons_logout)
    public ConstraintLayout consLogout;
    @BindView(R.id.cons_message)
    public ConstraintLayout consMessage;
    @BindView(R.id.tv_notification_enable)
    public TextView tvEnable;
    @BindView(R.id.cons_authenticate)
    public ConstraintLayout consAuthenticate;
    @BindView(R.id.tv_recognition)
    public TextView tvRecognition;

    /**
     * Result of the last notification permission check made by updateNotificationStatus.
     */
    public boolean notificationEnabled;
    /**
     * Replaced in initData by the launch intent's type extra; the strings "3" and "4" choose both
     * the row label and where a tap on the verification row leads.
     */
    public String authStatus = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }

    @BindView(R.id.switch_btn)
    public SwitchButton switchBtn;

    @Override
    public void initListener() {
        // The activity itself receives switch changes through onCheckChanged.
        switchBtn.setCheckCallBack(this);
    }

    @Override
    public void initView() {
        tvTitle.setText("设置");
        imgMore.setVisibility(View.INVISIBLE);
    }

    public void updateNotificationStatus() {
        // Checked again on each call rather than kept, since the permission can be changed outside
        // the app.
        notificationEnabled = AppUtils.areNotificationsEnabled(this);
        if (!notificationEnabled) {
            tvEnable.setText("未开启");
        } else {
            tvEnable.setText("已开启");
        }
    }

    @Override
    public void onCheckChanged(boolean isChecked) {
        // 流量提醒
        AppUtils.saveBooleanPref(isChecked, "isMobileNetOpen", this);
        // Written under isMobileNetOpen, the same key initData reads with a default of true.
        AppUtils.showShortToast(this, isChecked ? "流量提醒已开" : "流量提醒已关");
    }

    @OnClick({R.id.img_back, R.id.cons_clear_cache, R.id.cons_account, R.id.cons_userinfo, R.id.cons_help, R.id.cons_liuliang, R.id.cons_logout, R.id.cons_message, R.id.cons_authenticate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.cons_userinfo:
                if (!AppUtils.isFastClick())
                    startActivity(new Intent(this, UserInfoActivity.class));
                break;
            case R.id.cons_account:
                if (!AppUtils.isFastClick())
                    startActivity(new Intent(this, AccountSafetyActivity.class));
                break;
            // The data-alert row has no tap action; the alert is toggled only through switchBtn.
            case R.id.cons_liuliang:
                break;
            case R.id.cons_clear_cache:
                if (!AppUtils.isFastClick())
                    showConfirmDialog("清空缓存", "清空缓存后，之前已经看过视频或图片等，均需要耗费流量重新加载。", true, 1);
                break;
            case R.id.cons_help:
                if (!AppUtils.isFastClick())
                    startActivity(new Intent(this, HelpActivity.class));
                break;
            case R.id.cons_logout:
                // Without braces this if is the whole body of the fast-click check, so the dialog
                // needs both a non-fast click and a stored isLogin of true; when logged out the
                // tap does nothing.
                if (!AppUtils.isFastClick())
                    if (AppUtils.getBooleanDefaultFalse("isLogin")) {
                        showConfirmDialog("退出登录", "确认退出当前登录的账号吗？", true, 2);
                    }
                break;
            case R.id.cons_message:
                if (!AppUtils.isFastClick())
                    showConfirmDialog("通知状态栏权限", "请到手机系统的“设置”-“通知管理”中开启或关闭通知", true, 0);
                break;
            case R.id.cons_authenticate:
                if (!AppUtils.isFastClick()) {
                    // Status "3" opens ReInfoActivity with type 1 and "4" with type 0; any other
                    // value, null included, falls through to AuthenticateActivity.
                    if ("3".equals(authStatus) || "4".equals(authStatus)) {
                        startActivity(new Intent(SettingsActivity.this, ReInfoActivity.class)
                                .putExtra("type", "3".equals(authStatus) ? 1 : 0));
                        // Returning here keeps the AuthenticateActivity start below from also
                        // running.
                        return;
                    }
                    startActivity(new Intent(this, AuthenticateActivity.class));
                }
                break;
        }
    }

    @Override
    public void onRestart() {
        // Coming back from the system settings page opened by the type 0 dialog goes through
        // onRestart, so the label picks up any permission change made there.
        super.onRestart();
        // 重启时刷新通知状态说明
        updateNotificationStatus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void initData() {
        // getStringExtra gives null when the extra is absent; the literal-first equals calls then
        // yield false and the row shows the unverified label.
        authStatus = getIntent().getStringExtra("type");
        if ("3".equals(authStatus) || "4".equals(authStatus)) {
            tvRecognition.setText("已认证");
        } else {
            tvRecognition.setText("未认证");
        }
        presenter = new PersonalSettingsPresenter();
        presenter.attachView(this);
        // The size is shown with an M suffix, e.g. a value of 12 reads "12M".
        tvSize.setText(AppUtils.getCacheSizeMb(this) + "M");
        updateNotificationStatus();
        boolean isMobileNetOpen = AppUtils.getBooleanDefaultTrue("isMobileNetOpen");
        // The switch shows the stored value, which defaults to true.
        switchBtn.setChecked(isMobileNetOpen);
    }

    @Override
    public void onRequestError() {

    }

    @Override
    public void onRequestSuccess(String data, String url) {

    }

    /**
     * type chooses the confirm action: 0 opens the app details settings page, 1 clears the Glide
     * cache, and any other value logs out. cancelVisible is passed straight to the dialog.
     */
    public void showConfirmDialog(String title, String content, boolean cancelVisible, int type) {
        final ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.initView();
        dialog.setConfirmTextColor(R.color.color_52c41a);
        dialog.setTitle(title);
        dialog.setContent(content);
        dialog.setCancelVisible(cancelVisible);
        dialog.show();
        // Only type 0 relabels the confirm button, and only after show, so the other types keep
        // the dialog's default text.
        if (type == 0) {
            dialog.setConfirmText("现在去");
        }
        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onCancel() {
                // Taps that arrive while the activity is finishing are ignored and the dialog is
                // left as it is.
                if (isFinishing()) {
                    return;
                }
                dialog.dismiss();
            }

            @Override
            public void onConfirm() {
                if (isFinishing()) {
                    return;
                }
                if (type == 0) { // 通知状态栏权限
                    dialog.dismiss();
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // The package-scheme Uri built from this app's package name points the system
                    // details page at this app.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                } else if (type == 1) { // 清缓存
                    dialog.dismiss();
                    AppUtils.clearGlideCache(SettingsActivity.this);
                    // The label is reset to 0M directly rather than measured again after the
                    // clear.
                    tvSize.setText("0M");
                } else { // 退出登录
                    dialog.dismiss();
                    // 此处是SDK退出登录方式，APP主要是进行登录状态的变更，原界面关闭返回首页
                    TIMManager.getInstance().logout(new TIMCallBack() {
                        // Only logged; the local logout below goes ahead either way.
                        @Override
                        public void onError(int i, String s) {
                            Log.e("im", "logouterror");
                        }

                        @Override
                        public void onSuccess() {
                            // 关闭时卸载IM的SDK
                            Log.e("im", "logoutsuccess");
                            TUIKit.unInit();
                        }
                    });
                    // The stored login data is cleared right after the IM logout is requested,
                    // without waiting for its callback, so the app is logged out locally even when
                    // the IM call fails.
                    AppUtils.saveStringPref("", "loginData", SettingsActivity.this);
                    AppUtils.saveBooleanPref(false, "isLogin", SettingsActivity.this);
                    AppUtils.saveStringPref("", "kan_token", SettingsActivity.this);
                    AppUtils.saveStringPref("", "sum_score", SettingsActivity.this);
                    Intent it = new Intent(SettingsActivity.this, MainActivity.class);
                    // CLEAR_TASK together with NEW_TASK drops every activity already in the task,
                    // so MainActivity starts alone and Back cannot return to the logged-in
                    // screens.
                    it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(it);
                    SettingsActivity.this.finish();
                }
            }
        });
    }

}
