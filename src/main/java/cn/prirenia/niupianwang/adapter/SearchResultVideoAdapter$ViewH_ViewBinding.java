/*
 * Wires the five views of a SearchResultVideoAdapter.ViewH row for ButterKnife, storing each view
 * found by id in the row's root on the holder; unbind clears the target and those fields.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class SearchResultVideoAdapter$ViewH_ViewBinding implements Unbinder {
  public SearchResultVideoAdapter.ViewH target;

  @UiThread
  public SearchResultVideoAdapter$ViewH_ViewBinding(SearchResultVideoAdapter.ViewH target,
      View source) {
    this.target = target;

    // Each lookup throws with the field name in its message when the id is absent from
    // search_item_video or the view has another class.
    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'imgProduct'", ImageView.class);
    target.tvVideoDuration = Utils.findRequiredViewAsType(source, R.id.tv_video_duration, "field 'tvVideoDuration'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.imgProductor = Utils.findRequiredViewAsType(source, R.id.img_productor, "field 'imgProductor'", CircleImageView.class);
    target.tvProductUsername = Utils.findRequiredViewAsType(source, R.id.tv_product_username, "field 'tvProductUsername'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultVideoAdapter.ViewH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means a repeated unbind fails at the check above rather than
    // touching the holder again.
    this.target = null;

    target.imgProduct = null;
    target.tvVideoDuration = null;
    target.tvProductName = null;
    target.imgProductor = null;
    target.tvProductUsername = null;
  }
}
