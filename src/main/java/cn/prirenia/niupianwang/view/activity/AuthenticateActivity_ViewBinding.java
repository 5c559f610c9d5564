/*
 * Copies the layout's views into AuthenticateActivity's fields and routes clicks on the back icon
 * and the two buttons to its onViewClicked; unbind undoes all of it. The constructor looks up each
 * required id in the source view and casts it to the field's type. It keeps the three clickable
 * views in its own fields so unbind can detach their listeners later. ButterKnife.bind(this) in
 * BaseActivity.onCreate reaches this binding with the window's decor view as the source, and
 * BaseActivity.onDestroy calls unbind.
 */
package cn.prirenia.niupianwang.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.prirenia.niupianwang.R;

public class AuthenticateActivity_ViewBinding implements Unbinder {
  public AuthenticateActivity target;

  public View backView;
  public View companyButtonView;
  public View personalButtonView;

  @UiThread
  public AuthenticateActivity_ViewBinding(AuthenticateActivity target) {
    // Uses the whole window's decor view as the search root, so a view anywhere in the window can
    // match these ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticateActivity_ViewBinding(final AuthenticateActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_auth_company, "field 'btnAuthCompany' and method 'onViewClicked'");
    target.btnAuthCompany = Utils.castView(view, R.id.btn_auth_company, "field 'btnAuthCompany'", Button.class);
    companyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_auth_personal, "field 'btnAuthPersonal' and method 'onViewClicked'");
    target.btnAuthPersonal = Utils.castView(view, R.id.btn_auth_personal, "field 'btnAuthPersonal'", Button.class);
    personalButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNotification = Utils.findRequiredViewAsType(source, R.id.tv_notification, "field 'tvNotification'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticateActivity target = this.target;
    // A second unbind call throws here instead of touching views that are already cleared; target
    // is set to null first, so the check holds from then on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.imgMore = null;
    target.btnAuthCompany = null;
    target.btnAuthPersonal = null;
    target.tvNotification = null;

    backView.setOnClickListener(null);
    backView = null;
    companyButtonView.setOnClickListener(null);
    companyButtonView = null;
    personalButtonView.setOnClickListener(null);
    personalButtonView = null;
  }
}
