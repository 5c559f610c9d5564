/*
 * Wires the seven views of a SearchResultUserAdapter.ViewH row for ButterKnife: the constructor
 * finds each view by id inside the row's root and assigns it to the matching holder field, and
 * unbind later sets the target and all seven fields back to null.
 */
package cn.prirenia.niupianwang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.prirenia.niupianwang.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SearchResultUserAdapter$ViewH_ViewBinding implements Unbinder {
  public SearchResultUserAdapter.ViewH target;

  @UiThread
  public SearchResultUserAdapter$ViewH_ViewBinding(SearchResultUserAdapter.ViewH target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // missing from the layout or the view has another class, so changes to search_user_item must
    // keep these ids and types.
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", CircleImageView.class);
    target.imgVip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'imgVip'", CircleImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvUserCategory = Utils.findRequiredViewAsType(source, R.id.tv_user_category, "field 'tvUserCategory'", TextView.class);
    target.imgConcern = Utils.findRequiredViewAsType(source, R.id.img_concern, "field 'imgConcern'", ImageView.class);
    target.btnConcern = Utils.findRequiredViewAsType(source, R.id.btn_concern, "field 'btnConcern'", TextView.class);
    target.relaConcern = Utils.findRequiredViewAsType(source, R.id.rela_concern, "field 'relaConcern'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultUserAdapter.ViewH target = this.target;
    // The null check makes a second unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUser = null;
    target.imgVip = null;
    target.tvUsername = null;
    target.tvUserCategory = null;
    target.imgConcern = null;
    target.btnConcern = null;
    target.relaConcern = null;
  }
}
