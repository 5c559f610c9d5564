/*
 * Binds received comments and replies to comment_reply_item rows. Each row shows the writer's
 * avatar, name, time and text, plus the related video's picture and title. Every bind attaches
 * fresh handlers to the reply button and to the video area, and both hand that row's own item to
 * the ReplyActionListener given at construction. No setter exists, so the listener stays the same
 * for the adapter's life unless the public field is assigned directly.
 */
package cn.prirenia.niupianwang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.resultdatamodel.CommentReplyData;

import app.lib.common.base.ItemAdapterBase;
import app.common.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Comments and replies the user received: who wrote what and when, with the video it is about.
 * The reply button and the video part are passed to the ReplyActionListener.
 */
public class CommentReplyAdapter extends ItemAdapterBase<CommentReplyData.DataBean.ListBean, CommentReplyAdapter.ViewH> {

    public ReplyActionListener listener;

    public CommentReplyAdapter(List<CommentReplyData.DataBean.ListBean> list, Context context, ReplyActionListener listener) {
        super(list, context);
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated unattached, and RecyclerView decides when it joins the parent.
        return new ViewH(inflater.inflate(R.layout.comment_reply_item, parent, false));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, final CommentReplyData.DataBean.ListBean item, int position) {
        ViewH h = (ViewH) holder;
        // Both pictures load through ImageLoader with the adapter's context, and item.getImg
        // supplies the picture in the video area.
        ImageLoader.load(context, item.getAvatar(), h.imgUser);
        h.tvUsername.setText(item.getUser_nicename());
        h.tvTime.setText(item.getDate());
        h.tvContent.setText(item.getContent());
        ImageLoader.load(context, item.getImg(), h.imgProduct);
        h.tvProductName.setText(item.getTitle());
        // The handlers are replaced on each bind, so a recycled row always reports the item it now
        // shows.
        h.tvReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onReplyClick(item);
            }
        });
        // llProduct is typed as View, so any container in the layout works, and the whole area
        // takes the tap, not just the picture.
        h.llProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onProductClick(item);
            }
        });
    }

    /**
     * Caches the eight views of one row, and a field stays null if its id is missing from
     * comment_reply_item.
     */
    public static class ViewH extends RecyclerView.ViewHolder {
        public CircleImageView imgUser;
        public TextView tvUsername;
        public TextView tvTime;
        public TextView tvContent;
        public TextView tvReply;
        public View llProduct;
        public ImageView imgProduct;
        public TextView tvProductName;

        public ViewH(@NonNull View itemView) {
            super(itemView);
            imgUser = itemView.findViewById(R.id.img_user);
            tvUsername = itemView.findViewById(R.id.tv_username);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvReply = itemView.findViewById(R.id.tv_reply);
            llProduct = itemView.findViewById(R.id.ll_product);
            imgProduct = itemView.findViewById(R.id.img_product);
            tvProductName = itemView.findViewById(R.id.tv_product_name);
        }
    }

    /**
     * The reply button of a row, and its video part.
     */
    public interface ReplyActionListener {
        void onReplyClick(CommentReplyData.DataBean.ListBean item);

        void onProductClick(CommentReplyData.DataBean.ListBean item);
    }
}
