/*
 * RecyclerView that ignores its parent's height limit and measures as tall as its content, so
 * every item is laid out.
 */
package app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WrapContentRecyclerView extends RecyclerView {
    public WrapContentRecyclerView(@NonNull Context context) {
        super(context);
    }

    // Measure with a very large AT_MOST height so every item gets laid out
    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // A measure spec packs the mode into the top two bits, so the size must fit in 30 bits;
        // shifting MAX_VALUE right by two gives 536870911, which fits. The parent's heightSpec is
        // discarded.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }

    public WrapContentRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapContentRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
