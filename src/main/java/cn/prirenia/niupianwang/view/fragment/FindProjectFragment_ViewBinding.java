/*
 * Wires the nineteen view fields of FindProjectFragment, from the title and list views to the
 * banner and scroll container, to views found by id under the source view, and releases them on
 * unbind. Each lookup uses Utils.findRequiredViewAsType, which throws with the quoted field name
 * in its message if an id is missing or the view has an unexpected type. The fragment's layout
 * must therefore contain every id listed here.
 */
package cn.prirenia.niupianwang.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.prirenia.niupianwang.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;

public class FindProjectFragment_ViewBinding implements Unbinder {
    public FindProjectFragment target;

    /**
     * Runs on the UI thread and stores target so that unbind clears exactly the fields assigned
     * below.
     */
    @UiThread
    public FindProjectFragment_ViewBinding(FindProjectFragment target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvEstimate = Utils.findRequiredViewAsType(source, R.id.tv_estimate, "field 'tvEstimate'", TextView.class);
        target.tvRequire = Utils.findRequiredViewAsType(source, R.id.tv_require, "field 'tvRequire'", TextView.class);
        // Field names and ids differ in places, such as tvOutsourcing bound to tv_waibao and
        // tvMoreOut to tv_outsourcing_more. The quoted name in each call has to match the field so
        // that a failure message points at the right one.
        target.tvOutsourcing = Utils.findRequiredViewAsType(source, R.id.tv_waibao, "field 'tvOutsourcing'", TextView.class);
        target.tvLeague = Utils.findRequiredViewAsType(source, R.id.tv_league, "field 'tvLeague'", TextView.class);
        target.tvMoreOut = Utils.findRequiredViewAsType(source, R.id.tv_outsourcing_more, "field 'tvMoreOut'", TextView.class);
        target.tvMoreWhole = Utils.findRequiredViewAsType(source, R.id.tv_more_whole, "field 'tvMoreWhole'", TextView.class);
        target.recyclerOut = Utils.findRequiredViewAsType(source, R.id.recycler_outsourcing, "field 'recyclerOut'", RecyclerView.class);
        target.recyclerWhole = Utils.findRequiredViewAsType(source, R.id.recycler_whole, "field 'recyclerWhole'", RecyclerView.class);
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
        target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
        // bannerTop must be an MZBannerView, because the fragment calls setPages, start and pause
        // on it. A layout that uses another view class fails here at bind time rather than later.
        target.bannerTop = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bannerTop'", MZBannerView.class);
        target.imgBottom = Utils.findRequiredViewAsType(source, R.id.img_bottom, "field 'imgBottom'", ImageView.class);
        target.llScroll = Utils.findRequiredViewAsType(source, R.id.ll_scroll, "field 'llScroll'", LinearLayout.class);
        target.llEstimate = Utils.findRequiredViewAsType(source, R.id.ll_estimate, "field 'llEstimate'", LinearLayout.class);
        target.llRequire = Utils.findRequiredViewAsType(source, R.id.ll_require, "field 'llRequire'", LinearLayout.class);
        target.llWaibao = Utils.findRequiredViewAsType(source, R.id.ll_waibao, "field 'llWaibao'", LinearLayout.class);
        target.llLeague = Utils.findRequiredViewAsType(source, R.id.ll_league, "field 'llLeague'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing this.target first means unbind can run only once; a repeated call throws
        // IllegalStateException.
        FindProjectFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the fragment's bound fields are all null. Fragment callbacks
        // that use them, including the network callbacks, depend on running before unbind.
        target.tvTitle = null;
        target.tvEstimate = null;
        target.tvRequire = null;
        target.tvOutsourcing = null;
        target.tvLeague = null;
        target.tvMoreOut = null;
        target.tvMoreWhole = null;
        target.recyclerOut = null;
        target.recyclerWhole = null;
        target.tvIntegral = null;
        target.smart = null;
        target.bannerTop = null;
        target.imgBottom = null;
        target.llScroll = null;
        target.llEstimate = null;
        target.llRequire = null;
        target.llWaibao = null;
        target.llLeague = null;
        target.scrollView = null;
    }
}
