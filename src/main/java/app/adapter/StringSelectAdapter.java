/*
 * Shows each StringSelectData as one keyword_item row whose root is a TextView. bindItem sets the
 * text and switches background and text colour on isSelected, and row taps reach the listener
 * through ItemAdapterBase.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.resultdatamodel.StringSelectData;

import app.lib.common.base.ItemAdapterBase;

import java.util.List;

/**
 * A pick list of texts. The chosen entries, those with selected false, are drawn orange on white
 * text; the others grey.
 */
public class StringSelectAdapter extends ItemAdapterBase<StringSelectData, RecyclerView.ViewHolder> {

    public StringSelectAdapter(List<StringSelectData> list, Context context) {
        super(list, context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass. bindItem casts
        // its itemView to TextView, so keyword_item's root must be a TextView.
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.keyword_item, parent, false)) {
        };
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, StringSelectData item, int position) {
        TextView textView = (TextView) holder.itemView;
        textView.setText(item.getText());
        textView.setBackgroundResource(item.isSelected() ? R.drawable.round_eeeeee_15 : R.drawable.round_fea406_15);
        textView.setTextColor(context.getResources().getColor(item.isSelected() ? R.color.color_333333 : R.color.white));
    }
}
