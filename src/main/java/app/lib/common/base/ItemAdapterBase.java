/*
 * Generic RecyclerView adapter that keeps the list, the context and a LayoutInflater made from
 * that context for subclasses' onCreateViewHolder. Each bind first installs a click listener on
 * the row and then calls the subclass's bindItem with the element at that position. The count is 0
 * while the list is null.
 */
package app.lib.common.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The base of the app's list adapters: one row per element of the list handed in. Subclasses
 * create their holders and fill a row in bindItem. A tap on a row reaches the ItemClickListener
 * with that row's element and position; bindItem may replace the row's click listener.
 */
public abstract class ItemAdapterBase<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * The list is public and can be replaced, as HotSearchAdapter.setList does; any change to it
     * needs a notify call from its owner.
     */
    public List<T> list;
    public Context context;
    public LayoutInflater inflater;
    /**
     * May stay null, in which case taps are ignored.
     */
    public ItemClickListener<T> itemClickListener;

    public ItemAdapterBase(List<T> list, Context context) {
        this.list = list;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(ItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final VH holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so rows moved since binding report where they are now.
                int current = holder.getAdapterPosition();
                // A row that is being removed or is not yet laid out reports NO_POSITION, and taps
                // on it are dropped.
                if (itemClickListener != null && current != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(v, list.get(current), current);
                }
            }
        });
        // bindItem receives the holder typed as RecyclerView.ViewHolder, so subclasses must cast
        // it to their own holder type.
        bindItem(holder, list.get(position), position);
    }

    /**
     * Fills the row of one element. The holder is the one this adapter's onCreateViewHolder made.
     */
    public abstract void bindItem(RecyclerView.ViewHolder holder, T item, int position);

    public interface ItemClickListener<T> {
        void onItemClick(View view, T item, int position);
    }
}
