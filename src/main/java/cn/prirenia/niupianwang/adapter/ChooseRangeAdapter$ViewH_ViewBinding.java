/*
 * Connects one range row holder to its layout: the constructor stores the row's tv_address
 * TextView in the holder, and unbind nulls it along with the target.
 */
package cn.prirenia.niupianwang.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.prirenia.niupianwang.R;

public class ChooseRangeAdapter$ViewH_ViewBinding implements Unbinder {
  public ChooseRangeAdapter.ViewH target;

  @UiThread
  public ChooseRangeAdapter$ViewH_ViewBinding(ChooseRangeAdapter.ViewH target, View source) {
    this.target = target;

    // The lookup throws if the row lacks tv_address or it is not a TextView.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseRangeAdapter.ViewH target = this.target;
    // A repeated unbind throws here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;
  }
}
