/*
 * Fills the four view fields of ProductListAdapter.ViewH from a product row, and clears them on
 * unbind. Each lookup is typed, so the layout must hold an ImageView under img_product and
 * TextViews under the three text ids. The constructor runs before the fields are read. unbind
 * works once, and a second call throws because target is already null.
 */
package cn.prirenia.niupianwang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.prirenia.niupianwang.R;

public class ProductListAdapter$ViewH_ViewBinding implements Unbinder {
  public ProductListAdapter.ViewH target;

  @UiThread
  public ProductListAdapter$ViewH_ViewBinding(ProductListAdapter.ViewH target, View source) {
    this.target = target;

    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'imgProduct'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductCategory = Utils.findRequiredViewAsType(source, R.id.tv_product_category, "field 'tvProductCategory'", TextView.class);
    target.tvProductIndustry = Utils.findRequiredViewAsType(source, R.id.tv_product_industry, "field 'tvProductIndustry'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListAdapter.ViewH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgProduct = null;
    target.tvProductName = null;
    target.tvProductCategory = null;
    target.tvProductIndustry = null;
  }
}
