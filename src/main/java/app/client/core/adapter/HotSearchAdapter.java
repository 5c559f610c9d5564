/*
 * Lists hot search entries (RecBean) as keyword_item TextViews showing getSearchkey. getList and
 * setList expose the backing list, so a caller can compare the old and new lists with
 * HotSearchDiffCallback before swapping them.
 */
package app.client.core.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.resultdatamodel.RecordStringData;

import app.lib.common.base.ItemAdapterBase;

import java.util.List;

/**
 * The hot search keywords, one per row. setList swaps the list shown, for a DiffUtil update.
 */
public class HotSearchAdapter extends ItemAdapterBase<RecordStringData.DataBean.ListBean.RecBean, RecyclerView.ViewHolder> {

    public HotSearchAdapter(List<RecordStringData.DataBean.ListBean.RecBean> list, Context context) {
        super(list, context);
    }

    public List<RecordStringData.DataBean.ListBean.RecBean> getList() {
        return list;
    }

    /**
     * Only replaces the reference and makes no notify call. The caller must dispatch a DiffUtil
     * result or notify the adapter itself, or the row count and rows stay as they were.
     */
    public void setList(List<RecordStringData.DataBean.ListBean.RecBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.keyword_item, parent, false)) {
        };
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, RecordStringData.DataBean.ListBean.RecBean item, int position) {
        ((TextView) holder.itemView).setText(item.getSearchkey());
    }
}
