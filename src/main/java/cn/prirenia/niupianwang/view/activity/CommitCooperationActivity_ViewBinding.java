/*
 * Binds CommitCooperationActivity's annotated fields to its layout views. Taps on the back image,
 * the pay way text and the commit button are forwarded to the activity's onViewClicked, which
 * tells them apart by id. The three clickable views are also kept in this object so that unbind
 * can strip their listeners; the other views are stored only on the activity. After unbind, this
 * object's target and every bound field on the activity are null.
 */
package cn.prirenia.niupianwang.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.prirenia.niupianwang.R;

public class CommitCooperationActivity_ViewBinding implements Unbinder {
    public CommitCooperationActivity target;
    public View viewImgBack;
    public View viewTvPayWay;
    public View viewBtnCommitCoo;

    @UiThread
    public CommitCooperationActivity_ViewBinding(CommitCooperationActivity target) {
        // The decor view is the search root, so the layout must already be inflated into the
        // window, or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommitCooperationActivity_ViewBinding(final CommitCooperationActivity target, View source) {
        this.target = target;

        View view;
        // A missing id throws IllegalStateException, and the message includes the quoted field and
        // method names.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        this.viewImgBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
        target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_pay_way, "field 'tvPayWay' and method 'onViewClicked'");
        // castView throws, naming the field, if the view found is not a TextView. Changing the
        // widget type in the layout therefore means changing the field type too.
        target.tvPayWay = Utils.castView(view, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
        this.viewTvPayWay = view;
        // Clicks that arrive before the debouncing listener's posted re-enable step runs on the
        // main thread are dropped, so the activity's tag toggle is not driven by those extra
        // events.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The checkbox is bound without a listener. The activity only reads its checked state when
        // the user submits.
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", AppCompatCheckBox.class);
        target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_commit_coo, "field 'btnCommitCoo' and method 'onViewClicked'");
        target.btnCommitCoo = Utils.castView(view, R.id.btn_commit_coo, "field 'btnCommitCoo'", Button.class);
        this.viewBtnCommitCoo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPayIntro = Utils.findRequiredViewAsType(source, R.id.tv_pay_intro, "field 'tvPayIntro'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommitCooperationActivity target = this.target;
        // target is cleared first, so a repeated unbind ends up here and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.imgBack = null;
            target.tvTitle = null;
            target.imgMore = null;
            target.tvJob = null;
            target.tvAddress = null;
            target.etAmount = null;
            target.tvPayWay = null;
            target.checkbox = null;
            target.tvProtocol = null;
            target.btnCommitCoo = null;
            target.tvPayIntro = null;
            // Each stored view drops its listener, which captures the activity, before this object
            // releases the reference.
            this.viewImgBack.setOnClickListener(null);
            this.viewImgBack = null;
            this.viewTvPayWay.setOnClickListener(null);
            this.viewTvPayWay = null;
            this.viewBtnCommitCoo.setOnClickListener(null);
            this.viewBtnCommitCoo = null;
        }
    }
}
