/*
 * Shows two paged lists on two tabs, each filled from its own endpoint through one
 * UploadPresenter, and opens a detail screen when an item is tapped. initData sends the first
 * Enter/index request and shows the participate adapter, which matches tab 0. Tab selection,
 * pull-to-refresh and load-more all write the shared page counter into the one MyOrderRequestData
 * and submit. onRequestSuccess tells the replies apart by URL, ends whichever refresh or load
 * gesture is running, and then clears or appends the matching list. A has-more flag per tab stops
 * load-more once a reply reports that no pages are left.
 */
package cn.prirenia.niupianwang.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.adapter.MyOrderAdapter;
import cn.prirenia.niupianwang.adapter.MyParticipateOrderAdapter;
import cn.prirenia.niupianwang.requestdatamodel.MyOrderRequestData;
import cn.prirenia.niupianwang.resultdatamodel.MyOrderData;
import cn.prirenia.niupianwang.resultdatamodel.MyParticipateData;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.umeng.analytics.MobclickAgent;

import app.lib.common.base.ItemAdapterBase;
import app.net.api.HttpApi;
import app.presenter.UploadPresenter;
import app.common.AppUtils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own HTTP callback, tab listener, order-item click listener and refresh and load-more
 * listener, so every event on this screen arrives in this one object.
 */
