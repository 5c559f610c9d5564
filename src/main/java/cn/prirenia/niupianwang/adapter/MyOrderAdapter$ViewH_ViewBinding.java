/*
 * Fills the three TextView fields of MyOrderAdapter.ViewH from a row view, and clears them again.
 * The constructor looks each view up by id and must run before anything reads the holder's fields.
 * unbind then nulls the fields and may run only once: target is already null on a second call, so
 * that call throws.
 */
package cn.prirenia.niupianwang.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.prirenia.niupianwang.R;

public class MyOrderAdapter$ViewH_ViewBinding implements Unbinder {
  public MyOrderAdapter.ViewH target;

  @UiThread
  public MyOrderAdapter$ViewH_ViewBinding(MyOrderAdapter.ViewH target, View source) {
    this.target = target;

    target.tvTitleOrder = Utils.findRequiredViewAsType(source, R.id.tv_title_order, "field 'tvTitleOrder'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvStatusOrder = Utils.findRequiredViewAsType(source, R.id.tv_status_order, "field 'tvStatusOrder'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderAdapter.ViewH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleOrder = null;
    target.tvJob = null;
    target.tvStatusOrder = null;
  }
}
