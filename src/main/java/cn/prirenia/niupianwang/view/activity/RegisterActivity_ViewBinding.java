/*
 * Fills RegisterActivity's ten view fields from a layout tree and clears them again on unbind. It
 * sets no listeners, because RegisterActivity attaches its own in initListener. Each id is
 * resolved under the source view and cast to the field's declared class. A missing id or a wrong
 * widget class fails the binding at construction.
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
import butterknife.internal.Utils;

import cn.prirenia.niupianwang.R;

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind. A null value means the bindings were already cleared.
     */
    public RegisterActivity target;

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // Searches from the activity window's decor view, so the content view must be set before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
        this.target = target;

        // Each call fails if the id is absent or the view is not the given class. The quoted
        // string names the field in that error.
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'etCode'", EditText.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_phone_pwd, "field 'etPwd'", EditText.class);
        target.btnGetCode = Utils.findRequiredViewAsType(source, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
        target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
        target.imgIsShown = Utils.findRequiredViewAsType(source, R.id.img_is_shown, "field 'imgIsShown'", ImageView.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", AppCompatCheckBox.class);
        target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling this.target before clearing the fields makes a second unbind throw.
        RegisterActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this, RegisterActivity's view fields are null, so the countdown timer's callbacks
        // would find btnGetCode null if they ran.
        target.imgBack = null;
        target.imgMore = null;
        target.etPhone = null;
        target.etCode = null;
        target.etPwd = null;
        target.btnGetCode = null;
        target.tvRegister = null;
        target.imgIsShown = null;
        target.checkBox = null;
        target.tvProtocol = null;
    }
}
