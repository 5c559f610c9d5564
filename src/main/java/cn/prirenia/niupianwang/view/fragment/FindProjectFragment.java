/*
 * Runs the project-finding tab. When the view is created it sends a banner load and two list
 * submissions, then fills a top carousel, a bottom image and two vertical RecyclerViews from the
 * JSON each response carries, parsed with Gson. One overlay view, rela_load_error, is shared by
 * showLoading, hideLoading, showError and showContent, which switch it between a spinner state, a
 * placeholder state and hidden. Taps on list items, "more" links and tiles open detail, list, web,
 * login or integral activities. Item and "more" taps first record the scroll offset so that a
 * later whole-outsourcing response can scroll back to it. Banner autoplay and page analytics
 * follow onResume and onPause.
 */
package cn.prirenia.niupianwang.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.adapter.OutSourcingAdapter;
import cn.prirenia.niupianwang.adapter.WholeOutsourcingAdapter;
import cn.prirenia.niupianwang.requestdatamodel.FindProjectRequestData;
import cn.prirenia.niupianwang.resultdatamodel.FindBannerData;
import cn.prirenia.niupianwang.resultdatamodel.OutsourcingData;
import cn.prirenia.niupianwang.resultdatamodel.WholeOutsourcingData;
import cn.prirenia.niupianwang.view.activity.IntegralActivity;
import cn.prirenia.niupianwang.view.activity.LoginActivity;
import cn.prirenia.niupianwang.view.activity.OutSourcingDetailActivity;
import cn.prirenia.niupianwang.view.activity.ProjectListActivity;
import cn.prirenia.niupianwang.view.activity.WebViewActivity;
import cn.prirenia.niupianwang.view.activity.WholeOutSourcingDetailActivity;

import app.lib.common.base.ItemAdapterBase;
import app.net.api.HttpApi;
import app.presenter.FindProjectPresenter;
import app.ui.base.BaseTabFragment;
import app.common.AppUtils;
import app.common.ImageLoader;
import app.common.ScreenUtils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.umeng.analytics.MobclickAgent;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab fragment with a banner, a bottom image and two project lists. FindProjectPresenter returns every
 * network result through onRequestSuccess or onRequestError, and onRequestSuccess tells them apart only by request URI.
 */
public class FindProjectFragment extends BaseTabFragment implements HttpApi.HttpBasicOps, View.OnClickListener {

