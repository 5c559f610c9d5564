/*
 * Adapts a list of address entries to a RecyclerView, showing each entry's name in the single text
 * view of a city_item row. The constructor hands the list to ItemAdapterBase, which drives binding
 * through bindItem, and also keeps a reference to it in addresses.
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
import cn.prirenia.niupianwang.resultdatamodel.AddressData;

import app.lib.common.base.ItemAdapterBase;
import app.lib.common.base.ViewHolderBase;

import java.util.List;

public class ChooseAddressAdapter extends ItemAdapterBase<AddressData.DataBean.ListBean, ChooseAddressAdapter.ViewH> {
    //数据
    public List<AddressData.DataBean.ListBean> addresses;

    public ChooseAddressAdapter(List<AddressData.DataBean.ListBean> data, Context context) {
        super(data, context);
        // addresses holds the same list argument passed to super; setAddresses later replaces only
        // this field, and nothing here passes the new list to the base class or refreshes the
        // rows.
        addresses = data;
    }

    public List<AddressData.DataBean.ListBean> getAddresses() {
        return addresses;
    }

    public void setAddresses(List<AddressData.DataBean.ListBean> addresses) {
        this.addresses = addresses;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, AddressData.DataBean.ListBean listBean, int position) {
        // The cast holds because every holder this adapter creates is a ViewH from
        // onCreateViewHolder.
        final ViewH viewH = (ViewH) holder;
        viewH.tvAddress.setText(listBean.getName());
    }

    @NonNull
    @Override
    public ViewH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself; parent only
        // supplies the layout parameters.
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
