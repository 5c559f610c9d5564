/*
 * Shows the signed-in user's certification details in one of two ViewSwitcher layouts: child 0 for
 * a personal account and child 1 for an organisation, picked by the "type" intent extra. initData
 * sends the token to the user-info endpoint. onRequestSuccess parses that reply as ReInfoData or
 * ReCompanyInfoData according to authType and fills the matching text views. A parse failure falls
 * back to the server's error text. The modify button opens the capture screen with the same type
 * and closes this one.
 */
package cn.prirenia.niupianwang.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.OnClick;

import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.requestdatamodel.BaseRequestData;
import cn.prirenia.niupianwang.requestdatamodel.ReinfoRequestData;
import cn.prirenia.niupianwang.resultdatamodel.BaseMessageModel;
import cn.prirenia.niupianwang.resultdatamodel.ReCompanyInfoData;
import cn.prirenia.niupianwang.resultdatamodel.ReInfoData;

import app.net.api.HttpApi;
import app.presenter.ReInfoPresenter;
import app.common.AppUtils;

public class ReInfoActivity extends BaseActivity implements HttpApi.HttpBasicOps {

    @BindView(R.id.img_back)
    public ImageView imgBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.img_more)
    public ImageView imgMore;
    @BindView(R.id.tv_re_status)
    public TextView tvReStatus;
    @BindView(R.id.tv_re_category)
    public TextView tvReCategory;
    @BindView(R.id.tv_true_name)
    public TextView tvTrueName;
    @BindView(R.id.tv_job)
    public TextView tvJob;
    @BindView(R.id.tv_address_p)
    public TextView tvAddressP;
    @BindView(R.id.btn_modify_info)
    public Button btnModifyInfo;
    @BindView(R.id.viewswitcher)
    public ViewSwitcher viewswitcher;
    @BindView(R.id.tv_re_status_company)
    public TextView tvReStatusCompany;
    @BindView(R.id.tv_re_category_company)
    public TextView tvReCategoryCompany;
    @BindView(R.id.tv_company)
    public TextView tvCompany;
    @BindView(R.id.tv_leader_name)
    public TextView tvLeaderName;
    @BindView(R.id.tv_leader_phone)
    public TextView tvLeaderPhone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_re_info;
    }

    @Override
    public void initData() {

        requestPresenter = new ReInfoPresenter();
        requestPresenter.attachView(this);
        BaseRequestData requestData = new ReinfoRequestData();
        requestData.setKanToken(AppUtils.getKanToken());
        requestPresenter.submit("https://api.portal.example/Client/Authentication/get_user_info", requestData.getParams());
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {

        tvTitle.setText("认证信息");
        imgMore.setVisibility(View.INVISIBLE);
        // A missing extra gives 0, the personal layout; any non-zero value shows the organisation
        // layout.
        authType = getIntent().getIntExtra("type", 0);
        if (authType == 0) {
            viewswitcher.setDisplayedChild(0);
        }else {
            viewswitcher.setDisplayedChild(1);
        }
    }

    @Override
    public void onRequestSuccess(String result, String url) {

        if (!"https://api.portal.example/Client/Authentication/get_user_info".equals(url)) return;

        try {
            // Both models are read from the same endpoint; authType from the intent, not any field
            // of the reply, decides which one is used.
            if (authType == 0) {
                ReInfoData reInfoData = AppUtils.gson.fromJson(result, ReInfoData.class);
                // A reply that parses but has another code leaves the text views as the layout set
                // them and shows no message.
                if (reInfoData.getCode() == 200) {

                    // A null data or list object throws here and is handled by the catch below.
                    tvReStatus.setText(reInfoData.getData().getList().getStatus());

                    // Rank id "3" is labelled organisation certification; any other value, null
                    // included, is labelled personal.
                    if ("3".equals(reInfoData.getData().getList().getKqy_rank_id())) {
                        tvReCategory.setText("机构认证");
                    }else {
                        tvReCategory.setText("个人认证");
                    }

                    tvTrueName.setText(reInfoData.getData().getList().getReal_name());
                    tvJob.setText(reInfoData.getData().getList().getProfessionname());
                    // Province and city are joined by one space; a null part prints as "null"
                    // through string concatenation.
                    tvAddressP.setText(reInfoData.getData().getList().getProvince() + " " + reInfoData.getData().getList().getCity());
                }
            }else {

                ReCompanyInfoData reCompanyInfoData = AppUtils.gson.fromJson(result, ReCompanyInfoData.class);
                if (reCompanyInfoData.getCode() == 200) {

                    tvReStatusCompany.setText(reCompanyInfoData.getData().getList().getStatus());

                    if ("3".equals(reCompanyInfoData.getData().getList().getKqy_rank_id())) {
                        tvReCategoryCompany.setText("机构认证");
                    }else {
                        tvReCategoryCompany.setText("个人认证");
                    }

                    tvCompany.setText(reCompanyInfoData.getData().getList().getCompanyname());
                    tvLeaderName.setText(reCompanyInfoData.getData().getList().getLegal_name());
                    tvLeaderPhone.setText(reCompanyInfoData.getData().getList().getLegal_tel());
                }
            }

        }catch (Exception e) {
            // On a parse or missing-field failure, the body is read again as BaseMessageModel and
            // its error text is shown; a body that is no message at all shows the network error.
            try {
                AppUtils.showShortToast(this, AppUtils.gson.fromJson(result, BaseMessageModel.class).getError());
            } catch (Exception notMessage) {
                AppUtils.showShortToast(this, getResources().getString(R.string.net_error));
            }
        }

    }

    @Override
    public void onRequestError() {
        // Transport failures show a fixed text, while unreadable bodies in the catch above use the
        // net_error resource.
        AppUtils.showShortToast(this, "网络错误");
    }

    @OnClick({R.id.img_back, R.id.btn_modify_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_modify_info:
                // The capture screen gets the same type so it opens for the same kind of
                // certification, and finishing here keeps this screen out of the back stack.
                startActivity(new Intent(this, RecognizationCaputureActivity.class)
                        .putExtra("type", authType)
                        .putExtra("hasBeenRecognized", true));
                finish();
                break;
            default:
                break;
        }
    }

    public ReInfoPresenter requestPresenter;
    public int authType;//0 个人认证    1 机构认证
}
