/*
 * Connects one job row holder to its layout: the constructor stores the row's tv_address TextView
 * in the holder, and unbind nulls that field and the target.
 */
package cn.prirenia.niupianwang.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.prirenia.niupianwang.R;

public class ChooseJobAdapter$ViewH_ViewBinding implements Unbinder {
  public ChooseJobAdapter.ViewH target;

  @UiThread
  public ChooseJobAdapter$ViewH_ViewBinding(ChooseJobAdapter.ViewH target, View source) {
    this.target = target;

    // Throws if tv_address is missing from the row or is not a TextView.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseJobAdapter.ViewH target = this.target;
    // Guards against a second unbind, which would otherwise act on a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;
  }
}
