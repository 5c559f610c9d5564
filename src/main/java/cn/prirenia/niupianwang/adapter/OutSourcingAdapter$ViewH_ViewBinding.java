/*
 * Fills the view fields of OutSourcingAdapter.ViewH from an outsourcing row, and clears them on
 * unbind. Seven lookups are typed as TextView, while viewMiddle is looked up as a plain View, so
 * any view type under view_middle fits. The constructor has to run before bindItem touches the
 * fields. unbind works only once and throws on a second call.
 */
package cn.prirenia.niupianwang.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.prirenia.niupianwang.R;

public class OutSourcingAdapter$ViewH_ViewBinding implements Unbinder {
  public OutSourcingAdapter.ViewH target;

  @UiThread
  public OutSourcingAdapter$ViewH_ViewBinding(OutSourcingAdapter.ViewH target, View source) {
    this.target = target;

    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvProjectPrice = Utils.findRequiredViewAsType(source, R.id.tv_project_price, "field 'tvProjectPrice'", TextView.class);
    target.tvJizhao = Utils.findRequiredViewAsType(source, R.id.tv_jizhao, "field 'tvJizhao'", TextView.class);
    target.tvJizhaoJob = Utils.findRequiredViewAsType(source, R.id.tv_jizhao_job, "field 'tvJizhaoJob'", TextView.class);
    target.tvJizhaoState = Utils.findRequiredViewAsType(source, R.id.tv_jizhao_state, "field 'tvJizhaoState'", TextView.class);
    target.tvJizhaoDate = Utils.findRequiredViewAsType(source, R.id.tv_jizhao_date, "field 'tvJizhaoDate'", TextView.class);
    target.tvJizhaoAddress = Utils.findRequiredViewAsType(source, R.id.tv_jizhao_address, "field 'tvJizhaoAddress'", TextView.class);
    // findRequiredView skips the type cast, matching the field's declared View type.
    target.viewMiddle = Utils.findRequiredView(source, R.id.view_middle, "field 'viewMiddle'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OutSourcingAdapter.ViewH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns any later unbind into the exception above.
    this.target = null;

    target.tvProjectName = null;
    target.tvProjectPrice = null;
    target.tvJizhao = null;
    target.tvJizhaoJob = null;
    target.tvJizhaoState = null;
    target.tvJizhaoDate = null;
    target.tvJizhaoAddress = null;
    target.viewMiddle = null;
  }
}
