/*
 * Wires CommentAndReplyActivity's view fields to the views in its layout. Taps on the back image,
 * the send button and the close text are routed to the activity's onViewClicked. The constructor
 * looks up each view by id under a root view, casts it to the field's type and stores it on the
 * activity. The three clickable views are also kept here so that unbind can remove their
 * listeners. unbind undoes all of this only once, nulling both the activity's fields and this
 * object's references.
 */
package cn.prirenia.niupianwang.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.prirenia.niupianwang.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentAndReplyActivity_ViewBinding implements Unbinder {
    public CommentAndReplyActivity target;
    /**
     * These three references exist only so unbind can remove the click listeners later. The
     * activity's own fields are cleared separately.
     */
    public View viewImgBack;
    public View viewBtnSend;
    public View viewTvClose;

    @UiThread
    public CommentAndReplyActivity_ViewBinding(CommentAndReplyActivity target) {
        // The window's decor view is used as the search root. The layout must already be inflated
        // into the window, or the required lookups below find nothing and throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommentAndReplyActivity_ViewBinding(final CommentAndReplyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when the id is absent, and the message
        // includes this quoted description. A layout missing any of these ids therefore fails
        // here, not later with a null field.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        this.viewImgBack = view;
        // DebouncingOnClickListener drops clicks that arrive before the re-enable step it posts to
        // the main thread has run. The clicked view is passed through so the activity can tell the
        // three buttons apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a click handler are found and cast in one call. If a view is of the wrong
        // class, the call throws and names the quoted field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
        target.recyclerComment = Utils.findRequiredViewAsType(source, R.id.recycler_comment, "field 'recyclerComment'", RecyclerView.class);
        target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
        target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
        this.viewBtnSend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.relaComment = Utils.findRequiredViewAsType(source, R.id.rela_comment, "field 'relaComment'", LinearLayout.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frameLayout'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
        target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
        this.viewTvClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentAndReplyActivity target = this.target;
        // target doubles as the "still bound" flag. It is cleared first, so a second call to
        // unbind lands here and throws instead of touching the views again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.imgBack = null;
            target.tvTitle = null;
            target.imgMore = null;
            target.recyclerComment = null;
            target.etComment = null;
            target.btnSend = null;
            target.relaComment = null;
            target.smartRefreshLayout = null;
            target.frameLayout = null;
            target.tvClose = null;
            // Each stored view drops its anonymous listener, which captures the activity, before
            // the reference here is released.
            this.viewImgBack.setOnClickListener(null);
            this.viewImgBack = null;
            this.viewBtnSend.setOnClickListener(null);
            this.viewBtnSend = null;
            this.viewTvClose.setOnClickListener(null);
            this.viewTvClose = null;
        }
    }
}
