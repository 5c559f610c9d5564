package app.ui.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import b.b.g0;
import b.w.b.m;

import cn.prirenia.niupianwang.adapter.MessageListAdapter;

/**
 * Slides a message item sideways to reveal its hidden action area.
 */
public class SwipeCallback extends m.f_2 {
    @Override
    public boolean b(@g0 RecyclerView recyclerView, @g0 RecyclerView.f0 viewHolder, @g0 RecyclerView.f0 target) {
        return false;
    }

    @Override
    public void b(@g0 RecyclerView.f0 viewHolder, int direction) {

    }

    @Override
    public boolean c() {
        return false;
    }

    @Override
    public boolean b() {
        return true;
    }

    @Override
    public int c(@g0 RecyclerView recyclerView, @g0 RecyclerView.f0 viewHolder) {
        return m.f_2.d(0, 4);
    }

    @Override
    public void a(@g0 Canvas c, @g0 RecyclerView recyclerView, @g0 RecyclerView.f0 viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // The cast assumes every holder is MessageListAdapter.ViewH; any other holder throws
        // ClassCastException.
        MessageListAdapter.ViewH holder = (MessageListAdapter.ViewH)viewHolder;
        // Drag past getHideDistance() is ignored, so the row stays at its last offset within that
        // range.
        if (Math.abs(dX) <= holder.getHideDistance()) {
            // The row and the hidden area move by the same dX, so the hidden area stays attached
            // to the row's edge.
            holder.constraintLayout.setTranslationX(dX); // 设置itemView的偏移量
            holder.llHide.setTranslationX(dX);
            // A left drag (negative dX) shows llHide and marks the holder hidden and not opened. A
            // zero or right drag hides llHide and restores the background.
            if (dX < 0) {
                holder.llHide.setVisibility(View.VISIBLE);
                holder.constraintLayout.setBackgroundColor(Color.parseColor("#f5f5f5"));
                holder.setOpened(false);
                holder.setHidden(true);
            }else{
                holder.llHide.setVisibility(View.INVISIBLE);
                holder.constraintLayout.setBackgroundColor(Color.parseColor("#ffffff"));
            }
        }
    }

    @Override
    public void a(@g0 RecyclerView recyclerView, @g0 RecyclerView.f0 viewHolder) {
        super.a(recyclerView, viewHolder);
    }


}
