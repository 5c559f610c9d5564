/*
 * Wires the two views of a RightsListAdapter.ViewH row for ButterKnife: the constructor looks each
 * one up by id in the row's root view and stores it on the holder, and unbind later drops those
 * references.
 */
package cn.prirenia.niupianwang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.prirenia.niupianwang.R;

public class RightsListAdapter$ViewH_ViewBinding implements Unbinder {
  public RightsListAdapter.ViewH target;

  @UiThread
  public RightsListAdapter$ViewH_ViewBinding(RightsListAdapter.ViewH target, View source) {
    this.target = target;

    target.imgRightsItem = Utils.findRequiredViewAsType(source, R.id.img_rights_item, "field 'imgRightsItem'", ImageView.class);
    target.tvRightsItem = Utils.findRequiredViewAsType(source, R.id.tv_rights_item, "field 'tvRightsItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RightsListAdapter.ViewH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a second unbind call hits the check above and
    // throws.
    this.target = null;

    target.imgRightsItem = null;
    target.tvRightsItem = null;
  }
}
