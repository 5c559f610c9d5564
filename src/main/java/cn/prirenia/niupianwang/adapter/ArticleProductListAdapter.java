/*
 * Shows HotArticleBean items from article details in the creator_product_item layout. Each row
 * gets the item's title, its category name and a picture loaded through ImageLoader's rounded
 * variant. A selectedIndex value is kept alongside for callers to set and read.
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
import cn.prirenia.niupianwang.resultdatamodel.ArticleDetailData;

import app.lib.common.base.ItemAdapterBase;
import app.lib.common.base.ViewHolderBase;
import app.common.ImageLoader;

import java.util.List;

public class ArticleProductListAdapter extends ItemAdapterBase<ArticleDetailData.DataBean.ListBean.HotArticleBean, ArticleProductListAdapter.ViewH> {
    public ArticleProductListAdapter(List<ArticleDetailData.DataBean.ListBean.HotArticleBean> dataList, Context context) {
        super(dataList, context);
    }

    @NonNull
    @Override
    public ArticleProductListAdapter.ViewH onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ArticleProductListAdapter.ViewH(inflater.inflate(R.layout.creator_product_item, viewGroup, false));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder rawViewHolder, ArticleDetailData.DataBean.ListBean.HotArticleBean data, int position) {
        final ArticleProductListAdapter.ViewH viewHolder = (ArticleProductListAdapter.ViewH) rawViewHolder;

        viewHolder.tvProductName.setText(data.getTitle());
        viewHolder.tvProductCategory.setText(data.getCatename());
        // The picture goes through ImageLoader.displayRound with the adapter's context after both
        // text fields are set.
        ImageLoader.displayRound(context, data.getImgpath(), viewHolder.imgProduct);
    }

    /**
     * Starts at 0 as an int field default; within this class only the getter and setter below
     * touch it.
     */
    public int selectedIndex;

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * Row holder whose four view fields ArticleProductListAdapter$ViewH_ViewBinding assigns and
     * clears.
     */
    public static class ViewH extends ViewHolderBase {
        @BindView(R.id.img_product)
        public ImageView imgProduct;
        @BindView(R.id.tv_product_name)
        public TextView tvProductName;
        @BindView(R.id.tv_product_category)
        public TextView tvProductCategory;
        @BindView(R.id.tv_product_industry)
        public TextView tvProductIndustry;

        public ViewH(@NonNull View itemView) {
            super(itemView);
        }
    }
}
