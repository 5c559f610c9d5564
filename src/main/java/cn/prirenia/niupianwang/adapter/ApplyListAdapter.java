/*
 * Lists applications, one row per ChildBean, with the applicant's avatar, name, region, time and
 * message. When the adapter is operable, each row also shows refuse, candidate and
 * start-cooperation buttons whose taps pass the application id to an ApplyListener; otherwise the
 * button row is hidden. Button styles are reset on every bind from the item's status and candidate
 * flag, so a highlight from a tap lasts only until the row is bound again.
 */
package cn.prirenia.niupianwang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.resultdatamodel.OutSourcingDetailData;

import app.lib.common.base.ItemAdapterBase;
import app.lib.common.base.ViewHolderBase;
import app.common.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ApplyListAdapter extends ItemAdapterBase<OutSourcingDetailData.DataBeanX.ListBean.ChildBean, ApplyListAdapter.ViewH> {
    /**
     * Fixed at construction, it decides for every row whether the operation buttons are shown and
     * wired.
     */
    public boolean operable;

    /**
     * Must be set before any operation button is tapped, because the click handlers call it
     * without a null check.
     */
    public ApplyListener listener;
    public void setListener(ApplyListener listener) {
        this.listener = listener;
    }

    public ApplyListAdapter(List<OutSourcingDetailData.DataBeanX.ListBean.ChildBean> dataList, Context context,boolean operable) {
        super(dataList, context);
        this.operable = operable;
    }

    @NonNull
    @Override
    public ApplyListAdapter.ViewH onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ApplyListAdapter.ViewH(inflater.inflate(R.layout.apply_list_item, viewGroup, false));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder rawViewHolder, final OutSourcingDetailData.DataBeanX.ListBean.ChildBean data, int position) {
        final ApplyListAdapter.ViewH viewHolder = (ApplyListAdapter.ViewH) rawViewHolder;

        ImageLoader.display(context, data.getAvatar(), viewHolder.imgUser);
        //vip
        if ("3".equals(data.getKqy_rank_id())) {
            viewHolder.imgVip.setVisibility(View.VISIBLE);
        } else {
            viewHolder.imgVip.setVisibility(View.INVISIBLE);
        }
        viewHolder.tvUsername.setText(data.getUser_nicename());
        // Joined with spaces; a null part appears as the text null.
        viewHolder.tvUserAddress.setText(data.getProvincename()+" "+data.getCityname()+" "+data.getAreaname());
        viewHolder.tvTime.setText(data.getTime());
        viewHolder.tvApply.setText(data.getDesc());

        if (operable){
            viewHolder.llOperation.setVisibility(View.VISIBLE);
            //拒绝
            viewHolder.tvRefuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tap notifies the listener and styles this button as selected at once,
                    // without waiting for the item to change.
                    listener.onRefuse(data.getId());
                    viewHolder.tvRefuse.setBackgroundResource(R.drawable.round_fea406_15);
                    viewHolder.tvRefuse.setTextColor(context.getResources().getColor(R.color.white));
                }
            });
            viewHolder.tvWaiting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // cancel is true when the item is already a candidate (is_person "2"), so the
                    // same button sets or clears the flag. Its label and colours change only when
                    // the row is bound again.
                    listener.toggleCandidate(data.getId(),"2".equals(data.getIs_person()));
                }
            });
            viewHolder.tvStartCoo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onStartCooperation(data.getId());
                    viewHolder.tvStartCoo.setBackgroundResource(R.drawable.round_fea406_15);
                }
            });
            // A highlight left by a tap on start cooperation belongs to the row's previous item.
            viewHolder.tvStartCoo.setBackgroundResource(R.drawable.round_eeeeee_15);
            // A value of "2" shows the filled style with the cancel label; anything else shows the
            // outline style with the set label.
            if ("2".equals(data.getIs_person())) {
                viewHolder.tvWaiting.setBackgroundResource(R.drawable.round_fea406_15);
                viewHolder.tvWaiting.setTextColor(context.getResources().getColor(R.color.white));
                viewHolder.tvWaiting.setText("取消候选");
            } else {
                viewHolder.tvWaiting.setBackgroundResource(R.drawable.round_eeeeee_15);
                viewHolder.tvWaiting.setTextColor(context.getResources().getColor(R.color.color_fea406));
                viewHolder.tvWaiting.setText("设为候选");
            }
            // Status "3" disables refuse and start cooperation and keeps refuse in its selected
            // style, but leaves the candidate button enabled. Any other status re-enables both and
            // resets refuse, undoing an earlier tap highlight.
            if ("3".equals(data.getStatus())){//拒绝后不可再操作
                viewHolder.tvRefuse.setEnabled(false);
                viewHolder.tvStartCoo.setEnabled(false);
                viewHolder.tvRefuse.setBackgroundResource(R.drawable.round_fea406_15);
                viewHolder.tvRefuse.setTextColor(context.getResources().getColor(R.color.white));
            }else {
                viewHolder.tvRefuse.setEnabled(true);
                viewHolder.tvStartCoo.setEnabled(true);
                viewHolder.tvRefuse.setBackgroundResource(R.drawable.round_eeeeee_15);
                viewHolder.tvRefuse.setTextColor(context.getResources().getColor(R.color.color_fea406));
            }
        }else {
            // INVISIBLE keeps the button row's height in the layout, unlike GONE.
            viewHolder.llOperation.setVisibility(View.INVISIBLE);
        }
    }

    public static class ViewH extends ViewHolderBase {
        @BindView(R.id.img_user)
        public CircleImageView imgUser;
        @BindView(R.id.tv_username)
        public TextView tvUsername;
        @BindView(R.id.img_vip)
        public ImageView imgVip;
        @BindView(R.id.tv_user_address)
        public TextView tvUserAddress;
        @BindView(R.id.tv_time)
        public TextView tvTime;
        @BindView(R.id.tv_apply)
        public TextView tvApply;
        @BindView(R.id.tv_refuse)
        public TextView tvRefuse;
        @BindView(R.id.tv_waiting)
        public TextView tvWaiting;
        @BindView(R.id.tv_start_coo)
        public TextView tvStartCoo;
        @BindView(R.id.ll_operation)
        public LinearLayout llOperation;

        public ViewH(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Each callback receives the ChildBean id of the tapped row.
     */
    public interface ApplyListener{
        void toggleCandidate(String applyId,boolean cancel);//设为候选/取消候选
        void onRefuse(String applyId);//拒绝申请
        void onStartCooperation(String applyId);//发起合作
    }
}
