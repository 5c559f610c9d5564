/*
 * Shows the user's points history as a list that grows page by page. initData sends the first
 * request, for page 1 with 30 rows, and sets up the list; each pull on the footer sends the next
 * page through the same presenter. Replies arrive at onRequestSuccess or onRequestError. Those end
 * the footer's loading state and then either append rows into the shared dataList and refresh the
 * adapter, or take back the page number. page and hasMore are the state shared between onLoadMore
 * and the reply handlers.
 */
package cn.prirenia.niupianwang.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.adapter.IntegralDetailAdapter;
import cn.prirenia.niupianwang.requestdatamodel.IntegralDetailRequestData;
import cn.prirenia.niupianwang.resultdatamodel.IntegralDetailData;

import app.net.api.HttpApi;
import app.common.AppUtils;
import app.presenter.IntegralDetailPresenter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class IntegralDetailActivity extends BaseActivity implements HttpApi.HttpBasicOps, OnLoadMoreListener {

    @BindView(R.id.img_back)
    public ImageView imgBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.img_more)
    public ImageView imgMore;
    @BindView(R.id.recycler_detail)
    public RecyclerView recyclerDetail;
    @BindView(R.id.smart)
    public SmartRefreshLayout refreshLayout;
    public IntegralDetailAdapter adapter;
    public List<IntegralDetailData.DataBean.ListBean> dataList = new ArrayList<>();
    /**
     * One request object serves every call. It keeps the token and row count set in initData, and
     * only its page changes.
     */
    public IntegralDetailRequestData requestData = new IntegralDetailRequestData();
    public IntegralDetailPresenter presenter;
    /**
     * The last page number requested. It never drops below 1, because both decrements check page >
     * 1 first.
     */
    public int page = 1;
    /**
     * Once false, onLoadMore only closes the footer and sends nothing.
     */
    public boolean hasMore = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_detail;
    }

    @Override
    public void initListener() {
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void initView() {
        tvTitle.setText("积分明细");
        imgMore.setVisibility(View.INVISIBLE);
        // Load-more is the only gesture, since refresh is disabled below. Page 1 is therefore
        // requested only by initData.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setEnableRefresh(false);
    }

    @Override
    public void initData() {
        presenter = new IntegralDetailPresenter();
        presenter.attachView(this);
        // The page sent here, "1", matches the page field's starting value. onLoadMore overwrites
        // it for later calls.
        requestData.setKanToken(AppUtils.getKanToken());
        requestData.setPage("1");
        requestData.setNum("30");
        presenter.submit("https://www.service.example/Small/SmallComment/my_score_detail", requestData.getParams());
        // The adapter wraps dataList itself, so onRequestSuccess changes the list in place and then
        // notifies.
        adapter = new IntegralDetailAdapter(dataList, this);
        recyclerDetail.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerDetail.setAdapter(adapter);
    }


    @Override
    public void onRequestSuccess(String result, String url) {
        // Closing the footer before anything else means any reply, including one that returns
        // early below, ends the loading state.
        if (refreshLayout != null && refreshLayout.getState() == RefreshState.Loading) {
            refreshLayout.finishLoadMore();
        }
        IntegralDetailData data = AppUtils.gson.fromJson(result, IntegralDetailData.class);
        // Responses with any code other than 200 leave the list and hasMore as they were, and
        // take back a load-more's page so that the next pull asks for it again.
        if (data.getCode() == 200) {
            // Only the first page's reply replaces what is shown; later pages append. Example: a
            // page 2 reply of 30 rows after a full page 1 leaves 60 rows.
            if (page == 1) {
                dataList.clear();
            }
            // A missing list stops handling here, before hasMore or the adapter is touched.
            if (data.getData().getList() == null) {
                return;
            }
            // a "has" value of 2 marks the last page
            if (data.getData().getHas() == 2) {
                hasMore = false;
            }
            dataList.addAll(data.getData().getList());
            adapter.notifyDataSetChanged();
        } else if (page > 1) {
            page--;
        }
    }

    @Override
    public void onRequestError() {
        // A failed load-more gives its page back and ends the footer's loading, as a reply does.
        if (page > 1) page--;
        if (refreshLayout != null && refreshLayout.getState() == RefreshState.Loading) {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with attachView in initData; it runs after the base class's own teardown.
        presenter.detachView();
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // With no more pages, the footer is closed at once and page stays as it is.
        if (!hasMore) {
            refreshLayout.finishLoadMore();
            return;
        }
        // page is advanced when the request is sent, and taken back if the request fails.
        page++;
        // Example: the first pull moves page from 1 to 2 and sends "2". If that reply has code 200
        // and has 2, hasMore becomes false, and later pulls stop at the check above.
        requestData.setPage(page + "");
        presenter.submit("https://www.service.example/Small/SmallComment/my_score_detail", requestData.getParams());
    }
}
