/*
 * Fills ReInfoActivity's view fields from a layout tree and sends clicks on the back image and the
 * modify-info button to target.onViewClicked. The two-argument constructor looks up each id under
 * the source view, checks its type and stores it in the activity. It also keeps the two clickable
 * views in its own fields so unbind can detach their listeners. unbind may run once; afterwards
 * every bound field on the activity is null and a second call throws.
 */
package cn.prirenia.niupianwang.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.prirenia.niupianwang.R;

public class ReInfoActivity_ViewBinding implements Unbinder {
    /**
     * Held from construction until unbind. Null afterwards, which is how unbind detects a repeated
     * call.
     */
    public ReInfoActivity target;

    /**
     * Kept as a plain View, apart from target.imgBack, so unbind can remove its listener after the
     * activity's fields have been cleared.
     */
    public View imgBackView;
    public View btnModifyInfoView;

    /**
     * Searches from the window's decor view, so it covers the whole window. The content view must
     * already be set, or the first required lookup fails.
     */
    @UiThread
    public ReInfoActivity_ViewBinding(ReInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredView or findRequiredViewAsType call fails at once if the id is absent or
     * the view is of the wrong class. The quoted string names the field in that error.
     */
    @UiThread
    public ReInfoActivity_ViewBinding(final ReInfoActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the listener, because the same view is cast into
        // target.imgBack and then given a click handler.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        // Both clickable views share the same onViewClicked, which must tell them apart by
        // clickedView. The debouncing base drops a click that arrives before the previous one has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
        target.tvReStatus = Utils.findRequiredViewAsType(source, R.id.tv_re_status, "field 'tvReStatus'", TextView.class);
        target.tvReCategory = Utils.findRequiredViewAsType(source, R.id.tv_re_category, "field 'tvReCategory'", TextView.class);
        target.tvTrueName = Utils.findRequiredViewAsType(source, R.id.tv_true_name, "field 'tvTrueName'", TextView.class);
        target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
        target.tvAddressP = Utils.findRequiredViewAsType(source, R.id.tv_address_p, "field 'tvAddressP'", TextView.class);
        target.tvReStatusCompany = Utils.findRequiredViewAsType(source, R.id.tv_re_status_company, "field 'tvReStatusCompany'", TextView.class);
        target.tvReCategoryCompany = Utils.findRequiredViewAsType(source, R.id.tv_re_category_company, "field 'tvReCategoryCompany'", TextView.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
        target.tvLeaderName = Utils.findRequiredViewAsType(source, R.id.tv_leader_name, "field 'tvLeaderName'", TextView.class);
        target.tvLeaderPhone = Utils.findRequiredViewAsType(source, R.id.tv_leader_phone, "field 'tvLeaderPhone'", TextView.class);
        target.viewswitcher = Utils.findRequiredViewAsType(source, R.id.viewswitcher, "field 'viewswitcher'", ViewSwitcher.class);
        view = Utils.findRequiredView(source, R.id.btn_modify_info, "field 'btnModifyInfo' and method 'onViewClicked'");
        target.btnModifyInfo = Utils.castView(view, R.id.btn_modify_info, "field 'btnModifyInfo'", Button.class);
        btnModifyInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the field be nulled first, so a second unbind sees null and throws
        // instead of clearing twice.
        ReInfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imgBack = null;
        target.tvTitle = null;
        target.imgMore = null;
        target.tvReStatus = null;
        target.tvReCategory = null;
        target.tvTrueName = null;
        target.tvJob = null;
        target.tvAddressP = null;
        target.tvReStatusCompany = null;
        target.tvReCategoryCompany = null;
        target.tvCompany = null;
        target.tvLeaderName = null;
        target.tvLeaderPhone = null;
        target.viewswitcher = null;
        target.btnModifyInfo = null;

        // Removing the listeners drops the anonymous handlers, which hold a reference to the
        // activity.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        btnModifyInfoView.setOnClickListener(null);
        btnModifyInfoView = null;
    }
}
