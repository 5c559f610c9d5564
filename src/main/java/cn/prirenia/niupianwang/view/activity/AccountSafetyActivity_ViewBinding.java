/*
 * Connects AccountSafetyActivity to its layout: the constructor looks up each view by id in the
 * source view, stores it in the activity's field, and gives five clickable views a debounced
 * listener that forwards to onViewClicked. It keeps its own references to those five views so
 * unbind can remove their listeners after clearing the activity's fields. The binding must be
 * constructed on the UI thread after the layout is set, and unbind may be called only once.
 */
package cn.prirenia.niupianwang.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.prirenia.niupianwang.R;

public class AccountSafetyActivity_ViewBinding implements Unbinder {
  public AccountSafetyActivity target;

  public View imgBackView;

  public View consPhoneView;

  public View consPwdView;

  public View consWechatView;

  public View tvDeleteAccountView;

  @UiThread
  public AccountSafetyActivity_ViewBinding(AccountSafetyActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSafetyActivity_ViewBinding(final AccountSafetyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the message string names the field and method
    // for that error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Each listener passes the clicked view, so onViewClicked tells rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cons_phone, "field 'consPhone' and method 'onViewClicked'");
    target.consPhone = Utils.castView(view, R.id.cons_phone, "field 'consPhone'", ConstraintLayout.class);
    consPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd, "field 'tvPwd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cons_pwd, "field 'consPwd' and method 'onViewClicked'");
    target.consPwd = Utils.castView(view, R.id.cons_pwd, "field 'consPwd'", ConstraintLayout.class);
    consPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cons_wechat, "field 'consWechat' and method 'onViewClicked'");
    target.consWechat = Utils.castView(view, R.id.cons_wechat, "field 'consWechat'", ConstraintLayout.class);
    consWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_account, "field 'tvDeleteAccount' and method 'onViewClicked'");
    target.tvDeleteAccount = Utils.castView(view, R.id.tv_delete_account, "field 'tvDeleteAccount'", TextView.class);
    tvDeleteAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // imgMore is looked up but gets no listener, so it needs no listener removal in unbind.
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSafetyActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views, so using them after unbind
    // throws NullPointerException.
    target.imgBack = null;
    target.tvTitle = null;
    target.tvPhoneNum = null;
    target.consPhone = null;
    target.tvPwd = null;
    target.consPwd = null;
    target.tvAccountName = null;
    target.consWechat = null;
    target.tvDeleteAccount = null;
    target.imgMore = null;

    // Listeners are removed because each anonymous listener holds the activity, which would
    // otherwise stay reachable through the views.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    consPhoneView.setOnClickListener(null);
    consPhoneView = null;
    consPwdView.setOnClickListener(null);
    consPwdView = null;
    consWechatView.setOnClickListener(null);
    consWechatView = null;
    tvDeleteAccountView.setOnClickListener(null);
    tvDeleteAccountView = null;
  }
}
