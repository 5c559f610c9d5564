/*
 * Fills OutSourcingDetailActivity's view fields from a root view and sends clicks on back, close,
 * sign in, sign in now and add phase to its onViewClicked. The constructor does every lookup in
 * one pass, so the layout must contain all these ids, including the view stub and the views on
 * both switcher pages. Each clickable view is also kept here so unbind can detach its listener
 * after clearing the target's fields. unbind works once only.
 */
package cn.prirenia.niupianwang.view.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.prirenia.niupianwang.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * ButterKnife binding for OutSourcingDetailActivity: finds its 28 views by id and routes the five
 * clickable ones to onViewClicked.
 */
public class OutSourcingDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind. Null means the bindings are already cleared.
     */
    public OutSourcingDetailActivity target;

    /**
     * Kept only so unbind can remove the listener set on it. The target's own imgBack field is
     * cleared separately.
     */
    public View imgBackView;

    public View tvCloseView;

    public View btnSignInView;

    public View btnSignInNowView;

    /**
     * This field follows the id btn_add_new_phase, while the matching target field is btnAddPhase.
     */
    public View btnAddNewPhaseView;

    @UiThread
    public OutSourcingDetailActivity_ViewBinding(OutSourcingDetailActivity target) {
        // Uses the activity window's decor view as the root, so lookups span the whole window
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OutSourcingDetailActivity_ViewBinding(final OutSourcingDetailActivity target, View source) {
        this.target = target;

        View view;
        // Plain fields use findRequiredViewAsType, which finds and casts in one step. The
        // clickable ones use findRequiredView and then castView, because the uncast view is also
        // needed for the listener and the kept field.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        // DebouncingOnClickListener drops a click that arrives right after another from any bound
        // view, so a double tap on sign in reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.viewswitcher = Utils.findRequiredViewAsType(source, R.id.viewswitcher, "field 'viewswitcher'", ViewSwitcher.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
        target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvRequireContent = Utils.findRequiredViewAsType(source, R.id.tv_require_content, "field 'tvRequireContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_sign_in, "field 'btnSignIn' and method 'onViewClicked'");
        target.btnSignIn = Utils.castView(view, R.id.btn_sign_in, "field 'btnSignIn'", Button.class);
        btnSignInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvApplyList = Utils.findRequiredViewAsType(source, R.id.tv_apply_list, "field 'tvApplyList'", TextView.class);
        target.recyclerApply = Utils.findRequiredViewAsType(source, R.id.recycler_apply, "field 'recyclerApply'", RecyclerView.class);
        target.tvWarn = Utils.findRequiredViewAsType(source, R.id.tv_warn, "field 'tvWarn'", TextView.class);
        target.tvWarnTop = Utils.findRequiredViewAsType(source, R.id.tv_warn_top, "field 'tvWarnTop'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        // The stub itself is stored. Once inflated, a ViewStub leaves the hierarchy, so this field
        // never points at the inflated layout.
        target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewstub, "field 'viewStub'", ViewStub.class);
        target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
        // tvClose, and the sign-in-now and add-phase buttons after it, must exist at bind time
        // even if they start hidden, since a required lookup fails on any missing id.
        view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
        target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
        tvCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
        target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_sign_in_now, "field 'btnSignInNow' and method 'onViewClicked'");
        target.btnSignInNow = Utils.castView(view, R.id.btn_sign_in_now, "field 'btnSignInNow'", Button.class);
        btnSignInNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llSuccess = Utils.findRequiredViewAsType(source, R.id.ll_success, "field 'llSuccess'", LinearLayout.class);
        // The id and the field name differ here. The error text names the field, so a missing id
        // can still be traced to btnAddPhase.
        view = Utils.findRequiredView(source, R.id.btn_add_new_phase, "field 'btnAddPhase' and method 'onViewClicked'");
        target.btnAddPhase = Utils.castView(view, R.id.btn_add_new_phase, "field 'btnAddPhase'", Button.class);
        btnAddNewPhaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llStep = Utils.findRequiredViewAsType(source, R.id.ll_step, "field 'llStep'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OutSourcingDetailActivity target = this.target;
        // A second call throws, so unbind must be called exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The local copy of target taken above is what lets the fields be cleared after
        // this.target has been nulled.
        target.refreshLayout = null;
        target.imgBack = null;
        target.imgMore = null;
        target.tvTitle = null;
        target.viewswitcher = null;
        target.tvName = null;
        target.tvPrice = null;
        target.tvPeopleNum = null;
        target.tvJob = null;
        target.tvDate = null;
        target.tvAddress = null;
        target.tvRequireContent = null;
        target.btnSignIn = null;
        target.tvApplyList = null;
        target.recyclerApply = null;
        target.tvWarn = null;
        target.tvWarnTop = null;
        target.tvStatus = null;
        target.viewStub = null;
        target.tvProtocol = null;
        target.tvClose = null;
        target.imgStatus = null;
        target.etDescription = null;
        target.etPhone = null;
        target.btnSignInNow = null;
        target.llSuccess = null;
        target.btnAddPhase = null;
        target.llStep = null;

        // The anonymous listeners captured target. Removing them leaves nothing in the views that
        // keeps the activity reachable.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        tvCloseView.setOnClickListener(null);
        tvCloseView = null;
        btnSignInView.setOnClickListener(null);
        btnSignInView = null;
        btnSignInNowView.setOnClickListener(null);
        btnSignInNowView = null;
        btnAddNewPhaseView.setOnClickListener(null);
        btnAddNewPhaseView = null;
    }
}
