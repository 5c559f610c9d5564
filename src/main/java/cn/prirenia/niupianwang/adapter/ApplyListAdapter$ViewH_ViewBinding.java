/*
 * ButterKnife binding for ApplyListAdapter.ViewH. The constructor assigns ten views of the row
 * layout to the holder's fields by id, and unbind sets them back to null, so one binding serves
 * one holder and one unbind call.
 */
package cn.prirenia.niupianwang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.prirenia.niupianwang.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ApplyListAdapter$ViewH_ViewBinding implements Unbinder {
  public ApplyListAdapter.ViewH target;

  @UiThread
  public ApplyListAdapter$ViewH_ViewBinding(ApplyListAdapter.ViewH target, View source) {
    this.target = target;

    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", CircleImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.imgVip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'imgVip'", ImageView.class);
    target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'tvUserAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvApply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'tvApply'", TextView.class);
    target.tvRefuse = Utils.findRequiredViewAsType(source, R.id.tv_refuse, "field 'tvRefuse'", TextView.class);
    target.tvWaiting = Utils.findRequiredViewAsType(source, R.id.tv_waiting, "field 'tvWaiting'", TextView.class);
    target.tvStartCoo = Utils.findRequiredViewAsType(source, R.id.tv_start_coo, "field 'tvStartCoo'", TextView.class);
    target.llOperation = Utils.findRequiredViewAsType(source, R.id.ll_operation, "field 'llOperation'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyListAdapter.ViewH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUser = null;
    target.tvUsername = null;
    target.imgVip = null;
    target.tvUserAddress = null;
    target.tvTime = null;
    target.tvApply = null;
    target.tvRefuse = null;
    target.tvWaiting = null;
    target.tvStartCoo = null;
    target.llOperation = null;
  }
}
