/*
 * Shows the details of one wallet transaction: initData takes the entry passed in the starting
 * Intent and writes its fields into the bound text views, and the back button closes the screen.
 * Views are injected through the @BindView fields, so they must be bound before initView and
 * initData use them.
 */
package cn.prirenia.niupianwang.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.AppUtils;
import app.net.api.HttpApi;
import app.presenter.WalletDetailPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.resultdatamodel.WalletListData;

public class WalletDetailActivity extends BaseActivity implements HttpApi.HttpBasicOps {

    @BindView(R.id.img_back)
    public ImageView imgBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.img_more)
    public ImageView imgMore;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_amount)
    public TextView tvAmount;
    @BindView(R.id.tv_status)
    public TextView tvStatus;
    @BindView(R.id.tv_number)
    public TextView tvNumber;
    @BindView(R.id.tv_use)
    public TextView tvUse;
    @BindView(R.id.tv_feiyong_leixing)
    public TextView tvFeiyongLeixing;
    @BindView(R.id.tv_pay_way)
    public TextView tvPayWay;
    @BindView(R.id.tv_deal_time)
    public TextView tvDealTime;

    /**
     * The transaction being shown, read from the Intent extra "data", so the sender must put a
     * serializable ListBean under that key.
     */
    public WalletListData.DataBean.ListBean listBean;

    public WalletDetailPresenter presenter;

    @Override
    public void initView() {
        // INVISIBLE rather than GONE hides the button while keeping its space in the header
        // layout.
        imgMore.setVisibility(View.INVISIBLE);
        tvTitle.setText("交易详情");
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        presenter = new WalletDetailPresenter();
        presenter.attachView(this);
        // The cast requires the extra to be a ListBean, and the following lines use it directly,
        // so the extra must be present.
        listBean = (WalletListData.DataBean.ListBean) getIntent().getSerializableExtra("data");
        tvName.setText(listBean.getUser_nicename());
        // Appending an empty string turns the value into a String whatever its type, so setText
        // never receives a number that it would read as a string resource id.
        tvAmount.setText(listBean.getMoney() + "");
        tvStatus.setText(listBean.getS_name());
        tvNumber.setText(listBean.getFlowid() + "");
        tvUse.setText(listBean.getMoney_explain());
        tvFeiyongLeixing.setText(listBean.getName());
        tvPayWay.setText(listBean.getPay_type());
        tvDealTime.setText(AppUtils.formatDateFromSeconds(listBean.getAddtime()));
    }

    @Override
    public void onRequestSuccess(String response, String url) {
        
    }

    @Override
    public void onRequestError() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_detail;
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        // Finishing the activity returns to whichever screen started it.
        finish();
    }
}
