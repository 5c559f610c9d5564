/*
 * Shows one order per RecyclerView row. onCreateViewHolder inflates myorder_item into a ViewH, and
 * bindItem writes one ListBean's title, name and a combined job line into that holder's three
 * TextViews. The data list and context go to ItemAdapterBase, which also supplies the inflater
 * used here.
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
import cn.prirenia.niupianwang.resultdatamodel.MyOrderData;

import app.lib.common.base.ItemAdapterBase;
import app.lib.common.base.ViewHolderBase;

import java.util.List;

public class MyOrderAdapter extends ItemAdapterBase<MyOrderData.DataBean.ListBean,MyOrderAdapter.ViewH> {
    public MyOrderAdapter(List<MyOrderData.DataBean.ListBean> data, Context context) {
        super(data, context);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, MyOrderData.DataBean.ListBean data, int position) {
        // The cast holds because onCreateViewHolder returns only ViewH holders.
        ViewH viewH = (ViewH) holder;
        viewH.tvTitleOrder.setText(data.getTitle());
        viewH.tvStatusOrder.setText(data.getName());
        // Joins profession name, end time and count with " | ". For example, profession "Editor",
        // end time "E" and count 3 give "Editor | E | 报名3人", and a null part appears as the text
        // null.
        viewH.tvJob.setText(data.getProfessionname()+" | "+data.getEndtime()+" | 报名"+data.getCount()+"人");

    }

    @NonNull
    @Override
    public ViewH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewH(inflater.inflate(R.layout.myorder_item, parent, false));
    }

    public static class ViewH extends ViewHolderBase {
        @BindView(cn.prirenia.niupianwang.R.id.tv_title_order)
    public TextView tvTitleOrder;
    @BindView(cn.prirenia.niupianwang.R.id.tv_job)
    public TextView tvJob;
    @BindView(cn.prirenia.niupianwang.R.id.tv_status_order)
    public TextView tvStatusOrder;


    public ViewH(@NonNull View itemView) {
        super(itemView);
    }
}
}
