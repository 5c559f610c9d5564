/*
 * Binds RecognizationCaputureActivity's view fields from a layout tree and wires twelve views to
 * the activity's single onViewClicked handler. The constructor resolves each id under the source
 * view, casts it to its declared widget class and stores it on the activity. Every view that gets
 * a click listener is also kept in a field of this class, so unbind can clear that listener.
 * unbind first nulls the activity's fields and then detaches the listeners; it may run only once.
 */
package cn.prirenia.niupianwang.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.prirenia.niupianwang.R;

public class RecognizationCaputureActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind relies on that null to refuse a second call.
     */
    public RecognizationCaputureActivity target;

    /**
     * Twelve listener holders, one per clickable view. btnOkView is the only holder with no
     * matching field on the activity.
     */
    public View imgBackView;
    public View btnCaputureAgainView;
    public View tvAddressView;
    public View tvJobView;
    public View tvYearsView;
    public View tvProveView;
    public View tvRiseDateView;
    public View tvScaleView;
    public View tvCompanyAreaView;
    public View btnCommitView;
    public View imgProveView;
    public View btnOkView;

    @UiThread
    public RecognizationCaputureActivity_ViewBinding(RecognizationCaputureActivity target) {
        // Uses the activity window's decor view as the search root, so the layout must already be
        // inflated into the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecognizationCaputureActivity_ViewBinding(final RecognizationCaputureActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is missing, and castView fails if the view is not the
        // requested class. The description string names the field and method in either error.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        // Every listener in this constructor calls the same target.onViewClicked, so that method
        // tells the views apart by clickedView. The debouncing base drops a click that comes
        // before the prior one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
        target.imgTop = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'imgTop'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_caputure_again, "field 'btnCaputureAgain' and method 'onViewClicked'");
        target.btnCaputureAgain = Utils.castView(view, R.id.btn_caputure_again, "field 'btnCaputureAgain'", Button.class);
        btnCaputureAgainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The typed-in entries are bound as EditText, while the pickers bound with listeners below
        // are TextView. The declared class must match the layout widget or the cast fails.
        target.tvTrueName = Utils.findRequiredViewAsType(source, R.id.tv_true_name, "field 'tvTrueName'", EditText.class);
        target.tvIdNum = Utils.findRequiredViewAsType(source, R.id.tv_id_num, "field 'tvIdNum'", EditText.class);
        // Each clickable field uses the same three steps: look up the view, cast it into the
        // activity field, then store the raw view here for unbind.
        view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
        target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
        tvAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_job, "field 'tvJob' and method 'onViewClicked'");
        target.tvJob = Utils.castView(view, R.id.tv_job, "field 'tvJob'", TextView.class);
        tvJobView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_years, "field 'tvYears' and method 'onViewClicked'");
        target.tvYears = Utils.castView(view, R.id.tv_years, "field 'tvYears'", TextView.class);
        tvYearsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_prove, "field 'tvProve' and method 'onViewClicked'");
        target.tvProve = Utils.castView(view, R.id.tv_prove, "field 'tvProve'", TextView.class);
        tvProveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", EditText.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", EditText.class);
        target.tvLeaderName = Utils.findRequiredViewAsType(source, R.id.tv_leader_name, "field 'tvLeaderName'", EditText.class);
        target.tvLeaderPhone = Utils.findRequiredViewAsType(source, R.id.tv_leader_phone, "field 'tvLeaderPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_rise_date, "field 'tvRiseDate' and method 'onViewClicked'");
        target.tvRiseDate = Utils.castView(view, R.id.tv_rise_date, "field 'tvRiseDate'", TextView.class);
        tvRiseDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_scale, "field 'tvScale' and method 'onViewClicked'");
        target.tvScale = Utils.castView(view, R.id.tv_scale, "field 'tvScale'", TextView.class);
        tvScaleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvWebsite = Utils.findRequiredViewAsType(source, R.id.tv_website, "field 'tvWebsite'", EditText.class);
        target.tvWorkAddress = Utils.findRequiredViewAsType(source, R.id.tv_work_address, "field 'tvWorkAddress'", EditText.class);
        // The layout id tv_company_address fills the field tvCompanyArea. The id and the field
        // name are paired here and in unbind, not matched by spelling.
        view = Utils.findRequiredView(source, R.id.tv_company_address, "field 'tvCompanyArea' and method 'onViewClicked'");
        target.tvCompanyArea = Utils.castView(view, R.id.tv_company_address, "field 'tvCompanyArea'", TextView.class);
        tvCompanyAreaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // A plain lookup and cast with no listener, so it needs no holder field.
        target.viewswitcher = Utils.findRequiredViewAsType(source, R.id.viewswitcher, "field 'viewswitcher'", ViewSwitcher.class);
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
        btnCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The id frame_parent is bound to llParent as a FrameLayout. The class given here, not the
        // field name, decides the cast.
        target.llParent = Utils.findRequiredViewAsType(source, R.id.frame_parent, "field 'llParent'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.img_prove, "field 'imgProve' and method 'onViewClicked'");
        target.imgProve = Utils.castView(view, R.id.img_prove, "field 'imgProve'", ImageView.class);
        imgProveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llSuccess = Utils.findRequiredViewAsType(source, R.id.ll_success, "field 'llSuccess'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        // btn_ok is bound only for its click. It gets no activity field, so btnOkView is the only
        // reference to it.
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
        btnOkView = view;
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
        // Copying to a local before nulling this.target makes a repeated unbind throw rather than
        // clear the activity twice.
        RecognizationCaputureActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls all twenty-six bound fields on the activity, including those with no listener.
        // Code that reads a view field after unbind gets null.
        target.imgBack = null;
        target.tvTitle = null;
        target.imgMore = null;
        target.imgTop = null;
        target.btnCaputureAgain = null;
        target.tvTrueName = null;
        target.tvIdNum = null;
        target.tvAddress = null;
        target.tvJob = null;
        target.tvYears = null;
        target.tvProve = null;
        target.tvCompanyName = null;
        target.tvCode = null;
        target.tvLeaderName = null;
        target.tvLeaderPhone = null;
        target.tvRiseDate = null;
        target.tvScale = null;
        target.tvWebsite = null;
        target.tvWorkAddress = null;
        target.tvCompanyArea = null;
        target.viewswitcher = null;
        target.btnCommit = null;
        target.llParent = null;
        target.imgProve = null;
        target.llSuccess = null;
        target.scrollView = null;

        // Listeners are cleared through the holder fields because the activity's copies were
        // nulled above. Clearing them drops the anonymous handlers that reference the activity.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        btnCaputureAgainView.setOnClickListener(null);
        btnCaputureAgainView = null;
        tvAddressView.setOnClickListener(null);
        tvAddressView = null;
        tvJobView.setOnClickListener(null);
        tvJobView = null;
        tvYearsView.setOnClickListener(null);
        tvYearsView = null;
        tvProveView.setOnClickListener(null);
        tvProveView = null;
        tvRiseDateView.setOnClickListener(null);
        tvRiseDateView = null;
        tvScaleView.setOnClickListener(null);
        tvScaleView = null;
        tvCompanyAreaView.setOnClickListener(null);
        tvCompanyAreaView = null;
        btnCommitView.setOnClickListener(null);
        btnCommitView = null;
        imgProveView.setOnClickListener(null);
        imgProveView = null;
        btnOkView.setOnClickListener(null);
        btnOkView = null;
    }
}
