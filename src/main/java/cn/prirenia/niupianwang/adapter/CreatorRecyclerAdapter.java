/*
 * Turns a list of creator entries into rows that show an avatar, nickname, post name and a rank
 * badge. The data list, context and inflater come from ItemAdapterBase. onCreateViewHolder
 * inflates one row layout, and bindItem copies an item's values into the views that ViewH exposes.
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
import cn.prirenia.niupianwang.resultdatamodel.CreatorListData;

import app.lib.common.base.ViewHolderBase;
import app.lib.common.base.ItemAdapterBase;
import app.common.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CreatorRecyclerAdapter extends ItemAdapterBase<CreatorListData.DataBean.ListBean, CreatorRecyclerAdapter.ViewH> {


    public CreatorRecyclerAdapter(List<CreatorListData.DataBean.ListBean> viewData, Context context) {
        super(viewData, context);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, CreatorListData.DataBean.ListBean item, int position) {

        // The cast holds while holders come from onCreateViewHolder, which only creates ViewH.
        ViewH viewH = (ViewH) holder;

        ImageLoader.load(context, item.getAvatar(), viewH.imgUser);

        // Rank id "3" shows the badge; any other value, null included, hides it. INVISIBLE keeps
        // the badge's space, so the row layout does not shift.
        if ("3".equals(item.getKqy_rank_id())) {
            viewH.imgVip.setVisibility(View.VISIBLE);
        } else {
            viewH.imgVip.setVisibility(View.INVISIBLE);
        }

        viewH.tvUsername.setText(item.getUser_nicename());
        viewH.tvUserCategory.setText(item.getPost_name());
    }

    @NonNull
    @Override
    public ViewH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent only supplies
        // the root's layout params.
        return new ViewH(inflater.inflate(R.layout.creator_item, parent, false));

    }

    /**
     * Exposes the row's views as public fields so bindItem and the binding class can reach them
     * directly.
     */
    public static class ViewH extends ViewHolderBase {

        @BindView(R.id.img_user)
        public CircleImageView imgUser;
        @BindView(R.id.img_vip)
        public CircleImageView imgVip;
        @BindView(R.id.tv_username)
        public TextView tvUsername;
        @BindView(R.id.tv_user_category)
        public TextView tvUserCategory;

        public ViewH(@NonNull View itemView) {
            super(itemView);
        }
    }

}
