/*
 * Fills the eight view fields of NotificationAdapter.ViewH from a notification row, and clears
 * them on unbind. Each lookup by id is typed to its field's class, so the layout must hold a
 * TextView, Button, ImageView or RelativeLayout of the matching kind under each id. The
 * constructor must run before the adapter reads any field. unbind may run once, and a second call
 * throws because target is already null.
 */
package cn.prirenia.niupianwang.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.prirenia.niupianwang.R;

public class NotificationAdapter$ViewH_ViewBinding implements Unbinder {
  public NotificationAdapter.ViewH target;

  @UiThread
  public NotificationAdapter$ViewH_ViewBinding(NotificationAdapter.ViewH target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    // The field imgConfirm is bound from the id img_confirm, so renaming either side means updating the
    // other and the BindView annotation.
    target.imgConfirm = Utils.findRequiredViewAsType(source, R.id.img_confirm, "field 'imgConfirm'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.relaYes = Utils.findRequiredViewAsType(source, R.id.rela_yes, "field 'relaYes'", RelativeLayout.class);
    target.relaNo = Utils.findRequiredViewAsType(source, R.id.rela_no, "field 'relaNo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationAdapter.ViewH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeat unbind fail at the check above,
    // rather than nulling the fields a second time.
    this.target = null;

    target.tvTime = null;
    target.tvContent = null;
    target.btnConfirm = null;
    target.btnCancel = null;
    target.imgConfirm = null;
    target.tvTitle = null;
    target.relaYes = null;
    target.relaNo = null;
  }
}
