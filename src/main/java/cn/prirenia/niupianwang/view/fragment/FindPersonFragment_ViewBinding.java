/*
 * Wires the seven view fields of FindPersonFragment to views found by id under the source view,
 * and clears them on unbind. Each lookup goes through Utils.findRequiredViewAsType, which throws
 * an exception naming the field when the id is absent or the view is of another type.
 */
package cn.prirenia.niupianwang.view.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.prirenia.niupianwang.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FindPersonFragment_ViewBinding implements Unbinder {
    public FindPersonFragment target;

    /**
     * Must run on the UI thread. It keeps target so that unbind can later null the same fields it
     * sets here.
     */
    @UiThread
    public FindPersonFragment_ViewBinding(FindPersonFragment target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerFind = Utils.findRequiredViewAsType(source, R.id.recycler_find_creator, "field 'recyclerFind'", RecyclerView.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frameLayout'", FrameLayout.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
        target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
        target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling this.target before clearing the fields makes unbind one-shot: a second call
        // finds null and throws.
        FindPersonFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.recyclerFind = null;
        target.frameLayout = null;
        target.tvMore = null;
        target.tvIntegral = null;
        target.smart = null;
        target.llParent = null;
    }
}
