/*
 * Connects a FindPersonAdapter.ViewH to its row layout. The constructor looks up each required id
 * in the row view, casts it to the declared type and stores it in the holder's matching public
 * field; unbind later nulls those fields. The binding keeps the holder reference between the two
 * calls, and clearing that reference is what makes a second unbind fail.
 */
package cn.prirenia.niupianwang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.prirenia.niupianwang.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FindPersonAdapter$ViewH_ViewBinding implements Unbinder {
  public FindPersonAdapter.ViewH holder;

  @UiThread
  public FindPersonAdapter$ViewH_ViewBinding(FindPersonAdapter.ViewH holder, View source) {
    this.holder = holder;

    // Each lookup throws an exception naming the field when the id is missing from the layout or
    // its view has another class. Renaming a layout id or changing a view's class therefore has to
    // be matched here.
    holder.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_find_product, "field 'recyclerView'", RecyclerView.class);
    holder.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", CircleImageView.class);
    holder.imgVip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'imgVip'", CircleImageView.class);
    holder.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    holder.tvUserCategory = Utils.findRequiredViewAsType(source, R.id.tv_user_category, "field 'tvUserCategory'", TextView.class);
    holder.cons = Utils.findRequiredViewAsType(source, R.id.cons, "field 'cons'", ConstraintLayout.class);
    holder.imgConcern = Utils.findRequiredViewAsType(source, R.id.img_concern, "field 'imgConcern'", ImageView.class);
    holder.btnConcern = Utils.findRequiredViewAsType(source, R.id.btn_concern, "field 'btnConcern'", TextView.class);
    holder.relaConcern = Utils.findRequiredViewAsType(source, R.id.rela_concern, "field 'relaConcern'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPersonAdapter.ViewH holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The holder reference is dropped before the fields are cleared, and the null check above
    // relies on it to reject a repeated unbind.
    this.holder = null;

    holder.recyclerView = null;
    holder.imgUser = null;
    holder.imgVip = null;
    holder.tvUsername = null;
    holder.tvUserCategory = null;
    holder.cons = null;
    holder.imgConcern = null;
    holder.btnConcern = null;
    holder.relaConcern = null;
  }
}
