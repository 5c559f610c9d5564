/*
 * Shows the progress steps of one project whose id comes from the "id" intent extra. initData
 * builds the adapter over scheduleList and sends a single request with the token, the id and a
 * c_type of "1". onRequestSuccess parses the reply on the UI thread and replaces the rows only
 * when the code is 200 and the list is non-empty. There is no paging or refresh, and the presenter
 * is detached in onDestroy.
 */
package cn.prirenia.niupianwang.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.adapter.ProjectScheduleAdapter;
import cn.prirenia.niupianwang.requestdatamodel.BaseRequestData;
import cn.prirenia.niupianwang.resultdatamodel.ProjectScheduleData;

import com.umeng.analytics.MobclickAgent;

import app.net.api.HttpApi;
import app.presenter.ProjectSchedulePresenter;
import app.common.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class ProjectScheduleActivity extends BaseActivity implements HttpApi.HttpBasicOps {

    @BindView(R.id.img_back)
    public ImageView imgBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.img_more)
    public ImageView imgMore;
    @BindView(R.id.recycler_shedule)
    public RecyclerView recyclerShedule;

    @Override
    public int getLayoutId() {
        return R.layout.activity_project_schedule;
    }

    @Override
    public void initData() {
        // getStringExtra gives null when the extra is absent, overwriting the field's "" default.
        projectId = getIntent().getStringExtra("id");
        requestPresenter = new ProjectSchedulePresenter();
        requestPresenter.attachView(this);


        // The adapter is installed before the request so that it exists when onRequestSuccess
        // notifies it.
        scheduleAdapter = new ProjectScheduleAdapter(scheduleList, this);
        recyclerShedule.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerShedule.setAdapter(scheduleAdapter);

        BaseRequestData requestData = new BaseRequestData();
        requestData.setKanToken(AppUtils.getKanToken());
        requestData.setId(projectId);
        requestData.setC_type("1");
        requestPresenter.submitWithCallback("https://api.portal.example/Api/NewPartime/get_all_process", requestData.getParams());

    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void initView() {
        tvTitle.setText("项目进度");
        imgMore.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onRequestSuccess(final String result, String url) {


        // Replies for any other url are dropped, so this string must match the one submitted in
        // initData exactly.
        if (!"https://api.portal.example/Api/NewPartime/get_all_process".equals(url)) return;

        // Views and the adapter are changed only inside runOnUiThread, which runs the block at
        // once on the UI thread and queues it from any other thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    ProjectScheduleData scheduleData = AppUtils.gson.fromJson(result, ProjectScheduleData.class);
                    // 200 is the only success code; any other code shows the same network-error
                    // toast as a parse failure.
                    if (scheduleData.getCode() == 200) {

                        // A null or empty list leaves the previous rows in place and only shows a
                        // no-data toast.
                        if (scheduleData.getData().getList() != null && scheduleData.getData().getList().size() > 0) {

                            scheduleList.clear();
                            scheduleList.addAll(scheduleData.getData().getList());
                            scheduleAdapter.notifyDataSetChanged();
                        }else {
                            AppUtils.showShortToast(ProjectScheduleActivity.this, "暂无数据");
                        }

                    }else {
                        AppUtils.showShortToast(ProjectScheduleActivity.this, "网络错误");
                    }
                }catch (Exception e) {
                    AppUtils.showShortToast(ProjectScheduleActivity.this, "网络错误");
                    MobclickAgent.reportError(ProjectScheduleActivity.this, "ProjectScheduleActivity-" + e.getMessage());
                }
            }
        });

    }

    @Override
    public void onRequestError() {

        // A transport failure shows the net_error string resource, whereas the non-200 and parse
        // cases above use a literal text.
        AppUtils.showShortToast(this, getResources().getString(R.string.net_error));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        requestPresenter.detachView();
    }

    public ProjectSchedulePresenter requestPresenter;
    public List<ProjectScheduleData.DataBean.ListBean> scheduleList = new ArrayList<>();
    public ProjectScheduleAdapter scheduleAdapter;
    public String projectId = "";
}
