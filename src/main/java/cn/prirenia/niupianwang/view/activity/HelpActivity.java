/*
 * Shows the about-and-help screen: a back button, entries that open fixed web pages in
 * WebViewActivity, a hotline call and an update check. Clicks reach onViewClicked through the view
 * bindings. The update check goes through FilePresenter, whose reply lands in onRequestSuccess and
 * may open a confirm dialog. The call and the APK download both check runtime permissions first;
 * if any is denied they request it, and onRequestPermissionsResult repeats the same action once
 * every result is granted. newVersion carries the version name from the check reply to the
 * download, so the download only has a real name after a successful check.
 */
package cn.prirenia.niupianwang.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.requestdatamodel.BaseRequestData;
import cn.prirenia.niupianwang.requestdatamodel.HelpRequestData;
import cn.prirenia.niupianwang.resultdatamodel.UpdateDataModel;

import app.net.api.HttpApi;
import app.presenter.FilePresenter;
import app.common.AppUtils;
import app.core.base.util.ApkDownloader;
import app.ui.widget.ConfirmDialog;

import java.util.List;

public class HelpActivity extends BaseActivity implements HttpApi.HttpBasicOps {

    @BindView(R.id.img_back)
    public ImageView imgBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.img_more)
    public ImageView imgMore;
    @BindView(R.id.tv_version)
    public TextView tvVersion;
    @BindView(R.id.tv_protocol)
    public TextView tvProtocol;
    @BindView(R.id.tv_private)
    public TextView tvPrivate;
    @BindView(R.id.tv_integral)
    public TextView tvIntegral;
    @BindView(R.id.tv_how_to_earn)
    public TextView tvHowToEarn;
    @BindView(R.id.tv_cooperation)
    public TextView tvCooperation;
    @BindView(R.id.tv_service)
    public TextView tvService;

    /**
     * Created and attached in initData so that replies to submit calls come back to this
     * activity's onRequestSuccess; the update entry uses it.
     */
    public FilePresenter presenter;
    /**
     * Set only when a check reply reports a newer build, and then used to build both the download
     * path and the saved file name.
     */
    public String newVersion = "";
    /**
     * Passed to AppUtils.getDeniedPermissions before a download starts; request code 66 is used
     * when any of these is missing.
     */
    public String[] installPermissions = {Manifest.permission.REQUEST_INSTALL_PACKAGES};
    /**
     * Checked in callHotline; request code 88 is used when this is missing.
     */
    public String[] callPermissions = {Manifest.permission.CALL_PHONE};

    @Override
    public int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    public void initView() {
        tvTitle.setText("关于影视站与帮助");
        imgMore.setVisibility(View.INVISIBLE);

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        presenter = new FilePresenter();
        presenter.attachView(this);
        // Prefixes the installed version name with "V", so a version name of 1.2.0 is shown as
        // V1.2.0.
        tvVersion.setText("V" + AppUtils.getVersionName(this));
    }

    /**
     * tv_update is in this list even though no field is bound to it; the binding class attaches a
     * click listener to it for this method only.
     */
    @OnClick({R.id.img_back, R.id.tv_protocol, R.id.tv_private, R.id.tv_integral, R.id.tv_how_to_earn, R.id.tv_cooperation, R.id.tv_service, R.id.tv_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_protocol:
                // Every web entry sends the page address under "url" and marks the caller with
                // "from" set to "help".
                startActivity(new Intent(this, WebViewActivity.class).putExtra("url", "https://www.videosite.example/yx.html").putExtra("from", "help"));
                break;
            case R.id.tv_private:
                startActivity(new Intent(this, WebViewActivity.class).putExtra("url", "https://www.videosite.example/ys.html").putExtra("from", "help"));
                break;
            case R.id.tv_integral:
                startActivity(new Intent(this, WebViewActivity.class).putExtra("url", "https://www.videosite.example/jf.html").putExtra("from", "help"));
                break;
            case R.id.tv_how_to_earn:
                startActivity(new Intent(this, WebViewActivity.class).putExtra("url", "https://www.videosite.example/jz.html").putExtra("from", "help"));
                break;
            case R.id.tv_cooperation:
                startActivity(new Intent(this, WebViewActivity.class).putExtra("url", "https://www.videosite.example/ah.html").putExtra("from", "help"));
                break;
            case R.id.tv_service:
                callHotline();
                break;
            case R.id.tv_update:
                // The type is set before getParams so the value is part of the parameters sent;
                // the reply arrives later in onRequestSuccess.
                BaseRequestData requestData = new HelpRequestData();
                requestData.setType("2");
                presenter.submit("https://apis.videoapp.example/Client/Index/app_check_version", requestData.getParams());
                break;
            default:
                break;
        }
    }

    /**
     * If any call permission is denied, only the denied ones are requested with code 88. The grant
     * result then calls this method again, and this time the check passes and the number is
     * dialled directly with ACTION_CALL, not just shown in the dialer.
     */
    public void callHotline() {
        // 88 is the request code for the call permission
        if (AppUtils.getDeniedPermissions(callPermissions, this).size() > 0) {
            AppUtils.requestPermissions(AppUtils.getDeniedPermissions(callPermissions, this), this, 88);
        } else {
            // If the platform still refuses the call, the SecurityException is caught and nothing
            // is shown to the user.
            try {
                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + "4000000000");
                intent.setData(data);
                startActivity(intent);
            } catch (SecurityException e) {
            }
        }
    }

    @Override
    public void onRequestSuccess(String result, String url) {
        // Only the version-check reply is handled; a reply for any other URL is ignored.
        if ("https://apis.videoapp.example/Client/Index/app_check_version".equals(url)) {
            UpdateDataModel updateDataModel = AppUtils.gson.fromJson(result, UpdateDataModel.class);
            // A reply whose code is not 200 produces no dialog and no toast.
            if (updateDataModel.getCode() == 200) {
                // Compares the server build number with the installed version code. For example,
                // build 15 against installed 14 opens the dialog, while 14 against 14 shows the
                // already-latest toast.
                if (updateDataModel.getData().getList().getBuild() > AppUtils.getVersionCode(this)) {
                    // The dialog is shown before newVersion is assigned. This works because its
                    // confirm handler reads newVersion only when the user taps, which happens
                    // later.
                    showUpdateDialog("提示", "有新版本" + updateDataModel.getData().getList().getVersion() + "可用，是否更新?", false);
                    newVersion = updateDataModel.getData().getList().getVersion();
                } else {
                    AppUtils.showShortToast(this, "当前版本已是最新");
                }
            }
        }
    }

    @Override
    public void onRequestError() {

    }

    /**
     * Builds a ConfirmDialog, shows it, then attaches the listener. Confirm either requests the
     * install permission (code 66) or starts the download, and closes the dialog in both cases.
     * Cancel only closes it.
     */
    public void showUpdateDialog(String title, String content, final boolean cancelVisible) {
        final ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.initView();
        dialog.setConfirmTextColor(R.color.color_fea406);
        dialog.setTitle(title);
        dialog.setContent(content);
        dialog.setCancelVisible(cancelVisible);
        dialog.show();
        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                // 66 is the request code for the install permission
                List<String> deniedPermissions = AppUtils.getDeniedPermissions(installPermissions, HelpActivity.this);
                if (deniedPermissions.size() > 0) {
                    AppUtils.requestPermissions(deniedPermissions, HelpActivity.this, 66);
                } else {
                    // The whole download step here is constructing ApkDownloader with the
                    // application context, a URL and a file name, both built from newVersion. No
                    // reference to it is kept.
                    new ApkDownloader(getApplicationContext(), "https://www.videosite.example/影视站_" + newVersion + ".apk", "影视站_" + newVersion + ".apk");
                }
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
    }

    /**
     * For each request code, a single denied result shows a toast and stops. Otherwise the pending
     * action runs again: the download for 66, the call for 88. An empty grantResults array
     * contains no denied entry, so it also goes on to the action.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 66) {
            for (int i : grantResults) {
                if (i == PackageManager.PERMISSION_DENIED) {
                    AppUtils.showShortToast(this, "权限未授予");
                    return;
                }
            }
            new ApkDownloader(getApplicationContext(), "https://www.videosite.example/影视站_" + newVersion + ".apk", "影视站_" + newVersion + ".apk");
        }
        // The two codes differ, so at most one of these branches runs for a given result.
        if (requestCode == 88) {
            for (int i : grantResults) {
                if (i == PackageManager.PERMISSION_DENIED) {
                    AppUtils.showShortToast(this, "权限未授予");
                    return;
                }
            }
            callHotline();
        }
    }
}
