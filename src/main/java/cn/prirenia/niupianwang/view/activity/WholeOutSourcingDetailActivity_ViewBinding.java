/*
 * Binds WholeOutSourcingDetailActivity's views: the constructor finds each required view by id in
 * source, casts it to the field's type and assigns it to target, and routes back-button clicks
 * through a debouncing listener to onViewClicked. A view that is missing or of the wrong type
 * makes the lookup fail while the binding is built. unbind reverses this by nulling every field
 * and detaching the listener, and it may only run once.
 */
package cn.prirenia.niupianwang.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.prirenia.niupianwang.R;

public class WholeOutSourcingDetailActivity_ViewBinding implements Unbinder {
  public WholeOutSourcingDetailActivity target;

  public View viewImgBack;

  @UiThread
  public WholeOutSourcingDetailActivity_ViewBinding(WholeOutSourcingDetailActivity target) {
    // Uses the window's decor view as the root, so every id must exist somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WholeOutSourcingDetailActivity_ViewBinding(final WholeOutSourcingDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The back button is found as a plain View first because it serves both as the imgBack field
    // and as the click source.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    // Kept so unbind can clear the listener on this exact view after the target's fields are gone.
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // The ids here must match the @BindView ids on the activity; each label that onRequestSuccess
    // fills later comes from one of these lookups.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvClientName = Utils.findRequiredViewAsType(source, R.id.tv_client_name, "field 'tvClientName'", TextView.class);
    target.tvClientJob = Utils.findRequiredViewAsType(source, R.id.tv_client_job, "field 'tvClientJob'", TextView.class);
    target.tvClientArea = Utils.findRequiredViewAsType(source, R.id.tv_client_area, "field 'tvClientArea'", TextView.class);
    target.tvVideoDuration = Utils.findRequiredViewAsType(source, R.id.tv_video_duration, "field 'tvVideoDuration'", TextView.class);
    target.tvVideoLeixing = Utils.findRequiredViewAsType(source, R.id.tv_video_leixing, "field 'tvVideoLeixing'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvAreaLimit = Utils.findRequiredViewAsType(source, R.id.tv_area_limit, "field 'tvAreaLimit'", TextView.class);
    target.tvRequireContent = Utils.findRequiredViewAsType(source, R.id.tv_require_content, "field 'tvRequireContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WholeOutSourcingDetailActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.imgMore = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvClientName = null;
    target.tvClientJob = null;
    target.tvClientArea = null;
    target.tvVideoDuration = null;
    target.tvVideoLeixing = null;
    target.tvDate = null;
    target.tvAreaLimit = null;
    target.tvRequireContent = null;

    // Detaching the listener stops later clicks from calling onViewClicked on an activity whose
    // views have been released.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
