/*
 * Shows recommended videos from VideoDetailData as product rows built from creator_product_item.
 * bindItem writes each item's title and category name, and hands its getPictures value to
 * ImageLoader for imgProduct. The data list and context pass to ItemAdapterBase.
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
import cn.prirenia.niupianwang.resultdatamodel.VideoDetailData;

import app.lib.common.base.ItemAdapterBase;
import app.lib.common.base.ViewHolderBase;
import app.common.ImageLoader;

import java.util.List;

public class ProductListAdapter extends ItemAdapterBase<VideoDetailData.DataBean.ListBean.VideoRecommendBean, ProductListAdapter.ViewH> {
    /**
     * A position kept for callers through the getter and setter. bindItem does not read it,
     * because its own position parameter hides this field.
     */
    public int position;
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public ProductListAdapter(List<VideoDetailData.DataBean.ListBean.VideoRecommendBean> data, Context context) {
        super(data, context);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, VideoDetailData.DataBean.ListBean.VideoRecommendBean data, int position) {
        // The cast holds because onCreateViewHolder returns only ViewH holders.
        ViewH viewH = (ViewH) holder;
        viewH.tvProductName.setText(data.getTitle());
        viewH.tvProductCategory.setText(data.getCatename());
        ImageLoader.load(context,data.getPictures(), viewH.imgProduct);
    }

    @NonNull
    @Override
    public ViewH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves adding the row to the RecyclerView, while parent
        // still supplies the layout params.
        return new ViewH(inflater.inflate(R.layout.creator_product_item, parent, false));
    }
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
