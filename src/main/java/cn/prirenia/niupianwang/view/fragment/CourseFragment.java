/*
 * Shows a course web page inside a pull-to-refresh layout. initViews takes a shared WebView from
 * WebViewHolder and attaches it under relaParent. Its client stops the refresh spinner when a page
 * finishes and sends every link tap to WebViewActivity instead of navigating in place.
 * onViewCreated loads the course URL with the stored token once, guarded by urlLoaded.
 * initListeners reads webView, which is only assigned in initViews, so initViews must have run
 * first. onDestroy hands the WebView back to the holder.
 */
package cn.prirenia.niupianwang.view.fragment;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.view.activity.WebViewActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.common.AppUtils;
import app.common.WebViewHolder;
import app.presenter.CoursePresenter;
import app.ui.base.BaseTabFragment;

import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import app.net.api.HttpApi;

public class CourseFragment extends BaseTabFragment implements HttpApi.HttpBasicOps, OnRefreshListener {

  /**
   * Not bound from the layout: it is obtained from WebViewHolder in initViews and added to
   * relaParent by code.
   */
  public WebView webView;
  @BindView(R.id.rela_parent)
  public RelativeLayout relaParent;
  @BindView(R.id.img_back)
  public ImageView imgBack;
  @BindView(R.id.tv_title)
  public TextView tvTitle;
  @BindView(R.id.img_more)
  public ImageView imgMore;
  public CoursePresenter presenter;
  /**
   * Set after the first load so a later onViewCreated on the same instance does not reload the
   * page.
   */
  public boolean urlLoaded = false;
  @BindView(R.id.smart)
  public SmartRefreshLayout smart;

  @Override
  public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_course, container, false);
  }

  @Override
  public void initListeners() {
    smart.setOnRefreshListener(this);
    // View.setOnScrollChangeListener needs API 23, so on older devices pull-to-refresh is switched
    // off entirely because the page's scroll position cannot be tracked.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      webView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
        @Override
        public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX,
                                   int oldScrollY) {
          // Refresh is allowed only at the very top of the page. For example, at scrollY 120 a
          // downward drag scrolls the page instead of pulling the refresh header.
          if (scrollY != 0) {
            smart.setEnableRefresh(false);
          } else {
            smart.setEnableRefresh(true);
          }
        }
      });
    } else {
      smart.setEnableRefresh(false);
    }
  }

  @Override
  public void initViews() {
    smart.setRefreshHeader(new ClassicsHeader(context == null ? appContext : context));
    imgMore.setVisibility(View.INVISIBLE);
    tvTitle.setText("课程");
    imgBack.setVisibility(View.INVISIBLE);

    webView = WebViewHolder.getInstance().obtainWebView(context);
    webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    relaParent.addView(webView, WebViewHolder.getInstance().getLayoutParams());
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // With MIXED_CONTENT_NEVER_ALLOW, an HTTPS page never loads HTTP subresources. The setting
      // exists from API 21.
      webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }
    webView.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Network images are turned on once the page has finished loading.
        webView.getSettings().setBlockNetworkImage(false);
        if (smart != null) {
          // The spinner is stopped only when a refresh is actually in progress, so the first load
          // from onViewCreated leaves the header alone.
          if (smart.getState() == RefreshState.Refreshing) {
            smart.finishRefresh();
          }
        }
      }

      @Override
      public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Every navigation the page requests opens in WebViewActivity with the target URL.
        // Returning true keeps this WebView on the course page.
        startActivity(new Intent(context == null ? appContext : context, WebViewActivity.class)
            .putExtra("url", request.getUrl().toString())
            .putExtra("needPrams", false)
            .putExtra("title", "课程"));
        return true;
      }
    });
    webView.setWebChromeClient(new WebChromeClient());
  }

  @OnClick(R.id.img_back)
  public void onViewClicked() {

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    WebViewHolder.getInstance().releaseWebView(relaParent, webView);
  }


  @Override
  public void onViewCreated(View rootView) {
    // Skips presenter creation and the load when the page was already requested by this instance.
    if (urlLoaded) {
      return;
    }
    // The presenter is attached with this fragment as its view, but onRequestSuccess and
    // onRequestError here are empty, so replies change nothing.
    presenter = new CoursePresenter();
    presenter.attachView(this);
      String token = AppUtils.getKanToken();

      // The token is read fresh on each load and appended to the query together with type=1.
      webView.loadUrl("https://learn.example/course.html?token=" + token + "&type=1");
      urlLoaded = true;

  }


  @Override
  public void onRequestSuccess(String result, String url) {

  }

  @Override
  public void onRequestError() {

  }

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
      // If the WebView has back history, the refresh ends at once without reloading.
      if(webView.canGoBack()){
          smart.finishRefresh();
      }else {
          if (webView != null) {
              String token = AppUtils.getKanToken();

              // Reloads the course URL with a newly read token; onPageFinished then ends the
              // refresh.
              webView.loadUrl("https://learn.example/course.html?token=" + token + "&type=1");
          }
      }
  }
}
