/*
 * Lists the favorites and followed users for the user id passed in the intent, under two tabs that
 * share one RecyclerView, and fetches their pages through CollectPresenter. initData builds both
 * adapters, shows the favorites adapter and asks for favorites page 1. Tab changes,
 * pull-to-refresh and load-more then reuse the two request objects, the shared page counter and
 * one has-more flag per tab. Responses return to onRequestSuccess, which ends any refresh or load
 * animation and then clears, fills or empties the list matching the URL. Follow toggles use their
 * own callback, which updates the gz flag of the matching user row in place.
 */
package cn.prirenia.niupianwang.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.lib.common.base.ItemAdapterBase;
import app.net.api.HttpApi;
import app.presenter.CollectPresenter;
import app.common.AppUtils;

import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.adapter.CollectLIstAdapter;
import cn.prirenia.niupianwang.adapter.CollectUserListAdapter;
import cn.prirenia.niupianwang.requestdatamodel.BaseRequestData;
import cn.prirenia.niupianwang.resultdatamodel.BaseMessageModel;
import cn.prirenia.niupianwang.resultdatamodel.CollectRequestData;
import cn.prirenia.niupianwang.resultdatamodel.CollectUserListData;
import cn.prirenia.niupianwang.resultdatamodel.ConcernData;
import cn.prirenia.niupianwang.resultdatamodel.DiscoveryLIstData;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Shows two lists in one RecyclerView: favorites on tab 0 and concern (user) entries on tab 1.
 * Both responses arrive in onRequestSuccess and are told apart by the request URL.
 */
