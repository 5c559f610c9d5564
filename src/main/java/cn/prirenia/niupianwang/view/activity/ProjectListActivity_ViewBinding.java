/*
 * Finds the five views that ProjectListActivity marks with @BindView and stores them in its
 * fields, and sends clicks on the back image to onViewClicked through a debounced listener. unbind
 * nulls those fields and removes the listener; a second call throws.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProjectListActivity_ViewBinding implements Unbinder {
    public ProjectListActivity target;

    public View imgBackView;

    @UiThread
    public ProjectListActivity_ViewBinding(ProjectListActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProjectListActivity_ViewBinding(final ProjectListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if the id is absent from the layout,
        // instead of leaving the field null.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.img_back, "field 'back'", ImageView.class);
        // Kept so unbind can remove the click listener after the activity's field has been nulled.
        imgBackView = view;
        // The debounced listener drops a click that arrives right after another, so a quick double
        // tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerView'", RecyclerView.class);
        target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProjectListActivity target = this.target;
        // Nulling target right after this check makes unbind work only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.imgMore = null;
        target.tvTitle = null;
        target.recyclerView = null;
        target.smart = null;

        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
