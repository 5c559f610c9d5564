/*
 * Shows project listings as RecyclerView rows with a title, price, status, date, duration and
 * address. onCreateViewHolder inflates a row into a ViewH. bindItem fills the row from one entry
 * and derives the status label by comparing the entry's end time with the current clock.
 */
package cn.prirenia.niupianwang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.resultdatamodel.WholeOutsourcingData;

import app.lib.common.base.ItemAdapterBase;
import app.lib.common.base.ViewHolderBase;
import app.common.AppUtils;

import java.util.List;

/**
 * list adapter
 */

public class WholeOutsourcingAdapter extends ItemAdapterBase<WholeOutsourcingData.DataBean.ListBean,
        WholeOutsourcingAdapter.ViewH> {


    public WholeOutsourcingAdapter(List<WholeOutsourcingData.DataBean.ListBean> data, Context context) {
        super(data, context);
    }


    @Override
    public void bindItem(RecyclerView.ViewHolder rawHolder, WholeOutsourcingData.DataBean.ListBean dataEntity,
                     int position) {
        // The cast holds for holders made by onCreateViewHolder.
        ViewH holder = (ViewH) rawHolder;
        holder.tvProjectName.setText(dataEntity.getTitle());
        // The price is prefixed with ¥, so money 500 shows as "¥500".
        holder.tvProjectPrice.setText("¥" + dataEntity.getMoney());

        // endtime is parsed as seconds and scaled to milliseconds for comparison with
        // currentTimeMillis. For example, "10" becomes 10000, which is in the past, so the row
        // shows 已结束. A null or non-numeric endtime makes parseLong throw and stops the bind.
        long endDay = Long.parseLong(dataEntity.getEndtime()) * 1000L;
        // Only an end time strictly ahead of now counts as ongoing; an end time equal to now falls
        // into the else branch.
        if (endDay > System.currentTimeMillis()) {
            holder.tvWholeState.setText("进行中");
        } else {
            holder.tvWholeState.setText("已结束");
        }

        holder.tvJizhaoAddress.setText(dataEntity.getAddress());
        // The same endtime string also feeds the date text.
        holder.tvJizhaoDate.setText(AppUtils.formatDateFromSeconds(dataEntity.getEndtime()));
        holder.tvJizhaoDuration.setText(dataEntity.getVideo_time());
    }

    @NonNull
    @Override
    public ViewH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewH(inflater.inflate(R.layout.whole_outsourcing_item, parent,
                false));
    }

    /**
     * Fields are declared with BindView; the constructor only passes itemView on to
     * ViewHolderBase.
     */
    public static class ViewH extends ViewHolderBase {
        @BindView(R.id.tv_project_name)
        public TextView tvProjectName;
        @BindView(R.id.tv_project_price)
        public TextView tvProjectPrice;
        @BindView(R.id.tv_whole_state)
        public TextView tvWholeState;
        @BindView(R.id.tv_jizhao_date)
        public TextView tvJizhaoDate;
        @BindView(R.id.tv_jizhao_duration)
        public TextView tvJizhaoDuration;
        @BindView(R.id.tv_jizhao_address)
        public TextView tvJizhaoAddress;

        public ViewH(@NonNull View itemView) {
            super(itemView);
        }
    }
}
