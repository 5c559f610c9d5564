/*
 * Links MyWalletActivity's fields to views found under a root view and routes three clicks to its
 * onViewClicked; unbind undoes all of it. The constructor fills the target's fields in one pass,
 * and each clickable view is also kept in a field here so unbind can remove its listener. unbind
 * may run only once.
 */
package cn.prirenia.niupianwang.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.prirenia.niupianwang.R;

/**
 * Binds MyWalletActivity's views, and wires back, withdraw and "all" to onViewClicked.
 */
public class MyWalletActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null and uses that to reject a second call.
   */
  public MyWalletActivity target;

  public View imgBackView;
  public View btnWithdrawView;
  public View tvAllView;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // For an activity the root is its window's decor view, so every id is searched across the
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming this field and method if the id is missing, so a
    // layout without it fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing wrapper ignores a click that comes right after another and passes the clicked
    // view on, so onViewClicked tells the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onViewClicked'");
    target.btnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
    btnWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerWallet = Utils.findRequiredViewAsType(source, R.id.recycler_wallet, "field 'recyclerWallet'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.imgMore = null;
    target.tvAmount = null;
    target.btnWithdraw = null;
    target.tvAll = null;
    target.recyclerWallet = null;

    // The anonymous listeners captured target. Removing them means the views no longer keep the
    // activity reachable.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    btnWithdrawView.setOnClickListener(null);
    btnWithdrawView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
  }
}
