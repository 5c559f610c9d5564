/*
 * Builds an on/off toggle from an inflated layout. The container's selected state and the thumb's
 * horizontal offset show the state, and checked stores it. It starts on: checked is true, the
 * container is selected and the thumb sits at offset 0. A click flips the state and reports it to
 * CheckCallBack, while setChecked applies the same visuals without calling the callback.
 */
package cn.prirenia.niupianwang.view.customview;

import android.content.Context;
import android.opengl.Matrix;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.prirenia.niupianwang.R;

import app.common.ScreenUtils;

public class SwitchButton extends RelativeLayout implements View.OnClickListener {

    public Context context;
    public ConstraintLayout switchLayout;
    public ImageView thumbImage;
    public CheckCallBack checkCallBack;
    public Matrix matrix = new Matrix();
    /**
     * Must stay in step with the container's selection and the thumb offset; onClick and
     * setChecked each update all three together.
     */
    public boolean checked = true;

    public SwitchButton(Context context) {
        this(context,null);
    }

    public SwitchButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SwitchButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();

    }

    public void initView() {
        // With attachToRoot true the returned view is this layout, so findViewById searches the
        // inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.switch_btn_layout,this,true);
        switchLayout = view.findViewById(R.id.cons_switch);
        switchLayout.setSelected(true);
        thumbImage = view.findViewById(R.id.img_white);
        switchLayout.setOnClickListener(this);
    }

    public CheckCallBack getCheckCallBack() {
        return checkCallBack;
    }

    public interface CheckCallBack {
        void onCheckChanged(boolean isChecked);

    }

    @Override
    public void onClick(View v) {
        if (checked) {
            switchLayout.setSelected(false);
            // Off slides the thumb 40 dp left, converted to pixels for this screen; on puts it
            // back at its layout position with 0.
            thumbImage.setTranslationX(-ScreenUtils.dpToPx(context,40.0F));
            checked = false;
        } else {
            switchLayout.setSelected(true);
            thumbImage.setTranslationX(0);
            checked = true;
        }
        // Called after the state changes, with the new value; a callback must be set before the
        // first click.
        checkCallBack.onCheckChanged(checked);
    }

    public void setCheckCallBack(CheckCallBack callBack) {
        this.checkCallBack = callBack;
    }

    /**
     * Updates the visuals only and never calls checkCallBack, so changes made in code are not
     * echoed back to the listener.
     */
    public void setChecked(boolean checked) {
        if (!checked) {
            switchLayout.setSelected(false);
            thumbImage.setTranslationX(-ScreenUtils.dpToPx(context,40.0F));
            this.checked = false;
        } else {
            switchLayout.setSelected(true);
            thumbImage.setTranslationX(0);
            this.checked = true;
        }

    }
}
