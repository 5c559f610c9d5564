/*
 * Connects a FindPersonProductAdapter.ViewH to its tile layout. The constructor stores the image,
 * text and container views found by id into the holder's fields, and unbind nulls them again. Each
 * lookup throws, naming the field, when the id is absent or the view has another type. unbind
 * clears the stored holder first, so a second call is rejected.
 */
package cn.prirenia.niupianwang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.prirenia.niupianwang.R;

public class FindPersonProductAdapter$ViewH_ViewBinding implements Unbinder {
  public FindPersonProductAdapter.ViewH holder;

  @UiThread
  public FindPersonProductAdapter$ViewH_ViewBinding(FindPersonProductAdapter.ViewH holder,
      View source) {
    this.holder = holder;

    holder.imageView = Utils.findRequiredViewAsType(source, R.id.img_product_, "field 'imageView'", ImageView.class);
    holder.tvProduct = Utils.findRequiredViewAsType(source, R.id.tv_product_, "field 'tvProduct'", TextView.class);
    holder.consParent = Utils.findRequiredViewAsType(source, R.id.cons_parent, "field 'consParent'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPersonProductAdapter.ViewH holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.imageView = null;
    holder.tvProduct = null;
    holder.consParent = null;
  }
}
