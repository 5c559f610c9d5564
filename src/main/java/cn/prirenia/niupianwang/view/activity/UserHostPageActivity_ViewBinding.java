/*
 * Wires the five tap targets of the user host page to one handler and removes those listeners on
 * unbind. Like the other bindings, the one-argument constructor searches the decor view, so the
 * content view must already be set. Any listener removal and target clearing happens only once; a
 * second unbind throws.
 */
package cn.prirenia.niupianwang.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.prirenia.niupianwang.R;

/**
 * Sends clicks on contact, follow, back, share and expand to onViewClicked. The fields are found by
 * the activity's own findViews, so only the clicks are bound here; the views are kept so unbind can
 * detach their listeners.
 */
public class UserHostPageActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind and used as its "already cleared" check.
   */
  public UserHostPageActivity target;

  /**
   * Only the clicked views are held, and only so that unbind can reach them again.
   */
  public View btnContactView;

  public View btnConcernView;

  public View imgBackView;

  public View imgMoreView;

  public View tvExpandView;

  @UiThread
  public UserHostPageActivity_ViewBinding(UserHostPageActivity target) {
    // The window's decor view serves as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserHostPageActivity_ViewBinding(final UserHostPageActivity target, View source) {
    this.target = target;

    View view;
    // If btn_contact is missing, findRequiredView throws, and its message names the method that
    // needed the view.
    view = Utils.findRequiredView(source, R.id.btn_contact, "method 'onViewClicked'");
    btnContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All five listeners pass the tapped view to one method, so onViewClicked must tell them
        // apart by id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_concern, "method 'onViewClicked'");
    btnConcernView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_more, "method 'onViewClicked'");
    imgMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_expand, "method 'onViewClicked'");
    tvExpandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unlike the settings binding there are no activity fields to clear here, only the listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the anonymous class that holds the activity, before the view
    // reference is dropped too.
    btnContactView.setOnClickListener(null);
    btnContactView = null;
    btnConcernView.setOnClickListener(null);
    btnConcernView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgMoreView.setOnClickListener(null);
    imgMoreView = null;
    tvExpandView.setOnClickListener(null);
    tvExpandView = null;
  }
}
