/*
 * Binds top-level comments to comment_list_item rows and sends row taps to one
 * CommentActionListener. setListener stores the listener and also installs the base class's
 * item-click hook, which reports the whole comment. bindItem fills in the author, text and time,
 * then decides per row whether the reply preview and the reply-count link appear. The reply
 * handlers are rebuilt on every bind and read the listener field only at tap time, so they always
 * follow the comment currently in that row.
 */
package cn.prirenia.niupianwang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.resultdatamodel.CommentLIstData;

import app.lib.common.base.ItemAdapterBase;
import app.common.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Top-level comments, each with its first reply and a link to all of its replies. A tap on the
 * comment, on the first reply or on the link is passed to the CommentActionListener.
 */
public class CommentListAdapter extends ItemAdapterBase<CommentLIstData.DataBean.ListBean, CommentListAdapter.ViewH> {

    /**
     * Read when a tap happens rather than when the row is bound, and replaced by each setListener
     * call.
     */
    public CommentActionListener listener;

    public CommentListAdapter(List<CommentLIstData.DataBean.ListBean> list, Context context) {
        super(list, context);
    }

    /**
     * Call this before taps are expected, since the row-level click hook is installed only here
     * and the reply handlers dereference this listener.
     */
    public void setListener(final CommentActionListener listener) {
        this.listener = listener;
        setOnItemClickListener(new ItemAdapterBase.ItemClickListener<CommentLIstData.DataBean.ListBean>() {
            @Override
            public void onItemClick(View view, CommentLIstData.DataBean.ListBean comment, int position) {
                listener.onCommentClick(comment);
            }
        });
    }

    @NonNull
    @Override
    public ViewH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView adds the row itself, while the parent still
        // supplies the layout params.
        return new ViewH(inflater.inflate(R.layout.comment_list_item, parent, false));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, final CommentLIstData.DataBean.ListBean comment, int position) {
        ViewH h = (ViewH) holder;
        // The avatar is a nested object: its getAvatar gives the picture, and its getUser_nicename
        // gives the name shown beside it.
        ImageLoader.load(context, comment.getAvatar().getAvatar(), h.imgUser);
        h.tvUsername.setText(comment.getAvatar().getUser_nicename());
        h.tvContent.setText(comment.getContent());
        h.tvTime.setText(comment.getTimes());

        final List<CommentLIstData.DataBean.ListBean.ChildBean> replies = comment.getChild();
        // Rows without replies hide both reply views; recycled rows get them back when they have some.
        int shown = replies == null || replies.isEmpty() ? View.GONE : View.VISIBLE;
        h.tvReply.setVisibility(shown);
        h.tvReplyNum.setVisibility(shown);
        // Returning early leaves the previous click handlers on the hidden views, but they cannot
        // fire while those views are GONE.
        if (shown == View.GONE) {
            return;
        }
        // Only the first reply is previewed, as its username, a full-width colon, then its text.
        h.tvReply.setText(replies.get(0).getUsername() + "：" + replies.get(0).getContent());
        // The count covers the whole child list, so three replies give 查看全部3条回复.
        h.tvReplyNum.setText("查看全部" + replies.size() + "条回复");
        h.tvReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onReplyClick(replies.get(0));
            }
        });
        h.tvReplyNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole list is passed, the same instance captured when this row was bound.
                listener.onRepliesClick(replies);
            }
        });
    }

    /**
     * Finds each view once per inflated row, so later binds reuse the references.
     */
    public static class ViewH extends RecyclerView.ViewHolder {
        public CircleImageView imgUser;
        public TextView tvUsername;
        public TextView tvContent;
        public TextView tvTime;
        public TextView tvReply;
        public TextView tvReplyNum;

        public ViewH(@NonNull View itemView) {
            super(itemView);
            imgUser = itemView.findViewById(R.id.img_user);
            tvUsername = itemView.findViewById(R.id.tv_username);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvReply = itemView.findViewById(R.id.tv_reply);
            tvReplyNum = itemView.findViewById(R.id.tv_reply_num);
        }
    }

    /**
     * Taps on a comment row: all replies of a comment, the comment itself, or one reply.
     */
    public interface CommentActionListener {
        void onRepliesClick(List<CommentLIstData.DataBean.ListBean.ChildBean> replies);

        void onCommentClick(CommentLIstData.DataBean.ListBean comment);

        void onReplyClick(CommentLIstData.DataBean.ListBean.ChildBean reply);
    }
}
