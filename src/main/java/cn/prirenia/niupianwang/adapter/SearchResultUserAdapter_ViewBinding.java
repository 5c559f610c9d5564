/*
 * Connects the adapter's onViewClicked method to the btn_concern view found in a given source
 * view; unbind detaches that click listener and drops both references.
 */
package cn.prirenia.niupianwang.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.prirenia.niupianwang.R;

public class SearchResultUserAdapter_ViewBinding implements Unbinder {
  public SearchResultUserAdapter target;

  public View btnConcernView;

  @UiThread
  public SearchResultUserAdapter_ViewBinding(final SearchResultUserAdapter target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_concern, "method 'onViewClicked'");
    btnConcernView = view;
    // DebouncingOnClickListener ignores a further click that arrives before the previous one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The view reference is kept only so this listener can be removed here.
    btnConcernView.setOnClickListener(null);
    btnConcernView = null;
  }
}
