/*
 * Binds the settings screen's views to the activity and removes them again on unbind. The
 * one-argument constructor searches the window's decor view, so it can only run after the activity
 * has set its content view. The View fields keep each clickable view so that unbind can detach its
 * listener after the activity's own fields are cleared. unbind may be called only once, because
 * the second call finds target null and throws.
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
import cn.prirenia.niupianwang.view.customview.SwitchButton;

/**
 * Butter Knife binding. It finds each bound view under the given root, assigns it to the activity
 * field, and routes clicks on the nine clickable views to onViewClicked.
 */
public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and unbind uses that null as its "already cleared" check.
   */
  public SettingsActivity target;

  /**
   * Only the nine clickable views get a field here, because only they carry a listener to remove;
   * the six views bound without a click (tvTitle, imgMore, tvSize, tvEnable, tvRecognition,
   * switchBtn) need nothing from unbind but a null.
   */
  public View imgBackView;

  public View consClearCacheView;

  public View consAccountView;

  public View consUserView;

  public View consHelpView;

  public View consLiuliangView;

  public View consLogoutView;

  public View consMessageView;

  public View consAuthenticateView;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // The decor view exists only once the layout is inflated into the window, so calling this
    // before setContentView makes every lookup below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is not in the layout, and the
    // description string is what that exception names; castView then throws if the view is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Butter Knife's debouncing listener ignores a second click that comes before the main looper
    // has run again after the first, and that guard is shared by all bound views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine listeners call the same method, so onViewClicked has to branch on the id of v
        // to know which row was tapped.
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType finds and casts in one step; it is used for views that need a field
    // but no click handler.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cons_clear_cache, "field 'consClearCache' and method 'onViewClicked'");
    target.consClearCache = Utils.castView(view, R.id.cons_clear_cache, "field 'consClearCache'", ConstraintLayout.class);
    consClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The layout id tv_cache_size feeds the field tvSize, so renaming either one means changing
    // this line.
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cons_account, "field 'consAccount' and method 'onViewClicked'");
    target.consAccount = Utils.castView(view, R.id.cons_account, "field 'consAccount'", ConstraintLayout.class);
    consAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cons_userinfo, "field 'consUser' and method 'onViewClicked'");
    target.consUser = Utils.castView(view, R.id.cons_userinfo, "field 'consUser'", ConstraintLayout.class);
    consUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cons_help, "field 'consHelp' and method 'onViewClicked'");
    target.consHelp = Utils.castView(view, R.id.cons_help, "field 'consHelp'", ConstraintLayout.class);
    consHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cons_liuliang, "field 'consLiuliang' and method 'onViewClicked'");
    target.consLiuliang = Utils.castView(view, R.id.cons_liuliang, "field 'consLiuliang'", ConstraintLayout.class);
    consLiuliangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cons_logout, "field 'consLogout' and method 'onViewClicked'");
    target.consLogout = Utils.castView(view, R.id.cons_logout, "field 'consLogout'", ConstraintLayout.class);
    consLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cons_message, "field 'consMessage' and method 'onViewClicked'");
    target.consMessage = Utils.castView(view, R.id.cons_message, "field 'consMessage'", ConstraintLayout.class);
    consMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The id tv_notification_enable fills the field tvEnable.
    target.tvEnable = Utils.findRequiredViewAsType(source, R.id.tv_notification_enable, "field 'tvEnable'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cons_authenticate, "field 'consAuthenticate' and method 'onViewClicked'");
    target.consAuthenticate = Utils.castView(view, R.id.cons_authenticate, "field 'consAuthenticate'", ConstraintLayout.class);
    consAuthenticateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRecognition = Utils.findRequiredViewAsType(source, R.id.tv_recognition, "field 'tvRecognition'", TextView.class);
    // SwitchButton is the app's own view class, so the cast fails if the layout puts a different
    // class under switch_btn.
    target.switchBtn = Utils.findRequiredViewAsType(source, R.id.switch_btn, "field 'switchBtn'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and nulled before the work below, so any later call to unbind
    // hits the throw.
    SettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every activity field means the activity no longer holds its views after unbind, and
    // any code that still reads them gets null.
    target.imgBack = null;
    target.tvTitle = null;
    target.imgMore = null;
    target.consClearCache = null;
    target.tvSize = null;
    target.consAccount = null;
    target.consUser = null;
    target.consHelp = null;
    target.consLiuliang = null;
    target.consLogout = null;
    target.consMessage = null;
    target.tvEnable = null;
    target.consAuthenticate = null;
    target.tvRecognition = null;
    target.switchBtn = null;

    // Each listener is an anonymous class holding target, so it is removed before the view
    // reference is dropped; that way the views no longer point back at the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    consClearCacheView.setOnClickListener(null);
    consClearCacheView = null;
    consAccountView.setOnClickListener(null);
    consAccountView = null;
    consUserView.setOnClickListener(null);
    consUserView = null;
    consHelpView.setOnClickListener(null);
    consHelpView = null;
    consLiuliangView.setOnClickListener(null);
    consLiuliangView = null;
    consLogoutView.setOnClickListener(null);
    consLogoutView = null;
    consMessageView.setOnClickListener(null);
    consMessageView = null;
    consAuthenticateView.setOnClickListener(null);
    consAuthenticateView = null;
  }
}
