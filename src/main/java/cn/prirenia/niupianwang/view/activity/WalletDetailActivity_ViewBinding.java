/*
 * Binds eleven views of WalletDetailActivity by id from a root view into its fields and sends
 * clicks on the back image to the activity's no-argument onViewClicked(). unbind undoes this by
 * nulling the activity's fields and then detaching the listener through imgBackView, which this
 * object keeps for that purpose. Construction throws if any id is missing or has an unexpected
 * view type, and unbind throws if it is called a second time.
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

public class WalletDetailActivity_ViewBinding implements Unbinder {
    public WalletDetailActivity target;

    /**
     * Held so that unbind can detach the listener after target.imgBack has been nulled.
     */
    public View imgBackView;

    @UiThread
    public WalletDetailActivity_ViewBinding(WalletDetailActivity target) {
        // Uses the decor view as the root, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WalletDetailActivity_ViewBinding(final WalletDetailActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        // The anonymous listener captures target, and the debouncing base class ignores rapid
        // repeat clicks before it calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls the no-argument method that the activity marks with @OnClick, so the
                // clicked view is not passed on.
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvUse = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'tvUse'", TextView.class);
        target.tvFeiyongLeixing = Utils.findRequiredViewAsType(source, R.id.tv_feiyong_leixing, "field 'tvFeiyongLeixing'", TextView.class);
        target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
        target.tvDealTime = Utils.findRequiredViewAsType(source, R.id.tv_deal_time, "field 'tvDealTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Kept in a local because this.target is cleared next.
        WalletDetailActivity target = this.target;
        // Guards against a second unbind, which would otherwise call setOnClickListener on the
        // already-null imgBackView.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.imgBack = null;
        target.tvTitle = null;
        target.imgMore = null;
        target.tvName = null;
        target.tvAmount = null;
        target.tvStatus = null;
        target.tvNumber = null;
        target.tvUse = null;
        target.tvFeiyongLeixing = null;
        target.tvPayWay = null;
        target.tvDealTime = null;

        // Removing the listener drops its reference to the activity, so the view no longer keeps
        // the activity reachable.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
