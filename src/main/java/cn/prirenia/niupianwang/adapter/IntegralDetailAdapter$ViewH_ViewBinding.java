/*
 * Connects an IntegralDetailAdapter.ViewH to its row layout: it copies the name, amount and date
 * text views found by id into the holder's fields and nulls them on unbind. Lookups throw, naming
 * the field, when an id is missing. A second unbind throws because the first clears the holder
 * reference.
 */
package cn.prirenia.niupianwang.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.prirenia.niupianwang.R;

public class IntegralDetailAdapter$ViewH_ViewBinding implements Unbinder {
  public IntegralDetailAdapter.ViewH holder;

  @UiThread
  public IntegralDetailAdapter$ViewH_ViewBinding(IntegralDetailAdapter.ViewH holder, View source) {
    this.holder = holder;

    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    holder.tvIntegralNum = Utils.findRequiredViewAsType(source, R.id.tv_integral_num, "field 'tvIntegralNum'", TextView.class);
    holder.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralDetailAdapter.ViewH holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvName = null;
    holder.tvIntegralNum = null;
    holder.tvDate = null;
  }
}
