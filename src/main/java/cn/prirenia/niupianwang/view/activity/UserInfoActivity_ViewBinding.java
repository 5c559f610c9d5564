/*
 * Looks up each view of the user-info layout by id under a root view, stores it in the matching
 * field of UserInfoActivity, and routes clicks on seven of those views to the activity's one
 * onViewClicked(View) handler. The constructor fills the fields and attaches the listeners, and
 * unbind reverses both by nulling the activity's fields and detaching the listeners. Views that
 * get a listener are also kept in this object's own fields, so unbind can still reach them after
 * the activity's fields are cleared. Each instance can be unbound once, and a second call throws.
 */
package cn.prirenia.niupianwang.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.prirenia.niupianwang.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; unbind sets this to null, which marks the binding as
     * spent.
     */
    public UserInfoActivity target;

    /**
     * These clickable views are held here only so that unbind can remove their listeners, because
     * the activity's matching fields are nulled before that happens.
     */
    public View imgBackView;
    public View tvMoreView;
    public View imgUserView;
    public View tvSexView;
    public View tvBirthdayView;
    public View tvAreaView;
    public View llUserView;

    @UiThread
    public UserInfoActivity_ViewBinding(UserInfoActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or the required-view lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if no view with this id exists under source, and the description
        // string names the field and method in that error message.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        // castView checks that the found view is an ImageView and throws otherwise, so the layout
        // element's type must match the field's type.
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        // Each listener captures the final target, so clicks go to the same activity instance; the
        // debouncing base class drops repeat clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All seven clickable views share this handler, and the clicked view is passed in
                // so the single handler can tell its source apart.
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
        target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
        tvMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_user, "field 'imgUser' and method 'onViewClicked'");
        target.imgUser = Utils.castView(view, R.id.img_user, "field 'imgUser'", CircleImageView.class);
        imgUserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvNickname is bound as an EditText despite its prefix, so the layout must declare an
        // editable field under tv_nickname.
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onViewClicked'");
        target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
        tvSexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onViewClicked'");
        target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
        tvBirthdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCollege = Utils.findRequiredViewAsType(source, R.id.tv_college, "field 'tvCollege'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
        target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
        tvAreaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", EditText.class);
        target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", FrameLayout.class);
        // The field name etAddress differs from the id tv_address_detail, and only the id argument
        // has to match the layout, so renaming either side must keep this id in step.
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'etAddress'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ll_user, "field 'llUser' and method 'onViewClicked'");
        target.llUser = Utils.castView(view, R.id.ll_user, "field 'llUser'", LinearLayout.class);
        llUserView = view;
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
        // Copied to a local so the activity's fields can still be cleared after this.target is
        // nulled.
        UserInfoActivity target = this.target;
        // A null target means unbind already ran, so a second call fails with a clear message
        // instead of reaching the nulled view fields below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.imgBack = null;
        target.tvTitle = null;
        target.imgMore = null;
        target.tvMore = null;
        target.imgUser = null;
        target.tvNickname = null;
        target.tvSex = null;
        target.tvBirthday = null;
        target.tvCollege = null;
        target.tvArea = null;
        target.tvPhone = null;
        target.tvDescription = null;
        target.llParent = null;
        target.etAddress = null;
        target.llUser = null;

        // Removing each listener drops its captured reference to the activity, so the view no
        // longer keeps the activity reachable.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        tvMoreView.setOnClickListener(null);
        tvMoreView = null;
        imgUserView.setOnClickListener(null);
        imgUserView = null;
        tvSexView.setOnClickListener(null);
        tvSexView = null;
        tvBirthdayView.setOnClickListener(null);
        tvBirthdayView = null;
        tvAreaView.setOnClickListener(null);
        tvAreaView = null;
        llUserView.setOnClickListener(null);
        llUserView = null;
    }
}
