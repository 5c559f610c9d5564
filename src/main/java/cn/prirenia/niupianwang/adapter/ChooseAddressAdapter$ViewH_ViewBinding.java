/*
 * Connects one address row holder to its layout: the constructor finds the tv_address TextView in
 * the inflated row and stores it in the holder, and unbind clears that field and this binding's
 * own target.
 */
package cn.prirenia.niupianwang.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.prirenia.niupianwang.R;

public class ChooseAddressAdapter$ViewH_ViewBinding implements Unbinder {
  public ChooseAddressAdapter.ViewH target;

  @UiThread
  public ChooseAddressAdapter$ViewH_ViewBinding(ChooseAddressAdapter.ViewH target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row has no tv_address view or that view is not a
    // TextView.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseAddressAdapter.ViewH target = this.target;
    // unbind works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;
  }
}
