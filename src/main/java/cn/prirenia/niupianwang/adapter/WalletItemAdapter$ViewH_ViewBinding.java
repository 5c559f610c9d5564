/*
 * Connects the four text views of WalletItemAdapter.ViewH to a wallet row layout by resource id,
 * and clears them on unbind. A lookup throws if an id is missing or the view has another type, and
 * unbind throws if the bindings were already cleared.
 */
package cn.prirenia.niupianwang.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.prirenia.niupianwang.R;

public class WalletItemAdapter$ViewH_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  public WalletItemAdapter.ViewH target;

  @UiThread
  public WalletItemAdapter$ViewH_ViewBinding(WalletItemAdapter.ViewH target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount_, "field 'tvAmount'", TextView.class);
    target.tvNameDown = Utils.findRequiredViewAsType(source, R.id.tv_name_down, "field 'tvNameDown'", TextView.class);
    target.tvTimeDown = Utils.findRequiredViewAsType(source, R.id.tv_time_down, "field 'tvTimeDown'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletItemAdapter.ViewH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvAmount = null;
    target.tvNameDown = null;
    target.tvTimeDown = null;
  }
}
