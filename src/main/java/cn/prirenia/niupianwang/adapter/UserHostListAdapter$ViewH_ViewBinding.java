/*
 * Connects the ten view fields of UserHostListAdapter.ViewH to the views in a video row layout and
 * clears them again. The constructor looks each view up by resource id in source and stores it on
 * the holder. unbind nulls target and every field, after which the holder's views must not be
 * used, and a second unbind throws.
 */
package cn.prirenia.niupianwang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;
import android.widget.ViewSwitcher;

import androidx.core.widget.ContentLoadingProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.prirenia.niupianwang.R;

public class UserHostListAdapter$ViewH_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks bindings already released.
   */
  public UserHostListAdapter.ViewH target;

  @UiThread
  public UserHostListAdapter$ViewH_ViewBinding(UserHostListAdapter.ViewH target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has a different type, so
    // the layout and field types must match for all ten entries. This includes the ViewSwitcher
    // whose two children the adapter chooses between.
    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.viewswitcher, "field 'viewSwitcher'", ViewSwitcher.class);
    target.rela = Utils.findRequiredViewAsType(source, R.id.rela_parent, "field 'rela'", RelativeLayout.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_play, "field 'videoView'", VideoView.class);
    target.imgStart = Utils.findRequiredViewAsType(source, R.id.img_start_stop, "field 'imgStart'", ImageView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_user_duration, "field 'tvDuration'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_user_num, "field 'tvNum'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_video_name, "field 'tvName'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_video_category, "field 'tvCategory'", TextView.class);
    target.loadingBar = Utils.findRequiredViewAsType(source, R.id.loading_bar, "field 'loadingBar'", ContentLoadingProgressBar.class);
    target.imgVideo = Utils.findRequiredViewAsType(source, R.id.img_video, "field 'imgVideo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserHostListAdapter.ViewH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewSwitcher = null;
    target.rela = null;
    target.videoView = null;
    target.imgStart = null;
    target.tvDuration = null;
    target.tvNum = null;
    target.tvName = null;
    target.tvCategory = null;
    target.loadingBar = null;
    target.imgVideo = null;
  }
}
