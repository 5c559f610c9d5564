/*
 * Lists range choices in a RecyclerView, each row showing one entry's name in a city_item layout.
 * ItemAdapterBase receives the list and calls bindItem per row; ranges keeps a reference to the
 * same list.
 */
package cn.prirenia.niupianwang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.resultdatamodel.RangeData;

import app.lib.common.base.ItemAdapterBase;
import app.lib.common.base.ViewHolderBase;

import java.util.List;

/**
 * description :选择范围
 *
 */
public class ChooseRangeAdapter extends ItemAdapterBase<RangeData.DataBean.ListBean, ChooseRangeAdapter.ViewH> {
    //数据
    public List<RangeData.DataBean.ListBean> ranges;

    public ChooseRangeAdapter(List<RangeData.DataBean.ListBean> data, Context context) {
        super(data, context);
        // ranges is the same list passed to super; setRanges replaces only this field, so the base
        // class keeps the old list and no rows are refreshed.
        ranges = data;
    }

    public List<RangeData.DataBean.ListBean> getRanges() {
        return ranges;
    }

    public void setRanges(List<RangeData.DataBean.ListBean> ranges) {
        this.ranges = ranges;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, RangeData.DataBean.ListBean listBean, int position) {
        // The cast is valid because onCreateViewHolder creates only ViewH holders.
        final ViewH viewH = (ViewH) holder;
        viewH.tvAddress.setText(listBean.getName());
    }

    @NonNull
    @Override
    public ViewH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Shares the city_item layout with the address and job adapters; the row text goes into
        // tv_address.
        return new ViewH(inflater.inflate(R.layout.city_item, parent, false));
    }

    public static class ViewH extends ViewHolderBase {
        @BindView(R.id.tv_address)
        public TextView tvAddress;

        public ViewH(@NonNull View itemView) {
            super(itemView);
        }
    }
}
