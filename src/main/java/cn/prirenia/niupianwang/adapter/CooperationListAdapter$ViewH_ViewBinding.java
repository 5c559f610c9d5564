/*
 * Wires a CooperationListAdapter.ViewH to its row layout for ButterKnife: the constructor looks up
 * fourteen views in the row by id and stores each in the matching holder field, and unbind clears
 * them. The binding keeps its reference to the holder until unbind, which may run only once.
 */
package cn.prirenia.niupianwang.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.prirenia.niupianwang.R;

public class CooperationListAdapter$ViewH_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared and makes a second
   * unbind throw.
   */
  public CooperationListAdapter.ViewH holder;

  @UiThread
  public CooperationListAdapter$ViewH_ViewBinding(CooperationListAdapter.ViewH holder, View source) {
    this.holder = holder;

    // Utils.findRequiredViewAsType throws IllegalStateException if the id is missing from source
    // or the view is not of the given class, and puts the quoted field name into that message. So
    // a layout without any one of these ids fails when the holder is created, not when a field is
    // first used.
    holder.tvPartOne = Utils.findRequiredViewAsType(source, R.id.tv_part_one, "field 'tvPartOne'", TextView.class);
    holder.tvPartStatus = Utils.findRequiredViewAsType(source, R.id.tv_part_status, "field 'tvPartStatus'", TextView.class);
    holder.tvDateText = Utils.findRequiredViewAsType(source, R.id.tv_date_text, "field 'tvDateText'", TextView.class);
    holder.tvDateValue = Utils.findRequiredViewAsType(source, R.id.tv_date_value, "field 'tvDateValue'", TextView.class);
    holder.tvPartFeeText = Utils.findRequiredViewAsType(source, R.id.tv_part_fee_text, "field 'tvPartFeeText'", TextView.class);
    holder.tvPartFeeValue = Utils.findRequiredViewAsType(source, R.id.tv_part_fee_value, "field 'tvPartFeeValue'", TextView.class);
    holder.tvPartResultText = Utils.findRequiredViewAsType(source, R.id.tv_part_result_text, "field 'tvPartResultText'", TextView.class);
    holder.tvPartResultValue = Utils.findRequiredViewAsType(source, R.id.tv_part_result_value, "field 'tvPartResultValue'", TextView.class);
    holder.tvShuoming = Utils.findRequiredViewAsType(source, R.id.tv_shuoming, "field 'tvShuoming'", TextView.class);
    holder.llOperation = Utils.findRequiredViewAsType(source, R.id.ll_operation, "field 'llOperation'", LinearLayout.class);
    holder.tvRealDateText = Utils.findRequiredViewAsType(source, R.id.tv_real_date_text, "field 'tvRealDateText'", TextView.class);
    holder.tvRealDateValue = Utils.findRequiredViewAsType(source, R.id.tv_real_date_value, "field 'tvRealDateValue'", TextView.class);
    holder.tvPartRealFeeText = Utils.findRequiredViewAsType(source, R.id.tv_part_real_fee_text, "field 'tvPartRealFeeText'", TextView.class);
    holder.tvPartRealFeeValue = Utils.findRequiredViewAsType(source, R.id.tv_part_real_fee_value, "field 'tvPartRealFeeValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CooperationListAdapter.ViewH holder = this.holder;
    // Checked before anything is cleared, so a second call fails at once and clears nothing.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropped before the view fields, so afterwards the binding no longer holds the holder and the
    // holder no longer holds its row views.
    this.holder = null;

    holder.tvPartOne = null;
    holder.tvPartStatus = null;
    holder.tvDateText = null;
    holder.tvDateValue = null;
    holder.tvPartFeeText = null;
    holder.tvPartFeeValue = null;
    holder.tvPartResultText = null;
    holder.tvPartResultValue = null;
    holder.tvShuoming = null;
    holder.llOperation = null;
    holder.tvRealDateText = null;
    holder.tvRealDateValue = null;
    holder.tvPartRealFeeText = null;
    holder.tvPartRealFeeValue = null;
  }
}
