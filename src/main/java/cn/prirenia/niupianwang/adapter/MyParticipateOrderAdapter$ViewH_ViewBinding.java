/*
 * Fills the three TextView fields of MyParticipateOrderAdapter.ViewH from a row view, and clears
 * them on unbind. Each lookup is typed as TextView, so the layout must hold a TextView under each
 * of the three ids. The constructor must run before the adapter reads the fields, and unbind works
 * once: target is null by then, so a second call throws.
 */
package cn.prirenia.niupianwang.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.prirenia.niupianwang.R;

public class MyParticipateOrderAdapter$ViewH_ViewBinding implements Unbinder {
  public MyParticipateOrderAdapter.ViewH target;

  @UiThread
  public MyParticipateOrderAdapter$ViewH_ViewBinding(MyParticipateOrderAdapter.ViewH target,
      View source) {
    this.target = target;

    target.tvTitleOrder = Utils.findRequiredViewAsType(source, R.id.tv_title_order, "field 'tvTitleOrder'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvStatusOrder = Utils.findRequiredViewAsType(source, R.id.tv_status_order, "field 'tvStatusOrder'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyParticipateOrderAdapter.ViewH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleOrder = null;
    target.tvJob = null;
    target.tvStatusOrder = null;
  }
}
