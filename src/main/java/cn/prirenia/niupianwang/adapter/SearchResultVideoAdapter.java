/*
 * Shows rows of items with a cover image, title, author avatar and author name, plus a duration
 * label whose use depends on mode. Each ViewH binds its own fields through ButterKnife in its
 * constructor, and bindItem fills them from one ListBean per row.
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
import butterknife.ButterKnife;

import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.resultdatamodel.DiscoveryLIstData;

import app.lib.common.base.ItemAdapterBase;
import app.common.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SearchResultVideoAdapter extends ItemAdapterBase<DiscoveryLIstData.DataBean.ListBean, SearchResultVideoAdapter.ViewH> {
    /**
     * 0 shows the duration and the cover from getPictures; any other value hides the duration and
     * loads getImgpath instead. Setting it does not rebind rows already shown.
     */
    public int mode;

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    public SearchResultVideoAdapter(List<DiscoveryLIstData.DataBean.ListBean> datas, Context ctx) {
        super(datas, ctx);
    }

    @NonNull
    @Override
    public ViewH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewH(inflater.inflate(R.layout.search_item_video, parent, false));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder rawHolder, DiscoveryLIstData.DataBean.ListBean data, int position) {
        ViewH holder = (ViewH) rawHolder;
        if (mode == 0) {
            holder.tvVideoDuration.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(context, data.getPictures(), holder.imgProduct);
        } else {
            // INVISIBLE rather than GONE keeps the duration's space, so rows have the same layout
            // in either mode; its text is still set below.
            holder.tvVideoDuration.setVisibility(View.INVISIBLE);
            ImageLoader.loadImage(context, data.getImgpath(), holder.imgProduct);
        }
        ImageLoader.loadAvatar(context, data.getAvatar(), holder.imgProductor);
        holder.tvProductName.setText(data.getTitle());
        holder.tvProductUsername.setText(data.getUser_nicename());
        holder.tvVideoDuration.setText(data.getNewvideotime());
    }

    public static class ViewH extends RecyclerView.ViewHolder {

        @BindView(R.id.img_product)
        public ImageView imgProduct;
        @BindView(R.id.tv_video_duration)
        public TextView tvVideoDuration;
        @BindView(R.id.tv_product_name)
        public TextView tvProductName;
        @BindView(R.id.img_productor)
        public CircleImageView imgProductor;
        @BindView(R.id.tv_product_username)
        public TextView tvProductUsername;

        public ViewH(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind looks up the matching ViewH_ViewBinding class and fills the five
            // fields before bindItem can use them.
            ButterKnife.bind(this, itemView);
        }
    }
}
