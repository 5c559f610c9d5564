/*
 * Shows a project's schedule entries in rows built from project_schedule_item. bindItem writes
 * each ListBean's name into tvContent, and its addtime, formatted by AppUtils.formatDateTime, into
 * tvDate.
 */
package cn.prirenia.niupianwang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.resultdatamodel.ProjectScheduleData;

import app.lib.common.base.ItemAdapterBase;
import app.lib.common.base.ViewHolderBase;
import app.common.AppUtils;

import java.util.List;

public class ProjectScheduleAdapter extends ItemAdapterBase<ProjectScheduleData.DataBean.ListBean, ProjectScheduleAdapter.ViewH> {
    public ProjectScheduleAdapter(List<ProjectScheduleData.DataBean.ListBean> data, Context context) {
        super(data, context);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, ProjectScheduleData.DataBean.ListBean data, int position) {
        // The cast holds because onCreateViewHolder returns only ViewH holders.
        ViewH viewH = (ViewH) holder;
        viewH.tvContent.setText(data.getName());
        viewH.tvDate.setText(AppUtils.formatDateTime(data.getAddtime()));
    }

    @NonNull
    @Override
    public ViewH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewH(inflater.inflate(R.layout.project_schedule_item, parent, false));
    }
    /**
     * Unlike the other holders, ViewH is an inner class. Each instance keeps a reference to its
     * adapter and can be created only through one, as onCreateViewHolder does.
     */
    public class ViewH extends ViewHolderBase {
        @BindView(R.id.tv_date)
        public TextView tvDate;
        @BindView(R.id.img)
        public ImageView img;
        @BindView(R.id.tv_content)
        public TextView tvContent;
        public ViewH(@NonNull View itemView) {
            super(itemView);
        }
}
}
