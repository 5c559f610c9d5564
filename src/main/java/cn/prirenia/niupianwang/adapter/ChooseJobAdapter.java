/*
 * Shows job entries in a RecyclerView, one name per row, reusing the city_item row layout and its
 * tv_address view. The list goes to ItemAdapterBase, which calls bindItem for each row, and a
 * reference to the same list stays in jobs.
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
import cn.prirenia.niupianwang.resultdatamodel.JobData;

import app.lib.common.base.ItemAdapterBase;
import app.lib.common.base.ViewHolderBase;

import java.util.List;

/**
 * description :选择工作
 *
 */
public class ChooseJobAdapter extends ItemAdapterBase<JobData.DataBean.ListBean, ChooseJobAdapter.ViewH> {
    /**
     * Starts as the list given to the constructor; setJobs swaps only this field and neither
     * updates the base class's list nor redraws the rows.
     */
    public List<JobData.DataBean.ListBean> jobs;

    public ChooseJobAdapter(List<JobData.DataBean.ListBean> data, Context context) {
        super(data, context);
        jobs = data;
    }

    public List<JobData.DataBean.ListBean> getJobs() {
        return jobs;
    }

    public void setJobs(List<JobData.DataBean.ListBean> jobs) {
        this.jobs = jobs;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, JobData.DataBean.ListBean listBean, int position) {
        // Safe cast, since onCreateViewHolder only ever returns ViewH.
        final ViewH viewH = (ViewH) holder;
        viewH.tvAddress.setText(listBean.getName());
    }

    @NonNull
    @Override
    public ViewH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the same city_item layout as the address and range adapters, so its tv_address id
        // must exist there.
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
