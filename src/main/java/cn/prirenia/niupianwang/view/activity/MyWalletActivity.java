/*
 * Shows the wallet balance and the first page of money-flow entries, fetched by two requests that
 * initData sends through one presenter. onRequestSuccess tells the replies apart by URL. The
 * balance reply is kept in walletData and displayed, and the flow reply replaces the item list.
 * The withdraw button passes the kept balance on, and tapping an entry opens its detail screen
 * with the entry as an extra.
 */
package cn.prirenia.niupianwang.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.adapter.WalletItemAdapter;
import cn.prirenia.niupianwang.requestdatamodel.MyWalletRequestData;
import cn.prirenia.niupianwang.resultdatamodel.WalletData;
import cn.prirenia.niupianwang.resultdatamodel.WalletListData;

import com.umeng.analytics.MobclickAgent;

import app.lib.common.base.ItemAdapterBase;
import app.net.api.HttpApi;
import app.presenter.UploadPresenter;
import app.common.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class MyWalletActivity extends BaseActivity implements HttpApi.HttpBasicOps,
        ItemAdapterBase.ItemClickListener<WalletListData.DataBean.ListBean> {

    @BindView(R.id.img_back)
    public ImageView imgBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.img_more)
    public ImageView imgMore;
    @BindView(R.id.tv_amount)
    public TextView tvAmount;
    @BindView(R.id.btn_withdraw)
    public Button btnWithdraw;
    @BindView(R.id.tv_all)
    public TextView tvAll;
    @BindView(R.id.recycler_wallet)
    public RecyclerView recyclerWallet;

    public WalletItemAdapter itemAdapter;
    public UploadPresenter presenter;
    /**
     * Two request objects are used so that the page, count and type parameters go only with the
     * flow request and never with the balance request.
     */
    public MyWalletRequestData balanceRequest = new MyWalletRequestData(), flowRequest = new MyWalletRequestData();

    public List<WalletListData.DataBean.ListBean> itemList = new ArrayList<>();
    /**
     * Stays null until the balance reply arrives, which is why the withdraw handler checks it
     * before use.
     */
    public WalletData walletData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    public void initView() {
        tvTitle.setText("我的钱包");
        imgMore.setVisibility(View.INVISIBLE);

    }

    @Override
    public void initListener() {
        // itemAdapter is created in initData, so this relies on initData having run first.
        itemAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        presenter = new UploadPresenter();
        presenter.attachView(this);

        balanceRequest.setKanToken(AppUtils.getKanToken());
        presenter.submit("https://www.media.example/Small/SmallComment/get_my_money", balanceRequest.getParams());

        flowRequest.setKanToken(AppUtils.getKanToken());
        // Only the first page of 15 entries is requested.
        flowRequest.setPage("1");
        flowRequest.setNum("15");
        flowRequest.setType("1");
        // The two replies may arrive in either order, and each one touches only its own view or
        // list.
        presenter.submit("https://www.media.example/Small/SmallComment/get_money_flow", flowRequest.getParams());

        itemAdapter = new WalletItemAdapter(itemList, this);
        recyclerWallet.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerWallet.setAdapter(itemAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is detached so that replies are no longer delivered to this activity after
        // it is destroyed.
        presenter.detachView();
    }

    @OnClick({R.id.img_back, R.id.btn_withdraw, R.id.tv_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_withdraw:
                // Until a balance reply with data has come, there is no balance to pass on.
                if (walletData == null || walletData.getData() == null || walletData.getData().getList() == null) {
                    break;
                }
                startActivity(new Intent(this, WithdrawActivity.class)
                        .putExtra("money", walletData.getData().getList().getMoney()));
                break;
            case R.id.tv_all:
                break;
        }
    }

    @Override
    public void onRequestError() {

    }

    @Override
    public void onRequestSuccess(String result, String url) {
        try {
            if ("https://www.media.example/Small/SmallComment/get_my_money".equals(url)) {
                walletData = AppUtils.gson.fromJson(result, WalletData.class);
                // A reply without data or list throws here and is caught below. walletData is
                // already assigned at that point, but the withdraw check still blocks because its
                // data or list is null.
                tvAmount.setText(walletData.getData().getList().getMoney());
            } else if ("https://www.media.example/Small/SmallComment/get_money_flow".equals(url)) {
                WalletListData data = AppUtils.gson.fromJson(result, WalletListData.class);
                // Each flow reply replaces the whole list rather than appending to it.
                itemList.clear();
                itemList.addAll(data.getData().getList());
                itemAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            AppUtils.showShortToast(this, getResources().getString(R.string.net_error));
            MobclickAgent.reportError(this, e.getMessage());
        }
    }

    @Override
    public void onItemClick(View v, WalletListData.DataBean.ListBean data, int pos) {
        // The entry object itself goes into the Intent, so ListBean has to be Serializable or
        // Parcelable for this putExtra call.
        startActivity(new Intent(this, WalletDetailActivity.class)
                .putExtra("data", data));
    }
}
