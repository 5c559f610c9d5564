/*
 * Shows rows of user entries, one per ListBean: nickname, a city and profession line, a follow
 * control whose look tracks the gz flag, an img_vip badge and an avatar. bindItem rewrites every
 * view from the bean on each call, so recycled holders carry nothing over. Taps on the follow area
 * go to the FollowListener the caller registers, with that row's user id.
 */
package cn.prirenia.niupianwang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.resultdatamodel.CollectUserListData;

import app.lib.common.base.ItemAdapterBase;
import app.lib.common.base.ViewHolderBase;
import app.common.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SearchResultUserAdapter extends ItemAdapterBase<CollectUserListData.DataBean.ListBean, SearchResultUserAdapter.ViewH> {
    /**
     * Must be set through setListener before any follow tap, as the click handler calls it without
     * a null check.
     */
    public FollowListener listener;

    public interface FollowListener {
        void onFollow(String userId);
    }

    public void setListener(FollowListener listener) {
        this.listener = listener;
    }

    public FollowListener getListener() {
        return listener;
    }

    public SearchResultUserAdapter(List<CollectUserListData.DataBean.ListBean> datas, Context ctx) {
        super(datas, ctx);
    }

    @NonNull
    @Override
    public ViewH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewH(inflater.inflate(R.layout.search_user_item, parent, false));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder rawHolder, final CollectUserListData.DataBean.ListBean data, int position) {
        ViewH holder = (ViewH) rawHolder;
        holder.tvUsername.setText(data.getUser_nicename());
        // City name without its last character, then the profession; falls back to the profession alone
        try {
            // Example: cityname "ABCD" with profession "P" gives "ABC|P"; a null profession
            // becomes an empty string after the bar.
            holder.tvUserCategory.setText(data.getCityname().substring(0, data.getCityname().length() - 1) + "|" + (data.getProfessionname() == null ? "" : data.getProfessionname()));
        } catch (Exception e) {
            holder.tvUserCategory.setText(data.getProfessionname());
        }

        // gz 0 means not followed; any other value shows the followed state, with the button and
        // its container given the same selected flag.
        if (data.getGz() == 0) {
            holder.btnConcern.setSelected(false);
            holder.relaConcern.setSelected(false);
            holder.btnConcern.setText("关注");
            holder.imgConcern.setImageResource(R.mipmap.icon_tianjia);
        } else {
            holder.btnConcern.setSelected(true);
            holder.relaConcern.setSelected(true);
            holder.btnConcern.setText("已关注");
            holder.imgConcern.setImageResource(R.mipmap.icon_yiguanzhu);
        }

        // The constant comes first, so a null rank id just hides the badge; INVISIBLE keeps its
        // space so the row layout does not shift.
        if ("3".equals(data.getKqy_rank_id())) {
            holder.imgVip.setVisibility(View.VISIBLE);
        } else {
            holder.imgVip.setVisibility(View.INVISIBLE);
        }
        ImageLoader.loadAvatar(context, data.getAvatar(), holder.imgUser);
        // Each bind replaces the previous listener, so a recycled holder reports the id of the row
        // it currently shows.
        holder.relaConcern.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onFollow(data.getId());
            }
        });


    }

    public static class ViewH extends ViewHolderBase {

        @BindView(R.id.img_user)
        public CircleImageView imgUser;
        @BindView(R.id.img_vip)
        public CircleImageView imgVip;
        @BindView(R.id.tv_username)
        public TextView tvUsername;
        @BindView(R.id.tv_user_category)
        public TextView tvUserCategory;
        @BindView(R.id.img_concern)
        public ImageView imgConcern;
        @BindView(R.id.btn_concern)
        public TextView btnConcern;
        @BindView(R.id.rela_concern)
        public RelativeLayout relaConcern;

        public ViewH(@NonNull View itemView) {
            super(itemView);
        }
    }

    @OnClick(R.id.btn_concern)
    public void onViewClicked() {
    }

}
