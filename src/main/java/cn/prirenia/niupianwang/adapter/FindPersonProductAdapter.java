/*
 * Renders the video tiles nested in each FindPersonAdapter row, each showing the picture and
 * category name of one VideoBean. Tile size comes from the screen width, which the adapter
 * constructor reads once. Each ViewH turns that width into fixed layout params when it is created,
 * and bindItem applies those params before loading the picture.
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

import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.resultdatamodel.FindPersonData;

import app.lib.common.base.ViewHolderBase;
import app.lib.common.base.ItemAdapterBase;

import app.common.ImageLoader;
import app.common.ScreenUtils;

import java.util.List;

public class FindPersonProductAdapter extends ItemAdapterBase<FindPersonData.DataBean.ListBean.VideoBean, FindPersonProductAdapter.ViewH> {



    /**
     * Read once when the adapter is built. ViewH constructors depend on it already being set,
     * which holds because holders are created only after the adapter exists.
     */
    public int screenWidth ;


    public FindPersonProductAdapter(List<FindPersonData.DataBean.ListBean.VideoBean> dataList, Context context) {

        super(dataList, context);
        screenWidth= (int) ScreenUtils.getScreenWidth(context);
    }

    @NonNull
    @Override
    public ViewH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewH(inflater.inflate(R.layout.findpersonproduct, parent, false));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, FindPersonData.DataBean.ListBean.VideoBean data, int position) {


        FindPersonProductAdapter.ViewH viewH = (FindPersonProductAdapter.ViewH) holder;



        // The params are applied on every bind, so the computed tile size always replaces whatever
        // size the inflated layout declared.
        viewH.consParent.setLayoutParams(viewH.parentLayoutParams);
        viewH.imageView.setLayoutParams(viewH.imageLayoutParams);
        ImageLoader.loadPicture(context,data.getPictures(),viewH.imageView);
        viewH.tvProduct.setText(data.getCatename());

    }

    /**
     * Inner rather than static because its constructor reads the adapter's screenWidth and
     * context.
     */
    public class ViewH extends ViewHolderBase {



        public int itemHeight;
        public int itemWidth;


        @BindView(R.id.img_product_)
        public ImageView imageView;
        @BindView(R.id.tv_product_)
        public TextView tvProduct;
        @BindView(R.id.cons_parent)
        public ConstraintLayout consParent;


        public RelativeLayout.LayoutParams imageLayoutParams;


        public ConstraintLayout.LayoutParams parentLayoutParams;

        public ViewH(@NonNull View itemView) {
            super(itemView);
            // three items per row, 16:9 aspect ratio
            itemWidth = (screenWidth- ScreenUtils.dp2px(FindPersonProductAdapter.this.context,35))/3;
            // For example, if the screen width is 1080 px and dp2px returns 105 for 35 dp,
            // itemWidth is (1080 - 105) / 3 = 325 and itemHeight is 9 * 325 / 16 = 182, with
            // integer division dropping the remainder.
            itemHeight = 9*itemWidth/16;

            parentLayoutParams = new ConstraintLayout.LayoutParams(itemWidth, itemHeight);
            // The image is 5 dp narrower than its container and just as tall, so part of the
            // container's width stays beside it.
            imageLayoutParams = new RelativeLayout.LayoutParams(itemWidth - ScreenUtils.dp2px(FindPersonProductAdapter.this.context, 5), itemHeight);


        }
    }
}
