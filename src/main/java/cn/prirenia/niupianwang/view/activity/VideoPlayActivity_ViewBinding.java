/*
 * Looks up twenty-four views of the video-play layout by id under a root view and stores each one
 * in the matching field of VideoPlayActivity; unbind clears those fields again. No click listeners
 * are attached here, so the binding holds only the target reference and unbind has only fields to
 * null. Every lookup is required, so a missing id or a view of another type makes construction
 * throw. Because the fields are assigned in order, one failure leaves the later fields unset.
 */
package cn.prirenia.niupianwang.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.prirenia.niupianwang.R;

public class VideoPlayActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind nulls it and checks it there to reject a second call.
     */
    public VideoPlayActivity target;

    @UiThread
    public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
        // Searches from the window's decor view, so the activity must have set its content view
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoPlayActivity_ViewBinding(VideoPlayActivity target, View source) {
        this.target = target;

        // Each call both looks up and type-checks: it throws if the id is absent under source or
        // if the view is not of the given class, and it names the field in the message.
        target.playerView = Utils.findRequiredViewAsType(source, R.id.video_play, "field 'playerView'", VideoView.class);
        target.imgVideo = Utils.findRequiredViewAsType(source, R.id.img_video, "field 'imgVideo'", ImageView.class);
        target.relaContent = Utils.findRequiredViewAsType(source, R.id.rela_video_content, "field 'relaContent'", RelativeLayout.class);
        target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_video_category, "field 'tvCategory'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvTitle'", TextView.class);
        target.recyclerCreator = Utils.findRequiredViewAsType(source, R.id.recycler_creator, "field 'recyclerCreator'", RecyclerView.class);
        target.recyclerViewProduct = Utils.findRequiredViewAsType(source, R.id.recycler_product, "field 'recyclerViewProduct'", RecyclerView.class);
        target.recyclerComment = Utils.findRequiredViewAsType(source, R.id.reycler_comment, "field 'recyclerComment'", RecyclerView.class);
        target.parent = Utils.findRequiredViewAsType(source, R.id.rela_parent, "field 'parent'", RelativeLayout.class);
        target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
        // Several field names differ from their ids, such as imgLike and img_xihuan, tvLikeNum and
        // tv_xihuan_num, and recyclerComment and reycler_comment; the id argument, not the field
        // name, is what must match the layout.
        target.imgLike = Utils.findRequiredViewAsType(source, R.id.img_xihuan, "field 'imgLike'", ImageView.class);
        target.imgShoucang = Utils.findRequiredViewAsType(source, R.id.img_shoucang, "field 'imgShoucang'", ImageView.class);
        target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
        target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_xihuan_num, "field 'tvLikeNum'", TextView.class);
        target.imgStart_Stop = Utils.findRequiredViewAsType(source, R.id.img_start_stop, "field 'imgStart_Stop'", ImageView.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
        // The inflated view must be an instance of the declared class, such as NestedScrollView,
        // ConstraintLayout or ContentLoadingProgressBar, either the class itself or a subclass, or
        // the cast check throws.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scrollView'", NestedScrollView.class);
        target.layoutComment = Utils.findRequiredViewAsType(source, R.id.layout_comment, "field 'layoutComment'", ConstraintLayout.class);
        target.layoutVideo = Utils.findRequiredViewAsType(source, R.id.layout_video, "field 'layoutVideo'", ConstraintLayout.class);
        target.tvExpand = Utils.findRequiredViewAsType(source, R.id.tv_expand, "field 'tvExpand'", TextView.class);
        target.parentTop = Utils.findRequiredViewAsType(source, R.id.rela_parent_top, "field 'parentTop'", RelativeLayout.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frameLayout'", FrameLayout.class);
        target.loadingBar = Utils.findRequiredViewAsType(source, R.id.loading_bar, "field 'loadingBar'", ContentLoadingProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Kept in a local because this.target is cleared before the activity's fields are.
        VideoPlayActivity target = this.target;
        // A second unbind finds null here and throws instead of silently succeeding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        // Clearing these references stops the activity from holding on to the view hierarchy once
        // unbound, and any activity code that reads these fields afterwards sees null.
        target.playerView = null;
        target.imgVideo = null;
        target.relaContent = null;
        target.tvCategory = null;
        target.tvTitle = null;
        target.recyclerCreator = null;
        target.recyclerViewProduct = null;
        target.recyclerComment = null;
        target.parent = null;
        target.etComment = null;
        target.imgLike = null;
        target.imgShoucang = null;
        target.imgShare = null;
        target.tvLikeNum = null;
        target.imgStart_Stop = null;
        target.imgBack = null;
        target.imgMore = null;
        target.scrollView = null;
        target.layoutComment = null;
        target.layoutVideo = null;
        target.tvExpand = null;
        target.parentTop = null;
        target.frameLayout = null;
        target.loadingBar = null;
    }
}
