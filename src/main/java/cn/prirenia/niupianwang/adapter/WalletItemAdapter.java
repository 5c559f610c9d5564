/*
 * Shows wallet records as RecyclerView rows with a name, amount, explanation and time.
 * onCreateViewHolder inflates the row into a ViewH that binds its own views, and bindItem copies
 * one record's fields into them.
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
import cn.prirenia.niupianwang.resultdatamodel.WalletListData;

import app.lib.common.base.ItemAdapterBase;
import app.common.AppUtils;

import java.util.List;

public class WalletItemAdapter extends ItemAdapterBase<WalletListData.DataBean.ListBean, WalletItemAdapter.ViewH> {

    public WalletItemAdapter(List<WalletListData.DataBean.ListBean> data, Context context) {
        super(data, context);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder rawHolder, final WalletListData.DataBean.ListBean dataEntity, int position) {
        // The cast holds for holders made by onCreateViewHolder.
        ViewH holder = (ViewH) rawHolder;

        holder.tvName.setText(dataEntity.getName());
        // A null money value is shown as 0; any other value becomes text through string
        // concatenation, so 12.5 shows as "12.5".
        Object amount = dataEntity.getMoney() == null ? Integer.valueOf(0) : dataEntity.getMoney();
        holder.tvAmount.setText(amount + "");
        holder.tvNameDown.setText(dataEntity.getMoney_explain());
        // addtime is passed straight to AppUtils.formatDateFromSeconds to produce the time text.
        holder.tvTimeDown.setText(AppUtils.formatDateFromSeconds(dataEntity.getAddtime()));
    }

    @NonNull
    @Override
    public ViewH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewH(inflater.inflate(R.layout.wallet_item, parent, false));
    }


    /**
     * Its constructor binds the annotated fields through ButterKnife.bind.
     */
    public static class ViewH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.tv_amount_)
        public TextView tvAmount;
        @BindView(R.id.tv_name_down)
        public TextView tvNameDown;
        @BindView(R.id.tv_time_down)
        public TextView tvTimeDown;

        public ViewH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
