/*
 * Lists integral records, each row showing the record's note, its ctime formatted as a date, and a
 * signed, coloured amount. The holder binds its own views through ButterKnife when it is created,
 * so bindItem only fills in text and colour.
 */
package cn.prirenia.niupianwang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.resultdatamodel.IntegralDetailData;

import app.lib.common.base.ItemAdapterBase;

import app.common.AppUtils;

import java.util.List;

public class IntegralDetailAdapter extends ItemAdapterBase<IntegralDetailData.DataBean.ListBean, IntegralDetailAdapter.ViewH> {


    public IntegralDetailAdapter(List<IntegralDetailData.DataBean.ListBean> dataList, Context context) {

        super(dataList, context);
    }

    @NonNull
    @Override
    public ViewH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewH(inflater.inflate(R.layout.integral_detail_item, parent, false));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, IntegralDetailData.DataBean.ListBean data, int position) {

        IntegralDetailAdapter.ViewH viewH = (IntegralDetailAdapter.ViewH) holder;

        viewH.tvName.setText(data.getNote());
        viewH.tvDate.setText(AppUtils.formatDateFromSeconds(data.getCtime()));
        // Only types "7" and "6" set the amount. Type 7 shows a minus sign in black and type 6 a
        // plus sign in color_fea406, so num 20 shows "-20" or "+20". Any other type sets neither
        // text nor colour.
        if("7".equals(data.getType())){
            viewH.tvIntegralNum.setText("-"+data.getNum());
            viewH.tvIntegralNum.setTextColor(context.getResources().getColor(R.color.black));
        }else if("6".equals(data.getType())){
            viewH.tvIntegralNum.setText("+"+data.getNum());
            viewH.tvIntegralNum.setTextColor(context.getResources().getColor(R.color.color_fea406));
        }


    }

    public static class ViewH extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.tv_integral_num)
        public TextView tvIntegralNum;
        @BindView(R.id.tv_date)
        public TextView tvDate;


        public ViewH(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields through
            // IntegralDetailAdapter$ViewH_ViewBinding, and it must run before bindItem touches
            // them.
            ButterKnife.bind(this, itemView);
        }
    }
}
