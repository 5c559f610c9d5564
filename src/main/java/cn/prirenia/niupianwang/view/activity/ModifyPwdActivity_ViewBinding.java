package cn.prirenia.niupianwang.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.prirenia.niupianwang.R;

/**
 * Binds the views ModifyPwdActivity uses and sends clicks on five of them to its onViewClicked.
 * unbind undoes both the fields and the listeners.
 */
public class ModifyPwdActivity_ViewBinding implements Unbinder {
  public ModifyPwdActivity target;

  public View imgBackView;
  public View imgIsShownView;
  public View imgIsShownNewView;
  public View tvConfirmView;
  public View btnOkView;

  @UiThread
  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
    // Looks views up under the window's decor view, so the activity's layout must already be set,
    // or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
    this.target = target;

    View view;
    // The description text is only used in the exception thrown when the id is missing or the view
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    // Keeps its own reference so unbind can still remove the listener after the target's field is
    // nulled.
    imgBackView = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    // The field name differs from its layout id here: tv_2 is bound to tvOldPwd.
    target.tvOldPwd = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tvOldPwd'", TextView.class);
    target.etPhonePwd = Utils.findRequiredViewAsType(source, R.id.et_phone_pwd, "field 'etPhonePwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_is_shown, "field 'imgIsShown' and method 'onViewClicked'");
    target.imgIsShown = Utils.castView(view, R.id.img_is_shown, "field 'imgIsShown'", ImageView.class);
    imgIsShownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNewPwd = Utils.findRequiredViewAsType(source, R.id.tv_new_pwd, "field 'tvNewPwd'", TextView.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_is_shown_new, "field 'imgIsShownNew' and method 'onViewClicked'");
    target.imgIsShownNew = Utils.castView(view, R.id.img_is_shown_new, "field 'imgIsShownNew'", ImageView.class);
    imgIsShownNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.consNewPwd = Utils.findRequiredViewAsType(source, R.id.cons_new_pwd, "field 'consNewPwd'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ViewSwitcher is only bound; no click handling is attached.
    target.viewswitcher = Utils.findRequiredViewAsType(source, R.id.viewswitcher, "field 'viewswitcher'", ViewSwitcher.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPwdActivity target = this.target;
    // A second unbind throws, because the target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.imgMore = null;
    target.etPhoneNumber = null;
    target.tvOldPwd = null;
    target.etPhonePwd = null;
    target.imgIsShown = null;
    target.tvNewPwd = null;
    target.etNewPwd = null;
    target.imgIsShownNew = null;
    target.consNewPwd = null;
    target.tvConfirm = null;
    target.btnOk = null;
    target.viewswitcher = null;

    // Clearing each listener releases the anonymous listener, which holds the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgIsShownView.setOnClickListener(null);
    imgIsShownView = null;
    imgIsShownNewView.setOnClickListener(null);
    imgIsShownNewView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
