/*
 * Adds a left gap in dp between grid items, assuming three items per row, with the first item of
 * each row flush left.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import app.common.ScreenUtils;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    /**
     * In dp; converted to pixels on each getItemOffsets call.
     */
    public int spacing;
    public Context context;

    public GridSpacingDecoration(int dpSpace,Context context){
        this.spacing = dpSpace;
        this.context = context;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view);
        // Positions 0, 3, 6 start a row and get zero offset; with spacing 8, positions 1, 2, 4 and
        // 5 get 8 dp converted to pixels.
        if(position%3==0){
            outRect.left=-ScreenUtils.dpToPx(context,0);
        }else{
            outRect.left = ScreenUtils.dpToPx(context,spacing);
        }
    }
}