    /**
     * These fields are filled by FindProjectFragment_ViewBinding and set back to null by its
     * unbind, so code that uses them must run between bind and unbind.
     */
    @BindView(R.id.recycler_outsourcing)
    public RecyclerView recyclerOut;
    @BindView(R.id.recycler_whole)
    public RecyclerView recyclerWhole;
    @BindView(R.id.img_bottom)
    public ImageView imgBottom;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_estimate)
    public TextView tvEstimate;
    @BindView(R.id.tv_require)
    public TextView tvRequire;
    @BindView(R.id.tv_waibao)
    public TextView tvOutsourcing;
    @BindView(R.id.tv_league)
    public TextView tvLeague;
    @BindView(R.id.tv_outsourcing_more)
    public TextView tvMoreOut;
    @BindView(R.id.tv_more_whole)
    public TextView tvMoreWhole;
    @BindView(R.id.tv_integral)
    public TextView tvIntegral;
    @BindView(R.id.smart)
    public SmartRefreshLayout smart;
    @BindView(R.id.banner)
    public MZBannerView bannerTop;
    @BindView(R.id.ll_scroll)
    public LinearLayout llScroll;
    @BindView(R.id.ll_estimate)
    public LinearLayout llEstimate;
    @BindView(R.id.ll_require)
    public LinearLayout llRequire;
    @BindView(R.id.ll_waibao)
    public LinearLayout llWaibao;
    @BindView(R.id.ll_league)
    public LinearLayout llLeague;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;

    /**
     * onRequestSuccess refills these two lists in place with clear and addAll, then calls
     * notifyDataSetChanged on the matching adapter.
     */
    public OutSourcingAdapter outsourcingAdapter;
    public List<OutsourcingData.DataBean.ListBean> outsourcingList = new ArrayList<>();
    public WholeOutsourcingAdapter wholeOutsourcingAdapter;
    public List<WholeOutsourcingData.DataBean.ListBean> wholeOutsourcingList = new ArrayList<>();
    /**
     * Used only by recyclerOut. recyclerWhole gets its own instance because one LayoutManager can
     * be attached to just one RecyclerView.
     */
    public LinearLayoutManager linearLayoutManager;
    public FindProjectPresenter presenter;
    public OutsourcingData outsourcingData;
    public WholeOutsourcingData wholeOutsourcingData;
    /**
     * Zero means there is no position to restore. Item and "more" taps set it, and the restore
     * step in onRequestSuccess resets it to zero once the scroll has run.
     */
    public int savedScrollY; // 保存滚动位置

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_find_project, container, false);
    }

    @Override
    public void onViewCreated(View view) {
        // The presenter is attached before any request is sent, so every callback can reach this
        // fragment.
        presenter = new FindProjectPresenter();
        presenter.attachView(this);
        // showLoading reads rootView with no defaultView fallback, so rootView must already be set
        // when this runs.
        showLoading();
        // The content stays hidden until a list response arrives. onRequestError hides it again.
        llScroll.setVisibility(View.GONE);
        // Three requests are in flight at once and may answer in any order. onRequestSuccess treats any
        // URI other than the banner and showall ones as whole-outsourcing data.
        presenter.load("https://apis.backend.example/Client/Partime/get_banner");

        // One params object, asking for page 1 with five items, is reused for both list
        // submissions.
        FindProjectRequestData data = new FindProjectRequestData();
        data.setNum("5");
        data.setPage("1");
        presenter.submit("https://apis.backend.example/Client/Partime/showall", data.getParams());
        presenter.submit("https://apis.backend.example/Client/Partime/get_project", data.getParams());

        // Every context use in this class falls back to appContext when context is null.
        linearLayoutManager = new LinearLayoutManager(context == null ? appContext : context, LinearLayoutManager.VERTICAL, false);
        outsourcingAdapter = new OutSourcingAdapter(outsourcingList, context == null ? appContext : context);
        recyclerOut.setLayoutManager(linearLayoutManager);
        recyclerOut.setHasFixedSize(true);        // 如果Item的改变不会影响RecyclerView的宽高，可以设置setHasFixedSize(true)；
        // Turning off nested scrolling lets the enclosing NestedScrollView move the list together
        // with the rest of the page instead of scrolling it on its own.
        recyclerOut.setNestedScrollingEnabled(false);
        recyclerOut.setAdapter(outsourcingAdapter);

        wholeOutsourcingAdapter = new WholeOutsourcingAdapter(wholeOutsourcingList, context == null ? appContext : context);
        recyclerWhole.setLayoutManager(new LinearLayoutManager(context == null ? appContext : context, LinearLayoutManager.VERTICAL, false));

        recyclerWhole.setAdapter(wholeOutsourcingAdapter);
        recyclerWhole.setHasFixedSize(true);
        recyclerWhole.setNestedScrollingEnabled(false);

    }

    @Override
    public void onRequestSuccess(String result, String uri) {
        // Every successful response, whichever of the three it is, ends a pull-to-refresh that is
        // in progress.
        if (smart != null && smart.getState() == RefreshState.Refreshing) {
            smart.finishRefresh();
        }
        try {
            if ("https://apis.backend.example/Client/Partime/get_banner".equals(uri)) {
                // A null anywhere in the getData().getList() chain throws a NullPointerException,
                // which the catch below turns into an error toast.
                FindBannerData bannerData = AppUtils.gson.fromJson(result, FindBannerData.class);
                // The bottom image address is the media host prefix joined to the relative pic
                // path from the response.
                ImageLoader.load(context == null ? appContext : context, "https://ttuu.media.example" + bannerData.getData().getList().getBottom().getPic(), imgBottom);

                // Three thousand milliseconds between automatic page turns.
                bannerTop.setDelayedTime(3000);
                // The creator returns a fresh BannerViewHolder for each page, so each holder owns
                // one ImageView.
                bannerTop.setPages(bannerData.getData().getList().getTop(), new MZHolderCreator<BannerViewHolder>() {
                    @Override
                    public BannerViewHolder createViewHolder() {
                        return new BannerViewHolder();
                    }
                });
                // Autoplay begins here and is also restarted by onResume after onPause has stopped
                // it.
                bannerTop.start();

            } else if ("https://apis.backend.example/Client/Partime/showall".equals(uri)) {
                // This dismisses the loading overlay: hideLoading acts only while it is visible.
                hideLoading();
                llScroll.setVisibility(View.VISIBLE);
                OutsourcingData outsourcingData = AppUtils.gson.fromJson(result, OutsourcingData.class);
                outsourcingList.clear();
                // When the server sends no list, the backing list has already been emptied and the
                // method returns before notifying. An empty but non-null list goes through
                // normally.
                if (outsourcingData.getData().getList() == null) {
                    return;
                }
                outsourcingList.addAll(outsourcingData.getData().getList());
                outsourcingAdapter.notifyDataSetChanged();

            } else {

                // Either list response reveals the content, so the first of the two to arrive
                // shows llScroll while the other list may still be empty.
                hideLoading();
                llScroll.setVisibility(View.VISIBLE);
                WholeOutsourcingData wholeOutsourcingData = AppUtils.gson.fromJson(result, WholeOutsourcingData.class);

                wholeOutsourcingList.clear();
                if (wholeOutsourcingData.getData().getList() == null) {
                    return;
                }
                wholeOutsourcingList.addAll(wholeOutsourcingData.getData().getList());
                wholeOutsourcingAdapter.notifyDataSetChanged();

                // 恢复滚动位置
                if (savedScrollY != 0 && scrollView.getScrollY() != savedScrollY) {
                    // Posting defers the scroll until after the notified list has been laid out.
                    // Otherwise the content may still be too short to reach the saved offset.
                    scrollView.post(() -> {
                        scrollView.scrollTo(0, savedScrollY);
                        savedScrollY = 0; // 重置保存值
                    });
                }
            }
        } catch (Exception e) {
            AppUtils.showShortToast(context == null ? appContext : context, getResources().getString(R.string.net_error));
            MobclickAgent.reportError(context == null ? appContext : context, "findproject:" + e.getMessage());
        }

    }

    @Override
    public void onRequestError() {
        // The refresh is finished without checking its state, unlike onRequestSuccess. Content is
        // hidden again after showError so that only the overlay is shown.
        smart.finishRefresh();
        showError();
        llScroll.setVisibility(View.GONE);
    }

    @Override
    public void showError() {

        // rootView falls back to defaultView when it has not been set.
        if (rootView == null) {
            rootView = defaultView;
        }
        // hideLoading first swaps the spinner for the placeholder image and title and hides the
        // overlay. The overlay is then shown below in that placeholder state rather than with the
        // spinner.
        hideLoading();
        if (rootView == null) {
            return;
        }
        loadErrorLayout = rootView.findViewById(R.id.rela_load_error);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) loadErrorLayout.getLayoutParams();
        // The overlay fills the screen minus 125 dp. For example, with a 2000 px screen and 125 dp
        // equal to 375 px, it is 1625 px tall.
        layoutParams.height = (int) (ScreenUtils.getScreenHeight(context) - ScreenUtils.dp2px(context, 125));

        loadErrorLayout.setLayoutParams(layoutParams);
        if (loadErrorLayout != null) {
            loadErrorLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoading() {
        loadErrorLayout = rootView.findViewById(R.id.rela_load_error);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) loadErrorLayout.getLayoutParams();
        layoutParams.height = (int) (ScreenUtils.getScreenHeight(context) - ScreenUtils.dp2px(context, 125));

        loadErrorLayout.setLayoutParams(layoutParams);

        // The method only proceeds when the overlay is GONE. An overlay that is already visible is
        // left as it is, so repeated calls don't reset it.
        if (loadErrorLayout == null || loadErrorLayout.getVisibility() != View.GONE) {
            return;
        }
        loadErrorLayout.setVisibility(View.VISIBLE);
        //显示Loading图标
        TextView tvTitle = rootView.findViewById(R.id.tv_title_load);
        TextView tvContent = rootView.findViewById(R.id.tv_content_load);
        View progressView = rootView.findViewById(R.id.progress_bar);
        View imageView = rootView.findViewById(R.id.img);
        // Loading state: the spinner is visible, while the image and content text are invisible
        // but still take up space.
        tvContent.setVisibility(View.INVISIBLE);
        progressView.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.INVISIBLE);
        tvTitle.setText("Loading...");

    }

    @Override
    public void showContent() {
        // Unlike hideLoading, this only hides the overlay and leaves its children in whatever
        // state they were last set to.
        if (rootView == null) {
            rootView = defaultView;
        }
        if (rootView == null) {
            return;
        }
        loadErrorLayout = rootView.findViewById(R.id.rela_load_error);
        if (loadErrorLayout != null) {
            loadErrorLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideLoading() {
        if (rootView == null) {
            rootView = defaultView;
        }
        if (rootView == null) {
            return;
        }
        loadErrorLayout = rootView.findViewById(R.id.rela_load_error);
        // It acts only while the overlay is visible. It resets the children to the placeholder
        // image and title before hiding, which is the state showError later reveals.
        if (loadErrorLayout != null && loadErrorLayout.getVisibility() == View.VISIBLE) {
            TextView tvTitle = rootView.findViewById(R.id.tv_title_load);
            TextView tvContent = rootView.findViewById(R.id.tv_content_load);
            View progressView = rootView.findViewById(R.id.progress_bar);
            View imageView = rootView.findViewById(R.id.img);

            progressView.setVisibility(View.INVISIBLE);
            imageView.setVisibility(View.VISIBLE);
            tvContent.setVisibility(View.INVISIBLE);
            tvTitle.setText("暂无数据");
            loadErrorLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void initListeners() {
        tvMoreOut.setOnClickListener(this);
        tvMoreWhole.setOnClickListener(this);
        // Both adapters are created in onViewCreated, so this method depends on onViewCreated
        // having run first.
        outsourcingAdapter.setOnItemClickListener(new ItemAdapterBase.ItemClickListener<OutsourcingData.DataBean.ListBean>() {
            @Override
            public void onItemClick(View view, OutsourcingData.DataBean.ListBean o, int position) {
                // A repeated quick tap, as judged by AppUtils.isFastClick, is ignored so that only
                // one detail screen opens.
                if (AppUtils.isFastClick()) return;
                // Saved for the restore in onRequestSuccess after returning.
                savedScrollY = scrollView.getScrollY();
                // The outsourcing detail screen receives the item's id and brand as extras.
                startActivity(new Intent(context == null ? appContext : context, OutSourcingDetailActivity.class).putExtra("id", o.getId()).putExtra("brand", o.getBrand()));
            }
        });

        wholeOutsourcingAdapter.setOnItemClickListener(new ItemAdapterBase.ItemClickListener<WholeOutsourcingData.DataBean.ListBean>() {
            @Override
            public void onItemClick(View view, WholeOutsourcingData.DataBean.ListBean o, int position) {
                if (AppUtils.isFastClick()) return;
                savedScrollY = scrollView.getScrollY();
                // The whole-outsourcing detail screen receives the item's order number under the
                // "id" key.
                startActivity(new Intent(context == null ? appContext : context, WholeOutSourcingDetailActivity.class).putExtra("id", o.getOrderno()));
            }
        });

        llRequire.setOnClickListener(this);
        llWaibao.setOnClickListener(this);
        llEstimate.setOnClickListener(this);
        llLeague.setOnClickListener(this);
        tvIntegral.setOnClickListener(this);
    }

    @Override
    public void initViews() {
        // The title view is null-checked before it is styled, while smart and the banner below are
        // used directly.
        if (tvTitle != null) {
            tvTitle.setText("找项目");
            tvTitle.setTextSize(18);
            tvTitle.setTextColor(getResources().getColor(R.color.black));
        }
        // ClassicsHeader is the pull-down header that the refresh layout shows while refreshing.
        smart.setRefreshHeader(new ClassicsHeader(context == null ? appContext : context));
        adjustBannerHeight();
    }

    /**
     * Sets a 16:9 banner at screen width minus 30 dp. For example, a width of 1050 px gives a
     * height of 1050 * 9 / 16 = 590 after integer division.
     */
    public void adjustBannerHeight() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bannerTop.getLayoutParams();
        params.width = (int) (ScreenUtils.getScreenWidth(context == null ? appContext : context) - ScreenUtils.dp2px(context == null ? appContext : context, 20 + 10));
        params.height = params.width * 9 / 16;
        bannerTop.setLayoutParams(params);
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the id of the clicked view. The two "more" links open ProjectListActivity
        // with type 0 or 1, and the four tiles open WebViewActivity on a fixed page.
        switch (view.getId()) {
            case R.id.tv_outsourcing_more:
                if (AppUtils.isFastClick()) return;
                // The scroll offset is saved for the "more" links but not for the tiles.
                savedScrollY = scrollView.getScrollY();
                startActivity(new Intent(context == null ? appContext : context, ProjectListActivity.class).putExtra("type", 0));
                break;
            case R.id.tv_more_whole:
                if (AppUtils.isFastClick()) return;
                savedScrollY = scrollView.getScrollY();
                startActivity(new Intent(context == null ? appContext : context, ProjectListActivity.class).putExtra("type", 1));
                break;
            case R.id.tv_integral:
                // The isLogin flag counts as false when it is unset, so users who are not logged
                // in go to LoginActivity instead.
                if (AppUtils.getBooleanDefaultFalse("isLogin")) {
                    startActivity(new Intent(context == null ? appContext : context, IntegralActivity.class));
                } else {
                    startActivity(new Intent(context == null ? appContext : context, LoginActivity.class));
                }
                break;

            case R.id.ll_estimate:
                if (AppUtils.isFastClick()) return;
                startActivity(new Intent(context == null ? appContext : context, WebViewActivity.class).putExtra("url", "https://m.media.example/jisuanqi.html"));
                break;
            case R.id.ll_league:
                if (AppUtils.isFastClick()) return;
                startActivity(new Intent(context == null ? appContext : context, WebViewActivity.class).putExtra("url", "https://www.wenjuan.com/s/M3QBf2Q/"));
                break;
            case R.id.ll_require:
                if (AppUtils.isFastClick()) return;
                startActivity(new Intent(context == null ? appContext : context, WebViewActivity.class).putExtra("url", "https://www.media.example/Index/Client/demand"));
                break;
            case R.id.ll_waibao:
                if (AppUtils.isFastClick()) return;
                startActivity(new Intent(context == null ? appContext : context, WebViewActivity.class).putExtra("url", "https://www.media.example/Index/Client/index"));
                break;
            default:
                break;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing the banner here and starting it in onResume keeps autoplay off while the tab is
        // not visible. The analytics page start and end calls use the same page name so that they
        // pair up.
        bannerTop.pause();
        MobclickAgent.onPageEnd("findProjectFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        bannerTop.start();
        MobclickAgent.onPageStart("findProjectFragment");
    }

    /**
     * Holds one carousel page. createView ignores the context it is passed and uses the fragment's
     * own context, falling back to appContext.
     */
    public class BannerViewHolder implements MZViewHolder<FindBannerData.DataBean.ListBean.TopBean> {
        public ImageView imageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            imageView = new ImageView(FindProjectFragment.this.context == null ? appContext : FindProjectFragment.this.context);
            return imageView;
        }

        @Override
        public void onBind(Context context, int position, FindBannerData.DataBean.ListBean.TopBean data) {
            // Each page image address is the media host prefix joined to the page's relative pic
            // path, loaded into the ImageView made in createView.
            ImageLoader.load(FindProjectFragment.this.context == null ? appContext : FindProjectFragment.this.context, "https://ttuu.media.example" + data.getPic(), imageView);
        }
    }
}
