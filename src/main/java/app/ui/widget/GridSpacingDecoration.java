package app.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import b.b.g0;

import app.common.ScreenUtils;

/**
 * Assumes three columns. Items at positions 0, 3, 6… get no left offset; every other item gets
 * spacing dp, converted to pixels on each call.
 */
public class GridSpacingDecoration extends RecyclerView.n {

    public int spacing;
    public Context context;

    public GridSpacingDecoration(int dpSpace,Context context){
        this.spacing = dpSpace;
        this.context = context;
    }

    @Override
    public void getItemOffsets(@g0 Rect outRect, @g0 View view, @g0 RecyclerView parent, @g0 RecyclerView.c0 state) {
        int position = parent.getChildLayoutPosition(view);
        if(position%3==0){
            outRect.left=-ScreenUtils.dpToPx(context,0);
        }else{
            outRect.left = ScreenUtils.dpToPx(context,spacing);
        }
    }
}
