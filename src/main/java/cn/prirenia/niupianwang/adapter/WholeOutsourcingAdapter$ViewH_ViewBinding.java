/*
 * Connects the six text views of WholeOutsourcingAdapter.ViewH to a project row layout by resource
 * id, and clears them again. The constructor assigns each view to the holder after checking that
 * it exists with the declared type, and throws otherwise. unbind nulls the holder reference and
 * every field, and throws if the bindings were already cleared.
 */
package cn.prirenia.niupianwang.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.prirenia.niupianwang.R;

public class WholeOutsourcingAdapter$ViewH_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the release already happened.
   */
  public WholeOutsourcingAdapter.ViewH target;

  @UiThread
  public WholeOutsourcingAdapter$ViewH_ViewBinding(WholeOutsourcingAdapter.ViewH target, View source) {
    this.target = target;

    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvProjectPrice = Utils.findRequiredViewAsType(source, R.id.tv_project_price, "field 'tvProjectPrice'", TextView.class);
    target.tvWholeState = Utils.findRequiredViewAsType(source, R.id.tv_whole_state, "field 'tvWholeState'", TextView.class);
    target.tvJizhaoDate = Utils.findRequiredViewAsType(source, R.id.tv_jizhao_date, "field 'tvJizhaoDate'", TextView.class);
    target.tvJizhaoDuration = Utils.findRequiredViewAsType(source, R.id.tv_jizhao_duration, "field 'tvJizhaoDuration'", TextView.class);
    target.tvJizhaoAddress = Utils.findRequiredViewAsType(source, R.id.tv_jizhao_address, "field 'tvJizhaoAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WholeOutsourcingAdapter.ViewH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProjectName = null;
    target.tvProjectPrice = null;
    target.tvWholeState = null;
    target.tvJizhaoDate = null;
    target.tvJizhaoDuration = null;
    target.tvJizhaoAddress = null;
  }
}
