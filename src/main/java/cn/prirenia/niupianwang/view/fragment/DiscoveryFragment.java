/*
 * Shows a three-tab feed (all, video, article) in a RecyclerView with pull-to-refresh and
 * load-more. Selecting a tab runs a slide animation whose end calls refreshCurrentTab to request
 * page 1 of that tab. onRefresh reloads page 1 directly, and onLoadMore increments page while the
 * tab's hasMore flag holds. All three list endpoints answer in onRequestSuccess, which clears
 * items on page 1, appends results and updates the flags. page, items and the flags are shared by
 * all tabs, and each reply is read against the tab selected when it arrives.
 */
package cn.prirenia.niupianwang.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.adapter.DiscoveryLIstAdapter;
import cn.prirenia.niupianwang.requestdatamodel.BaseRequestData;
import cn.prirenia.niupianwang.requestdatamodel.DisCoveryRequestData;
import cn.prirenia.niupianwang.resultdatamodel.AddIntegralData;
import cn.prirenia.niupianwang.resultdatamodel.DiscoveryLIstData;
import cn.prirenia.niupianwang.resultdatamodel.LoginData;
import cn.prirenia.niupianwang.view.activity.ArticleReadActivity;
import cn.prirenia.niupianwang.view.activity.IntegralActivity;
import cn.prirenia.niupianwang.view.activity.LoginActivity;
import cn.prirenia.niupianwang.view.activity.SearchActivity;
import cn.prirenia.niupianwang.view.activity.UserHostPageActivity;
import cn.prirenia.niupianwang.view.activity.VideoPlayActivity;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import app.common.AppUtils;
import app.common.ScreenUtils;
import app.presenter.DiscoveryPresenter;
import app.ui.base.BaseTabFragment;
import app.net.api.HttpApi;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DiscoveryFragment extends BaseTabFragment
    implements HttpApi.HttpBasicOps, TabLayout.OnTabSelectedListener, View.OnClickListener,
    OnRefreshListener, DiscoveryLIstAdapter.OnItemActionListener, OnLoadMoreListener {

  @BindView(R.id.topbar)
  public TabLayout bar;
  @BindView(R.id.recycler_discovery)
  public RecyclerView recyclerView;
  @BindView(R.id.img_search)
  public ImageView imgSearch;
  @BindView(R.id.tv_integral)
  public TextView tvIntegral;
  @BindView(R.id.smart)
  public SmartRefreshLayout smart;
  @BindView(R.id.ll_recycler)
  public LinearLayout llRecycler;
  public DiscoveryPresenter presenter;
  /**
   * The same list instance is handed to the adapter in onViewCreated and is changed in place,
   * followed by notifyDataSetChanged.
   */
  public List<DiscoveryLIstData.DataBean.ListBean> items = new ArrayList<>();
  public DiscoveryLIstAdapter adapter;
  public Map<String, String> params = new LinkedHashMap<>();
  public LoginData loginData;
  /**
   * Cleared after the first onViewCreated, and again by onItemClick, so a recreated view does not
   * rerun setup and the first load.
   */
  public boolean needInit = true;
  public View rootView;
  /**
   * One-based and shared by all tabs: refreshCurrentTab and onRefresh reset it to 1, and
   * onLoadMore increments it before requesting.
   */
  public int page = 1;
  public final String fromSource = "FromDiscovery";
  /**
   * 最近选中的tab，用于判断左右滑动
   */
  public int lastTabPosition = 0;
  /**
   * 是否还有更多 全部
   */
  public boolean hasMoreAll = true;
  /**
   * 是否还有更多 视频
   */
  public boolean hasMoreVideo = true;
  /**
   * 是否还有更多 文章
   */
  public boolean hasMoreArticle = true;

  @Override
  public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_discovery, container, false);
  }

  @Override
  public void onRequestSuccess(String result, String url) {
    // Whichever spinner is active is stopped before parsing, so it stops even when parsing throws
    // below.
    hideLoading();
    recyclerView.setVisibility(View.VISIBLE);
    if (smart != null) {
      if (smart.getState() == RefreshState.Refreshing) {
        smart.finishRefresh();
      } else if (smart.getState() == RefreshState.Loading) {
        smart.finishLoadMore();
      }
    }
    try {
      // The three list endpoints share the DiscoveryLIstData response shape.
      if ("https://backend.example/Client/Jx/find_all".equals(url)
          || "https://backend.example/Client/Jx/find_video".equals(url)
          || "https://backend.example/Client/Index/muhou".equals(url)) {
        DiscoveryLIstData data = AppUtils.gson.fromJson(result, DiscoveryLIstData.class);
        if (data.getCode() == 200) {
          showContent();
          recyclerView.setVisibility(View.VISIBLE);
          // 加载第一页时先清除原有数据
          if (page == 1) {
            items.clear();
          }
          // The selected tab at reply time decides which flag changes. A has value of 2 marks the
          // last page: for example, a tab-1 reply with has 2 sets hasMoreVideo to false, and the
          // next onLoadMore on that tab only shows a toast.
          switch (bar.getSelectedTabPosition()) {
            case 0:
              if (data.getData().getHas() == 2) {
                hasMoreAll = false;
              }
              break;
            case 1:
              if (data.getData().getHas() == 2) {
                hasMoreVideo = false;
              }
              break;
            case 2:
              if (data.getData().getHas() == 2) {
                hasMoreArticle = false;
              }
              break;
            default:
              break;
          }
          if (data.getData().getList() == null) {
            return;
          }
          items.addAll(data.getData().getList());
          adapter.notifyDataSetChanged();
        } else {
          recyclerView.setVisibility(View.GONE);
          showError();
        }
      } else if ("https://portal.example/Small/SmallComment/video_watch".equals(url)) {
        AddIntegralData data = AppUtils.gson.fromJson(result, AddIntegralData.class);
        // sum_score is parsed as a double and truncated for display, so "12.5" shows 12. The raw
        // string is saved as the "sum_score" pref, which onViewCreated reads back.
        tvIntegral.setText((int) Double.parseDouble(data.getData().getList().getSum_score()) + "");
        AppUtils.saveStringPref(data.getData().getList().getSum_score(), "sum_score", context == null ? appContext : context);
      }
    } catch (Exception e) {
      AppUtils.showShortToast(context == null ? appContext : context, getResources().getString(R.string.net_error));
      MobclickAgent.reportError(context == null ? appContext : context, "discovery:" + e.getMessage());
    }
  }

  /**
   * 给Tab配置样式
   */
  private void styleTab(TabLayout.Tab tab) {
    // The tab gets a custom TextView; onTabUnselected removes it again.
    TextView textView = new TextView(context == null ? appContext : context);
    // applyDimension with COMPLEX_UNIT_PX returns 15 unchanged, so the text size is 15 sp.
    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 15, getResources().getDisplayMetrics()));
    textView.setTextColor(getResources().getColor(R.color.black));
    textView.setText(tab.getText());
    tab.setCustomView(textView);
  }

  @Override
  public void onRequestError() {
    hideLoading();
    if (smart != null) {
      if (smart.getState() == RefreshState.Refreshing) {
        smart.finishRefresh();
      } else if (smart.getState() == RefreshState.Loading) {
        smart.finishLoadMore();
      }
    }
    // Any failed request hides the list and shows the error state, whichever endpoint failed.
    recyclerView.setVisibility(View.GONE);
    showError();
  }

  @Override
  public void onVideoEnded(String id) {
    // Points for watching a video are requested only when logged in. The reply is handled by the
    // video_watch branch of onRequestSuccess.
    if (!AppUtils.getBooleanDefaultFalse("isLogin")) {
      AppUtils.showShortToast(context == null ? appContext : context, "当前未登录，无法获得观看视频积分");
      return;
    }
    BaseRequestData params = new DisCoveryRequestData();
    params.setKanToken(AppUtils.getKanToken());
    params.setId(id);
    params.setC_type("1");
    presenter.submit("https://portal.example/Small/SmallComment/video_watch", params.getParams());
  }

  @Override
  public void initListeners() {
    // Clearing the tab listeners first keeps this fragment from being registered twice if
    // initListeners runs again.
    bar.clearOnTabSelectedListeners();
    bar.addOnTabSelectedListener(this);
    imgSearch.setOnClickListener(this);
    smart.setOnRefreshListener(this);
    smart.setOnLoadMoreListener(this);
    tvIntegral.setOnClickListener(this);
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
        super.onScrollStateChanged(view, newState);
        // Glide requests pause while the list is dragged or settling and resume when it is idle,
        // so images load only after scrolling stops.
        switch (newState) {
          case RecyclerView.SCROLL_STATE_IDLE:
            Glide.with(context == null ? appContext : context).resumeRequests();
            break;
          case RecyclerView.SCROLL_STATE_DRAGGING:
            Glide.with(context == null ? appContext : context).pauseRequests();
            break;
          case RecyclerView.SCROLL_STATE_SETTLING:
            Glide.with(context == null ? appContext : context).pauseRequests();
            break;
          default:
            break;
        }
      }
    });
  }

  @Override
  public void initViews() {
    // Only tab 0 is styled here; other tabs get their style as onTabSelected reaches them.
    styleTab(bar.getTabAt(0));
    if (smart != null) {
      smart.setRefreshHeader(new ClassicsHeader(context == null ? appContext : context));
      smart.setRefreshFooter(new ClassicsFooter(context == null ? appContext : context));
      smart.setEnableLoadMore(true);
    }
  }

  /**
   * Records the current tab as lastTabPosition for the next direction check, resets page and that
   * tab's hasMore flag, and requests page 1. Tab 0 goes through presenter.load with no page
   * parameter, while tabs 1 and 2 go through loadList.
   */
  public void refreshCurrentTab() {
    lastTabPosition = bar.getSelectedTabPosition();
    page = 1;
    switch (bar.getSelectedTabPosition()) {
      case 0:
        hasMoreAll = true;
        presenter.load("https://backend.example/Client/Jx/find_all");
        adapter.setMode(0);
        break;
      case 1:
        hasMoreVideo = true;
        loadList("https://backend.example/Client/Jx/find_video");
        adapter.setMode(1);
        break;
      case 2:
        hasMoreArticle = true;
        loadList("https://backend.example/Client/Index/muhou");
        adapter.setMode(2);
        break;
      default:
        break;
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.img_search:
        if (!AppUtils.isFastClick()) {
          startActivity(new Intent(context == null ? appContext : context, SearchActivity.class).putExtra("from", fromSource));
        }
        break;
      case R.id.tv_integral:
        if (!AppUtils.isFastClick()) {
          if (!AppUtils.getBooleanDefaultFalse("isLogin")) {
            startActivity(new Intent(context == null ? appContext : context, LoginActivity.class));
          } else {
            startActivity(new Intent(context == null ? appContext : context, IntegralActivity.class));
          }
        }
        break;
      default:
        break;
    }
  }

  @Override
  public void onDestroy() {
    if (presenter != null) {
      presenter.detachView();
    }
    super.onDestroy();
  }

  @Override
  public void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd("discoveryFragment");
  }

  @Override
  public void onResume() {
    super.onResume();
    MobclickAgent.onPageStart("discoveryFragment");
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (!isVisibleToUser) {
      if (adapter != null) {
        adapter.stopVideo();
      }
    }
  }

  @Override
  public void onViewCreated(View rootView) {
    this.rootView = rootView;
    // rootView is refreshed on every call, but setup and the first load happen only while needInit
    // is true.
    if (!needInit) {
      return;
    }
    if (AppUtils.getBooleanDefaultFalse("isLogin")) {
      // With no stored sum_score, the score comes from the saved loginData; otherwise the stored
      // value is truncated, so "30.0" shows 30. A logged-out user sees 0.
      if ("".equals(AppUtils.getStringPref("sum_score"))) {
        loginData = AppUtils.gson.fromJson(AppUtils.getStringPref("loginData"), LoginData.class);
        if (loginData != null) {
          tvIntegral.setText(loginData.getData().getList().getSum_score());
        }
      } else {
        tvIntegral.setText(String.valueOf((int) Double.parseDouble(AppUtils.getStringPref("sum_score"))));
      }
    } else {
      tvIntegral.setText("0");
    }

    presenter = new DiscoveryPresenter();
    presenter.attachView(this);
    showLoading();
    recyclerView.setVisibility(View.GONE);
    adapter = new DiscoveryLIstAdapter(items, context == null ? appContext : context, this);
    // The first load follows the selected tab. Any position other than 0 or 1 loads the article
    // list.
    if (bar.getSelectedTabPosition() == 0) {
      presenter.load("https://backend.example/Client/Jx/find_all");
      adapter.setMode(0);
    } else if (bar.getSelectedTabPosition() == 1) {
      loadList("https://backend.example/Client/Jx/find_video");
      adapter.setMode(1);
    } else {
      loadList("https://backend.example/Client/Index/muhou");
      adapter.setMode(2);
    }
    recyclerView.setLayoutManager(new LinearLayoutManager(context == null ? appContext : context, LinearLayoutManager.VERTICAL, false));
    recyclerView.setAdapter(adapter);
    needInit = false;
  }

  @Override
  public void onVideoStarted(String id) {
    // Reports a view of the item to the hits endpoint. Unlike onVideoEnded, it does not check
    // login.
    BaseRequestData params = new DisCoveryRequestData();
    params.setId(id);
    presenter.submit("https://backend.example/Api/Index/ajaxhits", params.getParams());

  }

  /**
   * Sends the shared page number as a string. The reply arrives in onRequestSuccess, which uses
   * page to decide whether to clear items.
   */
  public void loadList(String url) {

    BaseRequestData params = new DisCoveryRequestData();
    params.setPage(page + "");
    presenter.submit(url, params.getParams());
  }


  @Override
  public void onTabSelected(TabLayout.Tab tab) {
    styleTab(tab);
    if (adapter != null) {
      adapter.stopVideo();
    }
    // A higher index slides the content left and a lower one slides it right. Reselecting the same
    // index runs no animation, and so triggers no reload, because refreshCurrentTab only runs when
    // the animation ends.
    if (tab.getPosition() > lastTabPosition) {
      animateTabSwitch(false);
    } else if (tab.getPosition() < lastTabPosition) {
      animateTabSwitch(true);
    }
  }

  @Override
  public void onAuthorClick(String authorId) {
    //跳转到作者个人主页
    startActivity(new Intent(context == null ? appContext : context, UserHostPageActivity.class).putExtra("userid", authorId));
  }

  /**
   * 动画切换tab
   *
   * @param right true: 向右滑动
   *              false: 向左滑动
   */
  public void animateTabSwitch(boolean right) {
    AnimatorSet animatorSet = new AnimatorSet();
    final float screenWidth = ScreenUtils.getScreenWidth(context);
    // By default the list leaves to the left and enters from the right; right=true mirrors both
    // ranges.
    final ObjectAnimator slideOut = ObjectAnimator.ofFloat(llRecycler, "translationX", 0, -screenWidth);
    slideOut.setDuration(300);
    final ObjectAnimator slideIn = ObjectAnimator.ofFloat(llRecycler, "translationX", screenWidth, 0);
    slideIn.setDuration(300);
    if (right) {
      slideOut.setFloatValues(0, screenWidth);
      slideIn.setFloatValues(-screenWidth, 0);
    }
    // slideIn starts when slideOut ends, so a switch takes 600 ms in total.
    animatorSet.play(slideIn).after(slideOut);
    animatorSet.start();
    // refreshCurrentTab runs once both halves have finished, so the new tab's data is requested
    // only after the animation.
    animatorSet.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {

      }

      @Override
      public void onAnimationEnd(Animator animation) {
        refreshCurrentTab();
      }

      @Override
      public void onAnimationCancel(Animator animation) {

      }

      @Override
      public void onAnimationRepeat(Animator animation) {

      }
    });
    slideOut.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        // Between the two halves, the loading view replaces the hidden list until the new page's
        // reply shows it again.
        showLoading();
        recyclerView.setVisibility(View.GONE);
      }

      @Override
      public void onAnimationCancel(Animator animation) {

      }

      @Override
      public void onAnimationRepeat(Animator animation) {

      }
    });
  }

  @Override
  public void onTabUnselected(TabLayout.Tab tab) {
    // Removing the custom view lets the unselected tab fall back to its default appearance.
    tab.setCustomView(null);
  }

  @Override
  public void onImageClick(String id) {
    BaseRequestData params = new DisCoveryRequestData();
    params.setId(id);
    // Reports an article hit for the tapped image's id; the reply matches no branch in
    // onRequestSuccess.
    presenter.submit("https://backend.example/Api/Index/ajaxarticlehits", params.getParams());
  }

  @Override
  public void onTabReselected(TabLayout.Tab tab) {

  }

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    // Same reset and request as refreshCurrentTab, except that lastTabPosition is not updated.
    page = 1;
    switch (bar.getSelectedTabPosition()) {
      case 0:
        hasMoreAll = true;
        presenter.load("https://backend.example/Client/Jx/find_all");
        adapter.setMode(0);
        break;
      case 1:
        hasMoreVideo = true;
        loadList("https://backend.example/Client/Jx/find_video");
        adapter.setMode(1);
        break;
      case 2:
        hasMoreArticle = true;
        loadList("https://backend.example/Client/Index/muhou");
        adapter.setMode(2);
        break;
      default:
        break;
    }
  }

  @Override
  public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    // When the tab has no more pages, a toast is shown and the spinner stops without changing
    // page. Otherwise page goes up, for example from 1 to 2, before the request. Here tab 0 goes
    // through loadList with a page, while its first page came from presenter.load.
    switch (bar.getSelectedTabPosition()) {
      case 0:
        if (!hasMoreAll) {
          AppUtils.showShortToast(context == null ? appContext : context, "没有更多了");
          smart.finishLoadMore();
          return;
        }
        page++;
        loadList("https://backend.example/Client/Jx/find_all");
        adapter.setMode(0);
        break;
      case 1:
        if (!hasMoreVideo) {
          AppUtils.showShortToast(context == null ? appContext : context, "没有更多了");
          smart.finishLoadMore();
          return;
        }
        page++;
        loadList("https://backend.example/Client/Jx/find_video");
        adapter.setMode(1);
        break;
      case 2:
        if (!hasMoreArticle) {
          AppUtils.showShortToast(context == null ? appContext : context, "没有更多了");
          smart.finishLoadMore();
          return;
        }
        page++;
        loadList("https://backend.example/Client/Index/muhou");
        adapter.setMode(2);
        break;
      default:
        break;
    }
  }

  /**
   * 点击内容项
   *
   * @param item 列表中某一项
   */
  @Override
  public void onItemClick(DiscoveryLIstData.DataBean.ListBean item) {
    // On tabs 0 and 1, the inline video is stopped and VideoPlayActivity opens; tab 2 opens
    // ArticleReadActivity. All use request code 1, and onActivityResult only calls super.
    if (bar.getSelectedTabPosition() == 0) {
      if (adapter != null) {
        adapter.stopVideo();
      }
      startActivityForResult(new Intent(context == null ? appContext : context, VideoPlayActivity.class).putExtra("id", item.getId()), 1);

    } else if (bar.getSelectedTabPosition() == 1) {
      if (adapter != null) {
        adapter.stopVideo();
      }
      startActivityForResult(new Intent(context == null ? appContext : context, VideoPlayActivity.class).putExtra("id", item.getId()), 1);
    } else {
      startActivityForResult(new Intent(context == null ? appContext : context, ArticleReadActivity.class).putExtra("id", item.getId()), 1);
    }
    // Keeps onViewCreated from reloading when the view is recreated after returning from the
    // opened screen.
    needInit = false;
  }
}
