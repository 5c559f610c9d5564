/*
 * Connects CourseFragment's fields to the views of an inflated layout, and disconnects them again.
 * The constructor looks up each required id in source, assigns it to the matching fragment field,
 * and routes img_back clicks to onViewClicked. unbind clears those fields and the click listener,
 * and may run only once. webView is not handled here.
 */
package cn.prirenia.niupianwang.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.prirenia.niupianwang.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseFragment_ViewBinding implements Unbinder {
  public CourseFragment target;

  public View imgBackView;

  @UiThread
  public CourseFragment_ViewBinding(final CourseFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from source or the view has another
    // type.
    target.relaParent = Utils.findRequiredViewAsType(source, R.id.rela_parent, "field 'relaParent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    // Kept so unbind can still detach the click listener after the fragment's imgBack field has
    // been cleared.
    imgBackView = view;
    // A debouncing listener drops repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseFragment target = this.target;
    // target is nulled before the fields, so a second unbind call fails here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relaParent = null;
    target.imgBack = null;
    target.tvTitle = null;
    target.imgMore = null;
    target.smart = null;

    // Removing the listener drops the anonymous class that still refers to the fragment.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
