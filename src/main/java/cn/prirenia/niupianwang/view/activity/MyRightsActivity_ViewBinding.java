/*
 * Assigns the rights screen's six view fields from required lookups by id, so a missing id fails
 * at bind time. It also sends back-button clicks to onViewClicked through a debouncing listener.
 * unbind sets the fields to null and removes that listener, and it can run only once.
 */
package cn.prirenia.niupianwang.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.prirenia.niupianwang.R;

public class MyRightsActivity_ViewBinding implements Unbinder {
  public MyRightsActivity target;

  public View imgBackView;

  @UiThread
  public MyRightsActivity_ViewBinding(MyRightsActivity target) {
    // The one-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRightsActivity_ViewBinding(final MyRightsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    // The back view is kept in its own field because unbind needs that same view to remove its
    // listener.
    imgBackView = view;
    // Rapid repeat clicks are dropped, so a fast double tap finishes the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
    target.recyclerRightsEnable = Utils.findRequiredViewAsType(source, R.id.recycler_rights_enable, "field 'recyclerRightsEnable'", RecyclerView.class);
    target.recyclerRightsDisable = Utils.findRequiredViewAsType(source, R.id.recycler_rights_disable, "field 'recyclerRightsDisable'", RecyclerView.class);
    target.recyclerRightsClose = Utils.findRequiredViewAsType(source, R.id.recycler_rights_close, "field 'recyclerRightsClose'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRightsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind fails at the check above instead of
    // touching the activity again.
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.imgMore = null;
    target.recyclerRightsEnable = null;
    target.recyclerRightsDisable = null;
    target.recyclerRightsClose = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
