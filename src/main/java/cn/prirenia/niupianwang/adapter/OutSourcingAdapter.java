/*
 * Shows outsourcing projects in rows built from outsourcing_item. bindItem turns one ListBean into
 * display text: a price chosen by price type, a status colored by status code, an address or a
 * fixed note chosen by address type, a formatted end date, and an urgent tag. Each branch sets its
 * view in both cases, so a recycled row never keeps text, color or visibility from the item it
 * showed before.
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
import cn.prirenia.niupianwang.resultdatamodel.OutsourcingData;

import app.lib.common.base.ItemAdapterBase;
import app.lib.common.base.ViewHolderBase;
import app.common.AppUtils;

import java.util.List;

public class OutSourcingAdapter extends ItemAdapterBase<OutsourcingData.DataBean.ListBean,OutSourcingAdapter.ViewH> {
    public OutSourcingAdapter(List<OutsourcingData.DataBean.ListBean> data, Context context) {
        super(data, context);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, OutsourcingData.DataBean.ListBean data, int position) {
        ViewH viewH = (ViewH) holder;
        viewH.tvProjectName.setText(data.getTitle());
        // Price type "0" is a fixed price, "1" a range, anything else is negotiable
        if("0".equals(data.getPrice_type())) {
            // For price type "0", a price of "500" shows as "¥500".
            viewH.tvProjectPrice.setText("¥"+data.getPrice());
        }else if("1".equals(data.getPrice_type())){
            // For type "1", price_left "100" and price_right "300" show as "¥100~300".
            viewH.tvProjectPrice.setText("¥"+data.getPrice_left()+"~"+data.getPrice_right());
        }else {
            viewH.tvProjectPrice.setText("面议");
        }
        viewH.tvJizhaoState.setText(data.getS_name());
        // Status "5" greys the text with color_999999. Every other status, null included, uses
        // color_333333.
        if("5".equals(data.getStatus())) {
            viewH.tvJizhaoState.setTextColor(context.getResources().getColor(R.color.color_999999));
        }else{
            viewH.tvJizhaoState.setTextColor(context.getResources().getColor(R.color.color_333333));
        }
        if("0".equals(data.getAddress_type())){
            // Province, city and area names are joined with no separator, and a null part shows as
            // null.
            viewH.tvJizhaoAddress.setText(data.getProvincename()+data.getCityname()+data.getAreaname());
        }else{
            viewH.tvJizhaoAddress.setText("无需到场");
        }

        viewH.tvJizhaoDate.setText(AppUtils.formatDateFromSeconds(data.getEndtime()));
        // Only is_urgent "1" shows the tvJizhao tag and viewMiddle together. Any other value, null
        // included, hides both with GONE so they take no space.
        if("1".equals(data.getIs_urgent())){
            viewH.tvJizhao.setVisibility(View.VISIBLE);
            viewH.tvJizhao.setText("急招");
            viewH.viewMiddle.setVisibility(View.VISIBLE);
        }else{
            viewH.tvJizhao.setVisibility(View.GONE);
            viewH.viewMiddle.setVisibility(View.GONE);
        }
        viewH.tvJizhaoJob.setText(data.getProfessionname());
    }

    @NonNull
    @Override
    public ViewH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewH(inflater.inflate(R.layout.outsourcing_item, parent, false));
    }
    public static class ViewH extends ViewHolderBase{

        @BindView(R.id.tv_project_name)
        public TextView tvProjectName;
        @BindView(R.id.tv_project_price)
        public TextView tvProjectPrice;
        @BindView(R.id.tv_jizhao)
        public TextView tvJizhao;
        @BindView(R.id.view_middle)
        public View viewMiddle;
        @BindView(R.id.tv_jizhao_job)
        public TextView tvJizhaoJob;
        @BindView(R.id.tv_jizhao_state)
        public TextView tvJizhaoState;
        @BindView(R.id.tv_jizhao_date)
        public TextView tvJizhaoDate;
        @BindView(R.id.tv_jizhao_address)
        public TextView tvJizhaoAddress;

        public ViewH(@NonNull View itemView) {
            super(itemView);
        }

    }
}
