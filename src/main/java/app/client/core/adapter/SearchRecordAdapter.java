/*
 * Shows plain keyword strings, such as the list from AppUtils.getSearchRecords, as one
 * keyword_item TextView each. Taps reach ItemAdapterBase's listener with the keyword and its
 * position.
 */
package app.client.core.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.prirenia.niupianwang.R;

import app.lib.common.base.ItemAdapterBase;

import java.util.List;

/**
 * The keywords searched before, one per row.
 */
public class SearchRecordAdapter extends ItemAdapterBase<String, RecyclerView.ViewHolder> {

    public SearchRecordAdapter(List<String> list, Context context) {
        super(list, context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // keyword_item's root must be a TextView, because bindItem casts itemView to one.
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.keyword_item, parent, false)) {
        };
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, String item, int position) {
        ((TextView) holder.itemView).setText(item);
    }
}
