/*
 * Copies the views of the code-entry screen into the fields of an InputCodeActivity and clears
 * them again. The constructor looks up each view by id under a source view and assigns it to the
 * matching target field. unbind nulls the same fields so the activity no longer holds its views. A
 * binding serves one target: once unbind has run, a second call throws.
 */
package cn.prirenia.niupianwang.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.view.customview.PasteEdittext;

public class InputCodeActivity_ViewBinding implements Unbinder {
    public InputCodeActivity target;

    @UiThread
    public InputCodeActivity_ViewBinding(InputCodeActivity target) {
        // Searches the whole window through the decor view, so the layout must already be set on
        // the activity; otherwise every required lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InputCodeActivity_ViewBinding(InputCodeActivity target, View source) {
        this.target = target;

        // Each lookup is required: ButterKnife throws when the id is absent or the view has a
        // different type, and the quoted field description goes into that exception's message.
        target.tvCodeSent = Utils.findRequiredViewAsType(source, R.id.tv_code_num, "field 'tvCodeSent'", TextView.class);
        target.tvOK = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvOK'", TextView.class);
        target.tvDown = Utils.findRequiredViewAsType(source, R.id.tv_down, "field 'tvDown'", TextView.class);
        target.tvCodeFail = Utils.findRequiredViewAsType(source, R.id.tv_code_fail, "field 'tvCodeFail'", TextView.class);
        target.code_1 = Utils.findRequiredViewAsType(source, R.id.et_code_1, "field 'code_1'", PasteEdittext.class);
        target.code_2 = Utils.findRequiredViewAsType(source, R.id.et_code_2, "field 'code_2'", EditText.class);
        target.code_3 = Utils.findRequiredViewAsType(source, R.id.et_code_3, "field 'code_3'", EditText.class);
        target.code_4 = Utils.findRequiredViewAsType(source, R.id.et_code_4, "field 'code_4'", EditText.class);
        target.code_5 = Utils.findRequiredViewAsType(source, R.id.et_code_5, "field 'code_5'", EditText.class);
        target.code_6 = Utils.findRequiredViewAsType(source, R.id.et_code_6, "field 'code_6'", EditText.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'back'", ImageView.class);
        target.more = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'more'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InputCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a repeated unbind hits the null check above
        // and throws instead of nulling the fields twice.
        this.target = null;

        target.tvCodeSent = null;
        target.tvOK = null;
        target.tvDown = null;
        target.tvCodeFail = null;
        target.code_1 = null;
        target.code_2 = null;
        target.code_3 = null;
        target.code_4 = null;
        target.code_5 = null;
        target.code_6 = null;
        target.back = null;
        target.more = null;
    }
}
