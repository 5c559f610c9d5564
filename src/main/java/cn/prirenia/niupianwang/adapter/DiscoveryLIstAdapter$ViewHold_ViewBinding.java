/*
 * Fills the sixteen view fields of a discovery row holder from its item view, and nulls them on
 * unbind so the holder drops its view references. The video branch and the article branch of the
 * row are looked up together. The layout must therefore contain every id, whatever kind of item
 * the row later shows.
 */
package cn.prirenia.niupianwang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;
import android.widget.ViewSwitcher;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.prirenia.niupianwang.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DiscoveryLIstAdapter$ViewHold_ViewBinding implements Unbinder {
  public DiscoveryLIstAdapter.ViewHold target;

  /**
   * Reached through ButterKnife.bind in the ViewHold constructor; the views are resolved from
   * source, not from the target's existing fields.
   */
  @UiThread
  public DiscoveryLIstAdapter$ViewHold_ViewBinding(DiscoveryLIstAdapter.ViewHold target,
      View source) {
    this.target = target;

    // A missing id or a view of another class stops binding with an exception whose message names
    // the field given here.
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", CircleImageView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSeeNum = Utils.findRequiredViewAsType(source, R.id.tv_see_num, "field 'tvSeeNum'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.imgStartStop = Utils.findRequiredViewAsType(source, R.id.img_start_stop, "field 'imgStartStop'", ImageView.class);
    target.relaParent = Utils.findRequiredViewAsType(source, R.id.rela_parent, "field 'relaParent'", RelativeLayout.class);
    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
    target.tvSeeNumArticle = Utils.findRequiredViewAsType(source, R.id.tv_see_num_article, "field 'tvSeeNumArticle'", TextView.class);
    // bindItem shows child 0 for video items and child 1 for articles, so both children are needed
    // here.
    target.viewswitcher = Utils.findRequiredViewAsType(source, R.id.viewswitcher, "field 'viewswitcher'", ViewSwitcher.class);
    target.relaImg = Utils.findRequiredViewAsType(source, R.id.rela_img, "field 'relaImg'", RelativeLayout.class);
    target.consAuthor = Utils.findRequiredViewAsType(source, R.id.cons_author, "field 'consAuthor'", ConstraintLayout.class);
    target.imgVideo = Utils.findRequiredViewAsType(source, R.id.img_video, "field 'imgVideo'", ImageView.class);
    // loadingBar is handed to VideoController in bindItem, so it must be bound before any bind of
    // a video row.
    target.loadingBar = Utils.findRequiredViewAsType(source, R.id.loading_bar, "field 'loadingBar'", ContentLoadingProgressBar.class);
  }

  /**
   * Clearing this.target before the fields makes a second call throw rather than silently nulling
   * an already cleared holder.
   */
  @Override
  @CallSuper
  public void unbind() {
    DiscoveryLIstAdapter.ViewHold target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUser = null;
    target.videoView = null;
    target.tvTime = null;
    target.tvSeeNum = null;
    target.tvTitle = null;
    target.tvCategory = null;
    target.tvUsername = null;
    target.imgStartStop = null;
    target.relaParent = null;
    target.imageview = null;
    target.tvSeeNumArticle = null;
    target.viewswitcher = null;
    target.relaImg = null;
    target.consAuthor = null;
    target.imgVideo = null;
    target.loadingBar = null;
  }
}
