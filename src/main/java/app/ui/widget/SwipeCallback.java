/*
 * ItemTouchHelper callback that lets message rows be swiped left only, with drag and reordering
 * turned off. onChildDraw does not call the default drawing. It shifts the row's content layout
 * and its hidden action panel together by dX and stops updating once the swipe passes the holder's
 * hide distance. It also switches the panel's visibility and the background color by swipe
 * direction. onSwiped is empty, so a completed swipe changes nothing in the adapter.
 */
package app.ui.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;

import cn.prirenia.niupianwang.adapter.MessageListAdapter;

/**
 * Slides a message item sideways to reveal its hidden action area.
 */
public class SwipeCallback extends ItemTouchHelper.Callback {
    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Returning false means no drag move is ever accepted.
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // No drag directions; left is the only swipe direction.
        return ItemTouchHelper.Callback.makeMovementFlags(0, ItemTouchHelper.LEFT);
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Every holder in the attached list must be a MessageListAdapter.ViewH, or this cast
        // throws ClassCastException.
        MessageListAdapter.ViewH holder = (MessageListAdapter.ViewH)viewHolder;
        // Past the hide distance the views keep the last translation applied: with a distance of
        // 200, dX -150 moves both by -150, while dX -260 leaves them where they were.
        if (Math.abs(dX) <= holder.getHideDistance()) {
            holder.constraintLayout.setTranslationX(dX); // 设置itemView的偏移量
            holder.llHide.setTranslationX(dX);
            // A leftward offset shows the panel on a grey background and sets the holder's opened
            // flag false and hidden flag true.
            if (dX < 0) {
                holder.llHide.setVisibility(View.VISIBLE);
                holder.constraintLayout.setBackgroundColor(Color.parseColor("#f5f5f5"));
                holder.setOpened(false);
                holder.setHidden(true);
            }else{
                // This branch also covers dX 0, so a row back at rest hides its panel on a white
                // background.
                holder.llHide.setVisibility(View.INVISIBLE);
                holder.constraintLayout.setBackgroundColor(Color.parseColor("#ffffff"));
            }
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // The default reset acts on the item view, not on the inner views shifted in onChildDraw,
        // so those keep their translation.
        super.clearView(recyclerView, viewHolder);
    }


}
