/*
 * Shows one participation record per row, reusing the myorder_item layout and the same three view
 * ids as the order list. onCreateViewHolder inflates a ViewH, and bindItem fills its title, status
 * and job text from one MyParticipateData ListBean. The data list and context pass to
 * ItemAdapterBase, which also supplies the inflater.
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
import cn.prirenia.niupianwang.resultdatamodel.MyParticipateData;

import app.lib.common.base.ItemAdapterBase;
import app.lib.common.base.ViewHolderBase;

import java.util.List;

public class MyParticipateOrderAdapter extends ItemAdapterBase<MyParticipateData.DataBean.ListBean,MyParticipateOrderAdapter.ViewH>{
    public MyParticipateOrderAdapter(List<MyParticipateData.DataBean.ListBean> data, Context context) {
        super(data, context);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, MyParticipateData.DataBean.ListBean data, int position) {
        // The cast holds because onCreateViewHolder returns only ViewH holders.
        ViewH viewH = (ViewH) holder;
        viewH.tvTitleOrder.setText(data.getTitle());
        viewH.tvStatusOrder.setText(data.getName());
        // Unlike the order list, the job line has two parts and uses entertime, so "Editor" and
        // "E" give "Editor | E". A null part shows as null.
        viewH.tvJob.setText(data.getProfessionname()+" | "+data.getEntertime());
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
