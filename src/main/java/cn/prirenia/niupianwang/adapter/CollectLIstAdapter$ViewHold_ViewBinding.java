/*
 * Fills the sixteen view fields of a collect-list row holder from its inflated layout and later
 * clears them. The constructor looks up each id in the source view with findRequiredViewAsType,
 * which throws if a view is absent or of another class, so the layout must contain every id listed
 * here. unbind drops the target first and then nulls each field, so the holder's views must not be
 * touched after unbinding.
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

public class CollectLIstAdapter$ViewHold_ViewBinding implements Unbinder {
  public CollectLIstAdapter.ViewHold target;

  @UiThread
  public CollectLIstAdapter$ViewHold_ViewBinding(CollectLIstAdapter.ViewHold target, View source) {
    this.target = target;

    // Views of both the video card and the article card are looked up, so the layout must contain
    // both cards even though the ViewSwitcher shows only one.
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
    // The ViewSwitcher holds both cards; bindItem shows child 0 for video rows and child 1 for
    // article rows.
    target.viewswitcher = Utils.findRequiredViewAsType(source, R.id.viewswitcher, "field 'viewswitcher'", ViewSwitcher.class);
    target.relaImg = Utils.findRequiredViewAsType(source, R.id.rela_img, "field 'relaImg'", RelativeLayout.class);
    target.imgVideo = Utils.findRequiredViewAsType(source, R.id.img_video, "field 'imgVideo'", ImageView.class);
    target.consAuthor = Utils.findRequiredViewAsType(source, R.id.cons_author, "field 'consAuthor'", ConstraintLayout.class);
    target.loadingBar = Utils.findRequiredViewAsType(source, R.id.loading_bar, "field 'loadingBar'", ContentLoadingProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectLIstAdapter.ViewHold target = this.target;
    // A second unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // CollectLIstAdapter reads these fields without null checks, so the holder cannot be bound to
    // data after this point.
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
    target.imgVideo = null;
    target.consAuthor = null;
    target.loadingBar = null;
  }
}
