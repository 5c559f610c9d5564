/*
 * Looks up the four views of a creator row inside the item view and stores them in the holder's
 * public fields, then clears them on unbind. ButterKnife finds this class from the holder's class
 * name plus the _ViewBinding suffix.
 */
package cn.prirenia.niupianwang.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.prirenia.niupianwang.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CreatorRecyclerAdapter$ViewH_ViewBinding implements Unbinder {
  public CreatorRecyclerAdapter.ViewH target;

  @UiThread
  public CreatorRecyclerAdapter$ViewH_ViewBinding(CreatorRecyclerAdapter.ViewH target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view is of another class.
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", CircleImageView.class);
    target.imgVip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'imgVip'", CircleImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvUserCategory = Utils.findRequiredViewAsType(source, R.id.tv_user_category, "field 'tvUserCategory'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatorRecyclerAdapter.ViewH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUser = null;
    target.imgVip = null;
    target.tvUsername = null;
    target.tvUserCategory = null;
  }
}