public class MyOrderActivity extends BaseActivity implements HttpApi.HttpBasicOps, TabLayout.OnTabSelectedListener,
        ItemAdapterBase.ItemClickListener<MyOrderData.DataBean.ListBean>, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.img_back)
    public ImageView imgBack;
    @BindView(R.id.img_more)
    public ImageView imgMore;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_more)
    public TextView tvMore;
    @BindView(R.id.topbar)
    public TabLayout topbar;
    @BindView(R.id.recycler_)
    public RecyclerView recycler;
    @BindView(R.id.smart)
    public SmartRefreshLayout refreshLayout;

    /**
     * Lists handed to the adapters in initData. They are only changed in place with clear and
     * addAll and never replaced, so the adapters keep working on the same objects.
     */
    public List<MyOrderData.DataBean.ListBean> orderList = new ArrayList<>();
    public List<MyParticipateData.DataBean.ListBean> participateList = new ArrayList<>();
    /**
     * Reused for every request. Only the page changes after initData sets the token, so both
     * endpoints receive the same set of parameters.
     */
    public MyOrderRequestData requestData = new MyOrderRequestData();
    /**
     * Replies from this presenter arrive in onRequestSuccess together with the URL, and the URL is
     * how the two endpoints are told apart.
     */
    public UploadPresenter orderHttp;
    /**
     * One counter for both tabs. Selecting a tab or a refresh resets it to 1, and load-more raises
     * it before sending.
     */
    public int page = 1;
    /**
     * Set to false by a my_partime reply whose has value is 2. Only onRefresh on tab 1 sets it
     * back to true.
     */
    public boolean hasMoreOrder = true;
    /**
     * Set to false by a participate reply whose has value is 2. Only onRefresh on tab 0 sets it
     * back to true.
     */
    public boolean hasMoreParticipate = true;


    public MyOrderAdapter orderAdapter;
    public MyParticipateOrderAdapter participateAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    public void initView() {
        tvTitle.setText("我的业务");
        imgMore.setVisibility(View.INVISIBLE);

        // 下拉刷新
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
    }

    @Override
    public void initData() {
        orderHttp = new UploadPresenter();
        // Attaching makes this activity the callback target, which must happen before the first
        // submit.
        orderHttp.attachView(this);

        // The token is set once here and carried by every later request, because requestData is
        // reused.
        requestData.setKanToken(AppUtils.getKanToken());
        requestData.setPage(page + "");
        orderHttp.submit("https://api.service.example/Client/Enter/index", requestData.getParams());

        // Both adapters are built up front, so a tab switch only changes which one the
        // RecyclerView shows.
        orderAdapter = new MyOrderAdapter(orderList, this);
        participateAdapter = new MyParticipateOrderAdapter(participateList, this);

        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(participateAdapter);
    }

    @Override
    public void initListener() {
        topbar.addOnTabSelectedListener(this);
        // orderAdapter and participateAdapter must already exist here, which relies on initData
        // having run first. Order items go to onItemClick below, and participate items go to the
        // anonymous listener.
        orderAdapter.setOnItemClickListener(this);

        // 刷新事件
        refreshLayout.setOnRefreshListener(this);
        // 加载事件
        refreshLayout.setOnLoadMoreListener(this);



        participateAdapter.setOnItemClickListener(new ItemAdapterBase.ItemClickListener<MyParticipateData.DataBean.ListBean>() {
            @Override
            public void onItemClick(View v, MyParticipateData.DataBean.ListBean data, int pos) {
                // Participate items pass getPartime_id as the "id" extra, while order items pass
                // getId. Both open the same detail screen.
                startActivity(new Intent(MyOrderActivity.this, OutSourcingDetailActivity.class)
                        .putExtra("brand", data.getBrand())
                        .putExtra("id", data.getPartime_id()));
            }
        });
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }


    @Override
    public void onRequestError() {

    }

    @Override
    public void onRequestSuccess(String result, String url) {
        try {
            // The running gesture is ended before the reply is examined. This stops the spinner
            // even when the code is not 200, the list is null or parsing throws later.
            if (refreshLayout != null) {
                if (refreshLayout.getState() == RefreshState.Refreshing) {
                    refreshLayout.finishRefresh();
                } else if (refreshLayout.getState() == RefreshState.Loading) {
                    refreshLayout.finishLoadMore();
                }
            }
            // Only the my_partime URL is parsed as order data. Any other URL, including
            // Enter/index, goes to the participate branch.
            if ("https://api.service.example/Client/Partime/my_partime".equals(url)) {
                MyOrderData data = AppUtils.gson.fromJson(result, MyOrderData.class);
                if (data.getCode() == 200) {
                    // A has value of 2 marks the last page. After that, load-more on this tab
                    // shows a toast instead of sending.
                    if (data.getData().getHas() == 2) {
                        hasMoreOrder = false;
                    }
                    // page still holds the value sent with this request. Page 1 means a fresh load
                    // that replaces the list, and higher pages append.
                    if (page == 1) {
                        orderList.clear();
                    }
                    // A null list returns here, before the empty-state check and before the
                    // adapter is notified.
                    if (data.getData().getList() == null) {
                        return;
                    }
                    // The empty state appears only for an empty first page. For example, an empty
                    // page 3 calls hideLoadError and appends nothing.
                    if (page == 1 && data.getData().getList().size() == 0) {
                        showEmpty();
                    } else {
                        hideLoadError();
                    }
                    orderList.addAll(data.getData().getList());
                    orderAdapter.notifyDataSetChanged();
                }
            } else {
                // Follows the same steps as the order branch, but uses the participate list, flag
                // and adapter.
                MyParticipateData data = AppUtils.gson.fromJson(result, MyParticipateData.class);
                if (data.getCode() == 200) {
                    if (data.getData().getHas() == 2) {
                        hasMoreParticipate = false;
                    }
                    if (page == 1) {
                        participateList.clear();
                    }
                    if (data.getData().getList() == null) {
                        return;
                    }
                    if (page == 1 && data.getData().getList().size() == 0) {
                        showEmpty();
                    } else {
                        hideLoadError();
                    }
                    participateList.addAll(data.getData().getList());
                    participateAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            // Parse failures and null parts of the reply end up here. The handler shows the
            // generic network-error string and reports the message to analytics with a "myorder:"
            // prefix.
            AppUtils.showShortToast(this, getResources().getString(R.string.net_error));
            MobclickAgent.reportError(this, "myorder:" + e.getMessage());
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // A tab switch restarts at page 1 but leaves both has-more flags unchanged.
        page = 1;
        requestData.setPage(page + "");
        // Any position other than 0 or 1 sends nothing and leaves the adapter as it was.
        switch (tab.getPosition()) {
            case 0:
                orderHttp.submit("https://api.service.example/Client/Enter/index", requestData.getParams());

                // Tab 0 pairs Enter/index with the participate adapter, and tab 1 pairs my_partime
                // with the order adapter. onRequestSuccess relies on the same pairing.
                recycler.setAdapter(participateAdapter);
                break;
            case 1:
                orderHttp.submit("https://api.service.example/Client/Partime/my_partime", requestData.getParams());
                recycler.setAdapter(orderAdapter);
                break;
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * 跳转至项目详情
     */
    @Override
    public void onItemClick(View v, MyOrderData.DataBean.ListBean data, int pos) {
        // Order items send their own getId as the "id" extra, along with the brand.
        startActivity(new Intent(MyOrderActivity.this, OutSourcingDetailActivity.class)
                .putExtra("brand", data.getBrand())
                .putExtra("id", data.getId()));
    }

    @Override
    public void hideLoadError() {
        // The inherited loadErrorLayout field is looked up again on each call. Nothing changes
        // unless the view exists and is currently VISIBLE.
        loadErrorLayout = findViewById(R.id.rela_load_error);
        if (loadErrorLayout != null && loadErrorLayout.getVisibility() == View.VISIBLE) {
            loadErrorLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 无数据状态，给出提示
     */
    @Override
    public void showEmpty() {
        loadErrorLayout = findViewById(R.id.rela_load_error);
        // Only a GONE layout is switched on and filled. If the layout is VISIBLE or INVISIBLE, the
        // call does nothing.
        if (loadErrorLayout != null && loadErrorLayout.getVisibility() == View.GONE) {
            loadErrorLayout.setVisibility(View.VISIBLE);

            // These child views are used without null checks, so img, tv_title_load,
            // tv_content_load and progress_bar must exist whenever rela_load_error does.
            ImageView img = findViewById(R.id.img);
            TextView tvTitleLoad = findViewById(R.id.tv_title_load);
            img.setVisibility(View.VISIBLE);
            findViewById(R.id.tv_content_load).setVisibility(View.INVISIBLE);
            img.setImageResource(R.mipmap.img_zanwushuju);
            tvTitleLoad.setText("暂无数据，下拉刷新试试");
            ContentLoadingProgressBar progressBar = findViewById(R.id.progress_bar);
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        // Starts again from page 1 of the selected tab's endpoint, with that tab's has-more flag
        // set again.
        page = 1;
        requestData.setPage(page + "");
        // The selected tab chooses the endpoint and the flag to reset. When no tab is selected the
        // position is -1 and nothing is sent.
        switch (topbar.getSelectedTabPosition()) {
            case 0:
                hasMoreParticipate = true;
                orderHttp.submit("https://api.service.example/Client/Enter/index", requestData.getParams());

                break;
            case 1:
                hasMoreOrder = true;
                orderHttp.submit("https://api.service.example/Client/Partime/my_partime", requestData.getParams());
                break;
        }
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        switch (topbar.getSelectedTabPosition()) {
            case 0:
                // When this tab has no more pages, the footer is closed right away. No request
                // goes out, so no reply would arrive to close it in onRequestSuccess.
                if (!hasMoreParticipate) {
                    AppUtils.showShortToast(this, "没有更多了");
                    layout.finishLoadMore();
                    return;
                }
                // page is raised before sending, so after a refresh two load-mores request pages 2
                // and then 3. The reply handler sees page greater than 1 and appends.
                page++;
                requestData.setPage(page + "");
                orderHttp.submit("https://api.service.example/Client/Enter/index", requestData.getParams());

                break;
            case 1:
                if (!hasMoreOrder) {
                    AppUtils.showShortToast(this, "没有更多了");
                    layout.finishLoadMore();
                    return;
                }
                // Same step as tab 0. For example, if page is 1 after a tab switch, the next
                // load-more sends page 2 to my_partime.
                page++;
                requestData.setPage(page + "");
                orderHttp.submit("https://api.service.example/Client/Partime/my_partime", requestData.getParams());
                break;
        }
    }
}
