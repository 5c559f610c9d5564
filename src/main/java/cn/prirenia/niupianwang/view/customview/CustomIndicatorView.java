/*
 * Builds a row of dot indicators from XML attributes when the view is constructed. It reads count,
 * size and margin, adds one ImageView per dot and selects the first. Afterwards selectIndicator
 * uses selectedIndex to clear the previously chosen dot when a new one is picked. The number of
 * dots is fixed at construction, because no method adds or removes children.
 */
package cn.prirenia.niupianwang.view.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import cn.prirenia.niupianwang.R;

import java.util.ArrayList;
import java.util.List;

public class CustomIndicatorView extends LinearLayout {

    public Context context;
    /**
     * Number of dots, taken from indicatorCount; the default 0 builds none.
     */
    public int count = 0;

    public int margin = 10;

    public final static int MODE_NORMAL = 0;
    public final static int MODE_SELECTED = 1;

    /**
     * Half the side of each square dot in pixels, so 10 gives a 20 by 20 dot.
     */
    public int indicatorSize = 10;
    public int selectedIndex;
    public List<ImageView> indicators = new ArrayList<>();

    public CustomIndicatorView(Context context) {
        this(context, null);
    }

    public CustomIndicatorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomIndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, @Nullable AttributeSet attrs) {
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IndicatorView);

        count = typedArray.getInt(R.styleable.IndicatorView_indicatorCount, 0);
        // Mode and color attributes are read but not applied
        typedArray.getInt(R.styleable.IndicatorView_indicatorNormalMode, MODE_NORMAL);
        typedArray.getInt(R.styleable.IndicatorView_indicatorSelectedMode, MODE_NORMAL);
        // getDimensionPixelOffset turns a dimension into whole pixels, but the fallback of 10 is
        // already in pixels, not dp.
        indicatorSize = typedArray.getDimensionPixelOffset(R.styleable.IndicatorView_indicatorSize, 10);
        margin = typedArray.getDimensionPixelOffset(R.styleable.IndicatorView_indicatorMargin, 10);
        typedArray.getColor(R.styleable.IndicatorView_indicatorNormalColor, 0xffffffff);
        typedArray.getColor(R.styleable.IndicatorView_indicatorSelectedColor, 0xfff0f0f0);

        typedArray.recycle();

        addIndicators();
        // Child 0 exists only when count >= 1. selectedIndex starts at 0, so this takes the
        // same-index branch.
        if (count > 0) {
            selectIndicator(0);
        }
    }

    private void addIndicators() {
        for (int i = 0; i < count; i++) {
            ImageView indicator = new ImageView(context);
            // Worked example: size 10 and margin 10 give a 20 px dot with 10 px on every side, so
            // each dot takes 40 px of width in the row.
            LayoutParams params = new LayoutParams(indicatorSize * 2, indicatorSize * 2);
            params.setMargins(margin, margin, margin, margin);
            params.gravity = Gravity.CENTER_VERTICAL;
            indicator.setLayoutParams(params);
            // The selector drawable swaps appearance from the view's selected state, which
            // selectIndicator toggles.
            indicator.setBackgroundResource(R.drawable.banner_indi_seletor);
            addView(indicator);
        }
    }

    /**
     * Index must lie in 0..count-1, because getChildAt gives null outside that range. Example:
     * with 0 selected, selectIndicator(2) deselects child 0, selects child 2 and stores 2.
     */
    public void selectIndicator(int index) {
        if (index == selectedIndex) {
            getChildAt(index).setSelected(true);
        } else {
            getChildAt(selectedIndex).setSelected(false);
            getChildAt(index).setSelected(true);
            selectedIndex = index;
        }
    }
}
