/*
 * ButterKnife binding for ArticleProductListAdapter.ViewH. The constructor finds four views in the
 * item layout by id and stores them in the holder, and unbind nulls them.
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

public class ArticleProductListAdapter$ViewH_ViewBinding implements Unbinder {
  public ArticleProductListAdapter.ViewH target;

  @UiThread
  public ArticleProductListAdapter$ViewH_ViewBinding(ArticleProductListAdapter.ViewH target,
      View source) {
    this.target = target;

    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'imgProduct'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductCategory = Utils.findRequiredViewAsType(source, R.id.tv_product_category, "field 'tvProductCategory'", TextView.class);
    target.tvProductIndustry = Utils.findRequiredViewAsType(source, R.id.tv_product_industry, "field 'tvProductIndustry'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleProductListAdapter.ViewH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgProduct = null;
    target.tvProductName = null;
    target.tvProductCategory = null;
    target.tvProductIndustry = null;
  }
}
