/*
 * Shows article entries as RecyclerView rows, each with a cover image, view count, category and
 * title. onCreateViewHolder inflates the row layout into a ViewH, whose constructor binds its
 * views. bindItem then fills those views from one list entry and resizes the image area to a 16:9
 * box spanning the screen width minus a margin. mode is held for callers through getMode and
 * setMode.
 */
package cn.prirenia.niupianwang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.resultdatamodel.DiscoveryLIstData;

import app.lib.common.base.ItemAdapterBase;
import app.common.ScreenUtils;
import app.common.ImageLoader;
import app.ui.widget.VideoController;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class UserHostArticleListAdapter extends ItemAdapterBase<DiscoveryLIstData.DataBean.ListBean, UserHostArticleListAdapter.ViewH> {
    public int mode;
    public VideoController player;


    public UserHostArticleListAdapter(List<DiscoveryLIstData.DataBean.ListBean> data, Context context) {
        super(data, context);
    }

    public int getMode() {
        return mode;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder rawHolder, final DiscoveryLIstData.DataBean.ListBean dataEntity, int position) {
        ViewH holder = (ViewH) rawHolder;

        ImageLoader.loadImage(context, dataEntity.getImgpath(), holder.imageview);
        // The click count is followed by the "次浏览" suffix, so 12 clicks shows as "12次浏览".
        holder.tvSeeNumArticle.setText(dataEntity.getClicks() + "次浏览");
        holder.tvCategory.setText(dataEntity.getCatename());
        holder.tvTitle.setText(dataEntity.getTitle());
        // Sizing is applied on every bind, so recycled rows get the same box as fresh ones.
        adjustImageSize(holder.relaImg, holder.imageview);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @NonNull
    @Override
    public ViewH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewH(inflater.inflate(R.layout.user_host_article_item, parent, false));
    }

    /**
     * Its constructor calls ButterKnife.bind, which creates the matching view-binding class and
     * fills the annotated fields from itemView.
     */
    public static class ViewH extends RecyclerView.ViewHolder {
        @BindView(R.id.imageview)
        public ImageView imageview;
        @BindView(R.id.tv_see_num_article)
        public TextView tvSeeNumArticle;
        @BindView(R.id.rela_img)
        public RelativeLayout relaImg;
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_category)
        public TextView tvCategory;
        @BindView(R.id.img_user)
        public CircleImageView imgUser;
        @BindView(R.id.tv_username)
        public TextView tvUsername;

        public ViewH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Width is screen width minus 20dp, and height is 9/16 of that with integer division. For a
     * 1080px screen at density 3 this gives 1080 - 60 = 1020 wide and 1020*9/16 = 573 high. The
     * container's LayoutParams must be ConstraintLayout.LayoutParams and the image's
     * RelativeLayout.LayoutParams, or the casts throw ClassCastException.
     */
    public void adjustImageSize(RelativeLayout relativeLayout, View view) {
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) relativeLayout.getLayoutParams();
        lp.width = (int) ScreenUtils.getScreenWidth(context) - ScreenUtils.dpToPx(context, 20.0F);
        lp.height = lp.width * 9 / 16;
        relativeLayout.setLayoutParams(lp);

        RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) view.getLayoutParams();
        // The image takes exactly the container's size, so it fills the box.
        lp1.width = lp.width;
        lp1.height = lp.height;
        view.setLayoutParams(lp1);
    }
}
