/*
 * Binds WebViewActivity's layout views: the constructor looks up each required view in source (the
 * decor view by default), casts it and stores it on target, and routes back-button clicks through
 * a debouncing listener to onViewClicked. unbind nulls those fields and detaches the listener.
 * webView is not bound here because initView adds it in code.
 */
package cn.prirenia.niupianwang.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.prirenia.niupianwang.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  public WebViewActivity target;

  public View viewImgBack;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    target.relaParent = Utils.findRequiredViewAsType(source, R.id.rela_parent, "field 'relaParent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    // Kept so unbind can remove the click listener from the same view.
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_parent, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relaParent = null;
    target.imgBack = null;
    target.imgMore = null;
    target.tvTitle = null;
    target.frameLayout = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
