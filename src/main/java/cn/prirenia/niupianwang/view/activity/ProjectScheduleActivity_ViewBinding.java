/*
 * Finds the four views that ProjectScheduleActivity marks with @BindView, stores them in its
 * fields, and sends clicks on the back image to onViewClicked through a debounced listener. unbind
 * reverses this; a second call throws.
 */
package cn.prirenia.niupianwang.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.prirenia.niupianwang.R;

public class ProjectScheduleActivity_ViewBinding implements Unbinder {
    public ProjectScheduleActivity target;

    public View imgBackView;

    @UiThread
    public ProjectScheduleActivity_ViewBinding(ProjectScheduleActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProjectScheduleActivity_ViewBinding(final ProjectScheduleActivity target, View source) {
        this.target = target;

        View view;
        // Throws with this description if img_back is missing from the layout, so a layout without
        // it fails at bind time.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        // Clicks that come right after another are dropped, so a fast double tap calls finish
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
        target.recyclerShedule = Utils.findRequiredViewAsType(source, R.id.recycler_shedule, "field 'recyclerShedule'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProjectScheduleActivity target = this.target;
        // target is nulled right after this check, which is what makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.tvTitle = null;
        target.imgMore = null;
        target.recyclerShedule = null;

        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
