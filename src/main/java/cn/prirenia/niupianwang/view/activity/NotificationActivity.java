/*
 * Shows the user's notifications in a vertical list, loaded by one request when the screen starts.
 * initData wires the adapter to the notifications list and then sends the request.
 * onRequestSuccess refills that same list in place, notifies the adapter and falls back to the
 * empty view when nothing came back. There is no paging or refresh after that single request.
 */
package cn.prirenia.niupianwang.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.adapter.NotificationAdapter;
import cn.prirenia.niupianwang.requestdatamodel.NotificationRequestData;
import cn.prirenia.niupianwang.resultdatamodel.NotificationData;

import app.common.AppUtils;
import app.net.api.HttpApi;
import app.presenter.UploadPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统通知: the user's notifications, newest first (page 1, 20 of them), opened from MyMessageActivity.
 */
public class NotificationActivity extends BaseActivity implements HttpApi.HttpBasicOps {

    public UploadPresenter presenter;
    /**
     * Handed to the adapter at creation and afterwards only changed in place, so no new list is
     * ever swapped in behind it.
     */
    public List<NotificationData.DataBean.ListBean> notifications = new ArrayList<>();
    public NotificationAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_notification;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("系统通知");
        findViewById(R.id.img_more).setVisibility(View.INVISIBLE);
    }

    @Override
    public void initData() {
        // The adapter and list are set up before the request is sent, so a reply never finds the
        // adapter null.
        adapter = new NotificationAdapter(notifications, this);
        RecyclerView recycler = findViewById(R.id.recycler_);
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(adapter);

        presenter = new UploadPresenter();
        presenter.attachView(this);
        NotificationRequestData requestData = new NotificationRequestData();
        requestData.setKanToken(AppUtils.getKanToken());
        requestData.setSum("20");
        requestData.setPage("1");
        presenter.submit("https://www.site.example/Small/SmallComment/get_notice", requestData.getParams());
    }

    @Override
    public void initListener() {
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onRequestSuccess(String result, String url) {
        // Any parse failure, or a null anywhere in the getData().getList() chain, lands in the
        // catch and shows the network-error toast. A code other than 200 changes nothing.
        try {
            NotificationData data = AppUtils.gson.fromJson(result, NotificationData.class);
            if (data.getCode() == 200) {
                notifications.clear();
                notifications.addAll(data.getData().getList());
                adapter.notifyDataSetChanged();
                // Checked after the update, so a reply with zero items shows the empty state over
                // the cleared list.
                if (notifications.isEmpty()) {
                    showEmpty();
                }
            }
        } catch (Exception e) {
            AppUtils.showShortToast(this, getResources().getString(R.string.net_error));
        }
    }

    @Override
    public void onRequestError() {
        AppUtils.showShortToast(this, getResources().getString(R.string.net_error));
    }
}
