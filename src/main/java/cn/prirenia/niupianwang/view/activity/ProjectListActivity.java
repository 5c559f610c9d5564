/*
 * Shows one of two paged project lists, picked by the "type" intent extra: 0 loads the outsourcing
 * endpoint into OutSourcingAdapter, and any other value loads the whole-package endpoint into
 * WholeOutsourcingAdapter. initView reads the type, initData sends the page-1 request and installs
 * the adapter, and initListener opens the matching detail screen on a row click. Pull-to-refresh
 * and load-more resend the same request with a new page through the shared requestData, pageNumber
 * and hasMore fields. onRequestSuccess then clears or appends to the backing list and notifies the
 * adapter.
 */
package cn.prirenia.niupianwang.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.adapter.OutSourcingAdapter;
import cn.prirenia.niupianwang.adapter.WholeOutsourcingAdapter;
import cn.prirenia.niupianwang.requestdatamodel.ProjectListRequestData;
import cn.prirenia.niupianwang.resultdatamodel.OutsourcingData;
import cn.prirenia.niupianwang.resultdatamodel.WholeOutsourcingData;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import app.lib.common.base.ItemAdapterBase;
import app.net.api.HttpApi;
import app.presenter.ProjectListPresenter;
import app.common.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view (HttpBasicOps) and as the refresh layout's listener for both
 * gestures, so replies and gestures all return to this one instance.
 */