public class CollectActivity extends BaseActivity implements HttpApi.HttpBasicOps,
        CollectUserListAdapter.ConcernListener, TabLayout.OnTabSelectedListener, CollectLIstAdapter.CollectCallback
        , OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.img_back)
    public ImageView imgBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.topbar)
    public TabLayout topbar;
    @BindView(R.id.recycler_)
    public RecyclerView recycler;
    @BindView(R.id.img_more)
    public ImageView imgMore;
    @BindView(R.id.smart)
    public SmartRefreshLayout refreshLayout;

    /**
     * Created in initData. Every request here, whether submit or request, goes through it.
     */
    public CollectPresenter presenter;

    /**
     * Backs favoriteAdapter. Page 1 responses clear it and later pages append to it, so the
     * adapter always draws this same list object.
     */
    public List<DiscoveryLIstData.DataBean.ListBean> favoriteList = new ArrayList<>();
    public CollectLIstAdapter favoriteAdapter;
    /**
     * Backs userAdapter, which is built in initData but shown only while tab 1 is selected.
     */
    public List<CollectUserListData.DataBean.ListBean> userList = new ArrayList<>();
    public CollectUserListAdapter userAdapter;
    /**
     * Reused for every favorites request. Only the page changes after initData sets the user id
     * and token.
     */
    public CollectRequestData favoriteRequest = new CollectRequestData();
    /**
     * Holds only the token and the page. No user id is set on it, unlike favoriteRequest.
     */
    public CollectRequestData userRequest = new CollectRequestData();

    public String userId = "";
    /**
     * One page counter is shared by both tabs. Selecting a tab or a refresh resets it to 1, and
     * load-more increments it for whichever tab is selected. Page 1 replaces a list; later pages
     * append to it.
     */
    public int page = 1;
    /**
     * Cleared when a favorites response has a has value of 2, and set again only by
     * pull-to-refresh on tab 0. While it is false, load-more on tab 0 shows a toast and stops
     * without a request.
     */
    public boolean favoriteHasMore = true;
    /**
     * Same rule as favoriteHasMore, for the concern list on tab 1.
     */
    public boolean userHasMore = true;

    @Override
    public void onRequestError() {

    }

    @Override
    public void initListener() {
        // This method uses userAdapter, which initData creates, so initData has to have run before
        // it.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        topbar.addOnTabSelectedListener(this);
        // Tapping a followed user opens that user's page with the row id and closes this screen.
        userAdapter.setOnItemClickListener(new ItemAdapterBase.ItemClickListener<CollectUserListData.DataBean.ListBean>() {
            @Override
            public void onItemClick(View view, CollectUserListData.DataBean.ListBean listBean, int position) {
                startActivity(new Intent(CollectActivity.this, UserHostPageActivity.class).putExtra("userid", listBean.getId()));
                finish();
            }
        });

    }

    @Override
    public void initView() {
        tvTitle.setText("收藏与关注");
        imgMore.setVisibility(View.INVISIBLE);
        // The header and footer give the pull-to-refresh and load-more gestures their visuals, and
        // each one feeds onRefresh or onLoadMore.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
    }


    /**
     * This only acts when the error layout exists and is GONE, so repeated calls do nothing until
     * hideLoadError hides it again. It turns the layout into an empty-data notice by showing the
     * image and hiding the content line and the progress bar.
     */
    @Override
    public void showEmpty() {
        loadErrorLayout = findViewById(R.id.rela_load_error);
        if (loadErrorLayout != null && loadErrorLayout.getVisibility() == View.GONE) {
            loadErrorLayout.setVisibility(View.VISIBLE);
            ImageView img = findViewById(R.id.img);
            TextView tv = findViewById(R.id.tv_title_load);
            img.setVisibility(View.VISIBLE);
            findViewById(R.id.tv_content_load).setVisibility(View.INVISIBLE);
            img.setImageResource(R.mipmap.img_zanwushuju);
            tv.setText("暂无数据，下拉刷新试试");
            ContentLoadingProgressBar progressBar = findViewById(R.id.progress_bar);
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void initData() {
        // This is null when the intent has no "userid" extra, and it is sent as is in
        // favoriteRequest.
        userId = getIntent().getStringExtra("userid");

        presenter = new CollectPresenter();
        presenter.attachView(this);

        favoriteAdapter = new CollectLIstAdapter(favoriteList, this);
        favoriteAdapter.setCallback(this);
        // The favorites adapter is attached first, to match tab 0, which is the one shown on open.
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(favoriteAdapter);

        userAdapter = new CollectUserListAdapter(userList, this);
        userAdapter.setListener(this);

        favoriteRequest.setPage("1");
        favoriteRequest.setUserid(userId);
        favoriteRequest.setKanToken(AppUtils.getKanToken());
        // Only the favorites page is requested at start. The concern list is first fetched when
        // tab 1 is selected.
        presenter.submit("https://api.example/Client/Index/get_my_favorite", favoriteRequest.getParams());

        userRequest.setKanToken(AppUtils.getKanToken());

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_collect;
    }

    /**
     * The follow toggle uses its own callback rather than onRequestSuccess, so the concern list's
     * paging and empty state are left alone.
     */
    @Override
    public void onConcernClick(final String userId) {
        CollectRequestData requestData = new CollectRequestData();
        requestData.setId("1");
        requestData.setKanToken(AppUtils.getKanToken());
        requestData.setUid(userId);
        presenter.request("https://api.example/Client/Index/concern", requestData.getParams(), new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    ConcernData model = AppUtils.gson.fromJson(response, ConcernData.class);
                    if (model.getCode() == 200) {
                        // Only the first row whose id equals userId is changed. gz becomes 0 when
                        // the server message contains the fixed text, and 1 otherwise.
                        for (CollectUserListData.DataBean.ListBean item : userList) {
                            if (!item.getId().equals(userId)) continue;
                            if (model.getData().getList().getMsg().contains("取消")) {
                                item.setGz(0);
                            } else {
                                item.setGz(1);
                            }
                            break;
                        }
                        // The whole list is redrawn and the server's message is shown, even when
                        // no row matched.
                        userAdapter.notifyDataSetChanged();
                        AppUtils.showShortToast(CollectActivity.this, model.getData().getList().getMsg());
                    } else AppUtils.showShortToast(CollectActivity.this, "操作失败");
                } catch (Exception e) {
                    // If the response does not fit ConcernData, or a nested field is missing, it
                    // is read again as BaseMessageModel and its error text is shown.
                    BaseMessageModel result = AppUtils.gson.fromJson(response, BaseMessageModel.class);
                    AppUtils.showShortToast(CollectActivity.this, result.getError());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                AppUtils.showShortToast(CollectActivity.this, "操作失败");
            }
        });
    }

    @Override
    public void onRequestSuccess(String data, String url) {
        try {
            // Whichever animation is running is ended on any response that reaches this method,
            // even one meant for the other tab.
            if (refreshLayout != null) {
                if (refreshLayout.getState() == RefreshState.Refreshing) {
                    refreshLayout.finishRefresh();
                } else if (refreshLayout.getState() == RefreshState.Loading) {
                    refreshLayout.finishLoadMore();
                }
            }
            if ("https://api.example/Client/Index/get_my_favorite".equals(url)) {
                DiscoveryLIstData model = AppUtils.gson.fromJson(data, DiscoveryLIstData.class);
                if (model.getCode() == 200) {
                    // A has value of 2 clears the flag, so the next load-more on tab 0 stops
                    // without a network call.
                    if (model.getData().getHas() == 2) favoriteHasMore = false;
                    if (page == 1) favoriteList.clear();
                    // A null list stops handling here, after the page-1 clear is redrawn and before
                    // any empty state.
                    if (model.getData().getList() == null) {
                        favoriteAdapter.notifyDataSetChanged();
                        return;
                    }
                    // Example: page 1 with zero items shows the empty notice, while page 3 with
                    // zero items hides any notice and appends nothing.
                    if (page == 1 && model.getData().getList().size() == 0) {
                        showEmpty();
                    } else hideLoadError();
                    if (model.getData().getList() != null)
                        favoriteList.addAll(model.getData().getList());
                    favoriteAdapter.notifyDataSetChanged();

                }
            } else if ("https://api.example/Client/Index/get_my_concern".equals(url)) {
                // This branch uses data directly, without testing the response code.
                CollectUserListData model = AppUtils.gson.fromJson(data, CollectUserListData.class);
                if (model.getData().getHas() == 2) userHasMore = false;
                if (page == 1) userList.clear();
                if (model.getData().getList() == null) {
                    userAdapter.notifyDataSetChanged();
                    return;
                }
                if (page == 1 && model.getData().getList().size() == 0) {
                    showEmpty();
                } else hideLoadError();
                if (model.getData().getList() != null) userList.addAll(model.getData().getList());
                userAdapter.notifyDataSetChanged();

            }
        } catch (Exception e) {
            // Any parse error or missing field ends up here. It shows the net_error text and
            // reports the message to analytics with a "collect:" prefix.
            AppUtils.showShortToast(this, getResources().getString(R.string.net_error));
            MobclickAgent.reportError(this, "collect:" + e.getMessage());
        }
    }

    /**
     * The page is reset but the has-more flags are not. Example: after paging favorites to page 3,
     * switching to tab 1 asks for concern page 1, and switching back asks for favorites page 1
     * again.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        page = 1;
        switch (tab.getPosition()) {
            case 0:
                favoriteRequest.setPage(page + "");
                presenter.submit("https://api.example/Client/Index/get_my_favorite", favoriteRequest.getParams());
                recycler.setAdapter(favoriteAdapter);
                break;
            case 1:
                // Playback in the favorites list stops before that adapter is swapped out of the
                // RecyclerView.
                favoriteAdapter.stopPlaying();
                userRequest.setPage(page + "");
                presenter.submit("https://api.example/Client/Index/get_my_concern", userRequest.getParams());
                recycler.setAdapter(userAdapter);
                break;
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onArticleClick(String id) {
        BaseRequestData requestData = new CollectRequestData();
        requestData.setId(id);
        // Sends a hit for the article. If its response reaches onRequestSuccess, it matches
        // neither URL branch there, and only the animation handling runs.
        presenter.submit("https://api.example/Api/Index/ajaxarticlehits", requestData.getParams());
    }

    @Override
    public void onDestroy() {
        // Playback stops before teardown. The null check covers a destroy that comes before
        // initData has built the adapter.
        if (favoriteAdapter != null)
            favoriteAdapter.stopPlaying();
        super.onDestroy();
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void hideLoadError() {
        loadErrorLayout = findViewById(R.id.rela_load_error);
        if (loadErrorLayout != null && loadErrorLayout.getVisibility() == View.VISIBLE) {
            loadErrorLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Playback stops first. Then a searchtype of "2" opens the video screen and any other value
     * opens the article screen, both with the item id, and this screen stays open.
     */
    @Override
    public void onItemClick(DiscoveryLIstData.DataBean.ListBean item) {
        if (favoriteAdapter != null) favoriteAdapter.stopPlaying();
        if ("2".equals(item.getSearchtype())) {
            startActivity(new Intent(this, VideoPlayActivity.class).putExtra("id", item.getId()));
        } else {
            startActivity(new Intent(this, ArticleReadActivity.class).putExtra("id", item.getId()));
        }
    }

    @Override
    public void onAuthorClick(String userId) {
        if (favoriteAdapter != null) favoriteAdapter.stopPlaying();
        // Unlike a tap on a followed-user row, opening an author's page here leaves this screen
        // open.
        startActivity(new Intent(this, UserHostPageActivity.class).putExtra("userid", userId));
    }

    @Override
    public void onPlay(String id) {
        BaseRequestData requestData = new CollectRequestData();
        requestData.setId(id);
        // Reports a play hit for the item id. Like the article hit, its response matches neither
        // URL branch in onRequestSuccess.
        presenter.submit("https://api.example/Api/Index/ajaxhits", requestData.getParams());
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Starts again from page 1 of the selected tab's list, with that tab's has-more flag set
        // again.
        page = 1;
        switch (topbar.getSelectedTabPosition()) {
            case 0:
                favoriteHasMore = true;
                favoriteRequest.setPage(page + "");
                presenter.submit("https://api.example/Client/Index/get_my_favorite", favoriteRequest.getParams());
                break;
            case 1:
                userHasMore = true;
                userRequest.setPage(page + "");
                presenter.submit("https://api.example/Client/Index/get_my_concern", userRequest.getParams());
                break;
        }

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page grows before the response comes back. Example: favorites at page 1 with the
        // flag still true asks for page 2, and once a response has had has == 2, the next
        // load-more only shows a toast and finishes the footer.
        switch (topbar.getSelectedTabPosition()) {
            case 0:
                if (!favoriteHasMore) {
                    AppUtils.showShortToast(this, "没有更多了");
                    refreshLayout.finishLoadMore();
                    return;
                }
                page++;
                favoriteRequest.setPage(page + "");
                presenter.submit("https://api.example/Client/Index/get_my_favorite", favoriteRequest.getParams());
                break;
            case 1:
                if (!userHasMore) {
                    AppUtils.showShortToast(this, "没有更多了");
                    refreshLayout.finishLoadMore();
                    return;
                }
                page++;
                userRequest.setPage(page + "");
                presenter.submit("https://api.example/Client/Index/get_my_concern", userRequest.getParams());
                break;
        }

    }

}
