/*
 * Loads the user's rights in one request and sorts the twelve known right types into an enabled
 * grid and a disabled grid, each with three columns. initView creates the lists. initData builds
 * the presenter, sends the request and creates the three adapters over those lists.
 * onRequestSuccess refills the lists in place and notifies the adapters.
 */
package cn.prirenia.niupianwang.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.adapter.RightsListAdapter;
import cn.prirenia.niupianwang.requestdatamodel.BaseRequestData;
import cn.prirenia.niupianwang.resultdatamodel.RightsListData;

import com.umeng.analytics.MobclickAgent;

import app.net.api.HttpApi;
import app.presenter.UploadPresenter;
import app.common.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyRightsActivity extends BaseActivity implements HttpApi.HttpBasicOps {

    @BindView(R.id.img_back)
    public ImageView imgBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.img_more)
    public ImageView imgMore;
    @BindView(R.id.recycler_rights_enable)
    public RecyclerView recyclerRightsEnable;
    @BindView(R.id.recycler_rights_disable)
    public RecyclerView recyclerRightsDisable;
    @BindView(R.id.recycler_rights_close)
    public RecyclerView recyclerRightsClose;

    /**
     * The full set of type codes. Any type in a reply outside this array is ignored, and every
     * code here that is not enabled goes to the disabled list.
     */
    public Integer[] allRightTypes = new Integer[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};

    /**
     * The adapters hold these same list objects, so the lists are cleared and refilled rather than
     * replaced.
     */
    public List<Integer> enableList, disableList, closeList;

    public RightsListAdapter enableAdapter, disableAdapter, closeAdapter;
    public UploadPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_rights;
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initView() {
        tvTitle.setText("我的权益");
        imgMore.setVisibility(View.INVISIBLE);

        enableList = new ArrayList<>();
        disableList = new ArrayList<>();
        closeList = new ArrayList<>();
    }

    @Override
    public void initData() {
        // The presenter is attached before submit and detached in onDestroy.
        presenter = new UploadPresenter();
        presenter.attachView(this);

        BaseRequestData requestData = new BaseRequestData();
        requestData.setKanToken(AppUtils.getKanToken());
        // One request with no paging, and its reply fills both the enabled and the disabled grid.
        presenter.submit("https://api.service.example/Client/Index/get_my_equity", requestData.getParams());

        enableAdapter = new RightsListAdapter(enableList, this);
        recyclerRightsEnable.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerRightsEnable.setHasFixedSize(true);
        recyclerRightsEnable.setNestedScrollingEnabled(false);
        recyclerRightsEnable.setAdapter(enableAdapter);

        disableAdapter = new RightsListAdapter(disableList, this);
        recyclerRightsDisable.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerRightsDisable.setHasFixedSize(true);
        // Only the disabled adapter gets status 1. The other two keep whatever status the adapter
        // starts with.
        disableAdapter.setStatus(1);
        recyclerRightsDisable.setNestedScrollingEnabled(false);
        recyclerRightsDisable.setAdapter(disableAdapter);

        closeAdapter = new RightsListAdapter(closeList, this);
        recyclerRightsClose.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerRightsClose.setHasFixedSize(true);
        recyclerRightsClose.setNestedScrollingEnabled(false);
        recyclerRightsClose.setAdapter(closeAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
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
            RightsListData data = AppUtils.gson.fromJson(result, RightsListData.class);
            enableList.clear();
            disableList.clear();
            if (data.getCode() == 200) {
                // The list returned by Arrays.asList cannot shrink, so it is copied into an
                // ArrayList. Enabled types are removed from the copy, and what remains becomes the
                // disabled list.
                List<Integer> rightList = new ArrayList<>(Arrays.asList(allRightTypes));
                if (data.getData().getList().size() > 0) {
                    for (RightsListData.DataBean.ListBean right : data.getData().getList()) {
                        // Example: reply entries of type 3 active, type 5 with is_active 0, and
                        // type 3 active again give enabled [3]. The second 3 is skipped because it
                        // was already removed, and disabled holds the other eleven codes, 5
                        // included.
                        if (rightList.contains(right.getType()) && right.getIs_active() == 1) {
                            // Removing at indexOf deletes the entry equal to the type, not the
                            // entry at position type.
                            rightList.remove(rightList.indexOf(right.getType()));
                            enableList.add(right.getType());
                        }
                    }
                    disableList.addAll(rightList);
                } else {
                    // An empty reply list leaves all twelve types disabled.
                    disableList.addAll(Arrays.asList(allRightTypes));
                }
                enableAdapter.notifyDataSetChanged();
                disableAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            AppUtils.showShortToast(this, getResources().getString(R.string.net_error));
            // A null data or list in the reply throws inside the try and is reported here. By then
            // the enabled and disabled lists have already been cleared.
            MobclickAgent.reportError(this, e.getMessage());
        }
    }
}