public class ProjectListActivity extends BaseActivity implements HttpApi.HttpBasicOps, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.img_back)
    public ImageView back;
    @BindView(R.id.img_more)
    public ImageView imgMore;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.recycler_list)
    public RecyclerView recyclerView;
    @BindView(R.id.smart)
    public SmartRefreshLayout smart;
    /**
     * Set from the intent in initView; every later branch compares it only with 0, so initData and
     * initListener rely on initView having run first.
     */
    public int listType;//0 外包项目     1 整包项目

    @Override
    public int getLayoutId() {
        return R.layout.activity_project_list;
    }

    @Override
    public void initData() {

        //只请求第一页
        requestPresenter = new ProjectListPresenter();
        requestPresenter.attachView(this);
        showLoading();

        // num is set only here, so every later refresh and load-more also asks for 20 rows and
        // only needs to change the page.
        requestData.setPage("1");
        requestData.setNum("20");

        // Each branch pairs one endpoint with its own adapter and list; onRequestSuccess routes by
        // the same url string, so the two strings must stay identical.
        if (listType == 0) {
            requestPresenter.submit("https://api.portal.example/Client/Partime/showall", requestData.getParams());
            outSourcingAdapter = new OutSourcingAdapter(outSourcingList, this);
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(outSourcingAdapter);
        }else {

            requestPresenter.submit("https://api.portal.example/Client/Partime/get_project", requestData.getParams());
            wholeOutsourcingAdapter = new WholeOutsourcingAdapter(wholeOutsourcingList, this);
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(wholeOutsourcingAdapter);
        }
    }

    @Override
    public void initListener() {
        // Only the adapter for the current listType was created in initData, so only that branch
        // has a non-null adapter to attach the listener to.
        if (listType == 0) {
            outSourcingAdapter.setOnItemClickListener(new ItemAdapterBase.ItemClickListener<OutsourcingData.DataBean.ListBean>() {

                @Override
                public void onItemClick(View view, OutsourcingData.DataBean.ListBean item, int position) {

                    startActivity(new Intent(ProjectListActivity.this, OutSourcingDetailActivity.class)
                            .putExtra("id", item.getId())
                            .putExtra("brand",item.getBrand()));
                }
            });
        }else {
           wholeOutsourcingAdapter.setOnItemClickListener(new ItemAdapterBase.ItemClickListener<WholeOutsourcingData.DataBean.ListBean>() {
               @Override
               public void onItemClick(View view, WholeOutsourcingData.DataBean.ListBean item, int position) {
                   // Whole-package rows send their order number under the same "id" key that
                   // outsourcing rows use for their id, so the two detail screens read different
                   // values from one key.
                   startActivity(new Intent(ProjectListActivity.this, WholeOutSourcingDetailActivity.class)
                           .putExtra("id", item.getOrderno()));
               }
           });
        }

        // onRefresh calls initListener again, so these two setters run again on every refresh as
        // well.
        smart.setOnRefreshListener(this);
        smart.setOnLoadMoreListener(this);
    }


    @Override
    public void initView() {
        // A missing extra gives 0, which opens the outsourcing list.
        listType = getIntent().getIntExtra("type", 0);
        tvTitle.setText(listType == 0 ? "外包项目" : "整包项目");
        imgMore.setVisibility(View.INVISIBLE);

        smart.setRefreshHeader(new ClassicsHeader(this));
        smart.setRefreshFooter(new ClassicsFooter(this));
        // Load-more stays enabled even after hasMore turns false; onLoadMore then just closes the
        // footer without a request.
        smart.setEnableLoadMore(true);

    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

        // With no more pages, pageNumber is left unchanged and nothing is sent.
        if (!hasMore) {
            smart.finishLoadMore();
            return;
        }


        // pageNumber holds the last requested page (onRequestError gives a failed one back). After a
        // refresh it is 1, and two load-mores then send "2" and "3".
        pageNumber = pageNumber + 1;
        // The page is read from the shared requestData, so it must be written before submit.
        requestData.setPage(""+pageNumber);

        if (listType == 0) {

            requestPresenter.submit("https://api.portal.example/Client/Partime/showall", requestData.getParams());
        }else {
            requestPresenter.submit("https://api.portal.example/Client/Partime/get_project", requestData.getParams());
        }

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        //刷新时回到第一页
        pageNumber = 1;
        // Clearing the end flag lets load-more fetch again after the list was exhausted.
        hasMore = true;
        requestData.setPage("1");

        // The new adapters wrap the same list objects, so the old rows stay until the page-1 reply
        // clears the list in onRequestSuccess.
        if (listType == 0) {
            requestPresenter.submit("https://api.portal.example/Client/Partime/showall", requestData.getParams());
            outSourcingAdapter = new OutSourcingAdapter(outSourcingList, this);
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(outSourcingAdapter);
        }else {

            requestPresenter.submit("https://api.portal.example/Client/Partime/get_project", requestData.getParams());
            wholeOutsourcingAdapter = new WholeOutsourcingAdapter(wholeOutsourcingList, this);
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(wholeOutsourcingAdapter);
        }
        // The new adapters need the row click listener again.
        initListener();
    }

    @Override
    public void onRequestSuccess(String result, String url) {

        // The layout state tells which gesture this reply answers; when neither gesture is active,
        // as on the first load, nothing is finished.
        if (smart != null && smart.getState() == RefreshState.Refreshing) {
            smart.finishRefresh();
        } else if (smart != null && smart.getState() == RefreshState.Loading) {
            smart.finishLoadMore();
        }

        hideEmpty();
        try {
            // The endpoint name, not listType, picks the parser; any other url is read as a
            // whole-package response.
            if ("https://api.portal.example/Client/Partime/showall".equals(url)) {
               OutsourcingData outsourcingData =  AppUtils.gson.fromJson(result, OutsourcingData.class);
               // pageNumber 1 marks a first-page reply (initial load or refresh); the clear comes
               // before the null check, so a first page with no list still empties the backing
               // list.
               if (pageNumber == 1) outSourcingList.clear();
                // Returning here leaves hasMore untouched, so load-more stays enabled.
                if (outsourcingData.getData().getList() == null) return;

                //has 为 2 时没有更多数据
                if (outsourcingData.getData().getHas() == 2) {
                    hasMore = false;
                }

                // Rows are appended; after pages 1 and 2 of 20 rows each, the list holds 40.
                outSourcingList.addAll(outsourcingData.getData().getList());
                outSourcingAdapter.notifyDataSetChanged();
            }else {

                WholeOutsourcingData wholeOutsourcingData = AppUtils.gson.fromJson(result, WholeOutsourcingData.class);
                if (pageNumber == 1) wholeOutsourcingList.clear();
                if (wholeOutsourcingData.getData().getList() == null) return;

                // Same has == 2 end marker as in the outsourcing reply.
                if (wholeOutsourcingData.getData().getHas() == 2) {
                    hasMore = false;
                }

                wholeOutsourcingList.addAll(wholeOutsourcingData.getData().getList());
                wholeOutsourcingAdapter.notifyDataSetChanged();
            }

        }catch (Exception e) {
            // Malformed JSON or a missing data object lands here; the message also goes to the
            // analytics error log with a "projectlist:" prefix.
            AppUtils.showShortToast(this, getResources().getString(R.string.net_error));
            MobclickAgent.reportError(this, "projectlist:" +e.getMessage());
        }

    }

    @Override
    public void onRequestError() {
        // A failed pull is ended too; a failed load-more gives its page back, so the next one asks
        // for it again.
        if (smart != null && smart.getState() == RefreshState.Refreshing) {
            smart.finishRefresh();
        } else if (smart != null && smart.getState() == RefreshState.Loading) {
            smart.finishLoadMore();
            pageNumber = pageNumber - 1;
        }
        showLoadError();
    }

    public OutSourcingAdapter outSourcingAdapter;
    public WholeOutsourcingAdapter wholeOutsourcingAdapter;
    /**
     * These list objects are handed to every adapter built over them and are only cleared and
     * appended to, never reassigned.
     */
    public List<OutsourcingData.DataBean.ListBean> outSourcingList = new ArrayList<>();
    public List<WholeOutsourcingData.DataBean.ListBean> wholeOutsourcingList = new ArrayList<>();
    public ProjectListPresenter requestPresenter;
    /**
     * One request object is reused for all submits, so page and num keep their last values between
     * calls.
     */
    public ProjectListRequestData requestData = new ProjectListRequestData();

    //分页加载需要的字段
    public boolean hasMore = true;
    public int pageNumber = 1;

}
