/*
 * Fills the five view fields of a reply-row holder from a root view, and later clears them. The
 * constructor looks up each view by resource id with findRequiredViewAsType, which fails at bind
 * time if a view is missing or has another type. The target reference also works as a bound flag:
 * unbind reads it and nulls it before clearing the fields, so unbind may run only once after
 * construction.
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

public class CommentReplyListAdapter$ViewH_ViewBinding implements Unbinder {
  public CommentReplyListAdapter.ViewH target;

  @UiThread
  public CommentReplyListAdapter$ViewH_ViewBinding(CommentReplyListAdapter.ViewH target,
      View source) {
    this.target = target;

    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", CircleImageView.class);
    target.imgVip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'imgVip'", CircleImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvIsAuthor = Utils.findRequiredViewAsType(source, R.id.tv_is_author, "field 'tvIsAuthor'", TextView.class);
    target.tvUserCategory = Utils.findRequiredViewAsType(source, R.id.tv_user_category, "field 'tvUserCategory'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentReplyListAdapter.ViewH target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUser = null;
    target.imgVip = null;
    target.tvUsername = null;
    target.tvIsAuthor = null;
    target.tvUserCategory = null;
  }
}
