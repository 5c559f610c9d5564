/*
 * Connects the view fields of UserHostArticleListAdapter.ViewH to the views inside one article row
 * and later clears them. The constructor looks up each of the seven views by resource id in source
 * and assigns it to the holder. unbind reverses that by nulling the holder reference and every
 * field, after which the holder's views must not be used.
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

public class UserHostArticleListAdapter$ViewH_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; it is null after unbind, which is how a second unbind is
   * detected.
   */
  public UserHostArticleListAdapter.ViewH target;

  @UiThread
  public UserHostArticleListAdapter$ViewH_ViewBinding(UserHostArticleListAdapter.ViewH target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view has another
    // type, so a layout missing any of these ids fails as soon as the holder is created rather
    // than later in bindItem.
    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
    target.tvSeeNumArticle = Utils.findRequiredViewAsType(source, R.id.tv_see_num_article, "field 'tvSeeNumArticle'", TextView.class);
    target.relaImg = Utils.findRequiredViewAsType(source, R.id.rela_img, "field 'relaImg'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", CircleImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserHostArticleListAdapter.ViewH target = this.target;
    // A second call to unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageview = null;
    target.tvSeeNumArticle = null;
    target.relaImg = null;
    target.tvTitle = null;
    target.tvCategory = null;
    target.imgUser = null;
    target.tvUsername = null;
  }
}
