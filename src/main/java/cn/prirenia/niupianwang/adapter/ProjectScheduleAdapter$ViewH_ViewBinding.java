/*
 * Fills the three view fields of ProjectScheduleAdapter.ViewH from a schedule row, and clears them
 * on unbind. The date and content ids must hold TextViews and img an ImageView, since each lookup
 * is typed. The constructor runs before the fields are read. unbind works once, because a second
 * call finds target null and throws.
 */
package cn.prirenia.niupianwang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.prirenia.niupianwang.R;

public class ProjectScheduleAdapter$ViewH_ViewBinding implements Unbinder {
  public ProjectScheduleAdapter.ViewH target;

  @UiThread
  public ProjectScheduleAdapter$ViewH_ViewBinding(ProjectScheduleAdapter.ViewH target,
      View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectScheduleAdapter.ViewH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.img = null;
    target.tvContent = null;
  }
}
