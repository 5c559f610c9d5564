/*
 * Shows the replies under a comment as rows in a RecyclerView. onCreateViewHolder inflates the
 * reply row layout into a ViewH, and its binding class fills that holder's view fields. bindItem
 * then copies each reply bean's avatar, name, content and author flag into those views.
 * setReplyListener stores the comment listener and installs an item click handler that passes the
 * tapped reply to it.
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
import cn.prirenia.niupianwang.resultdatamodel.CommentLIstData;

import app.lib.common.base.ViewHolderBase;
import app.lib.common.base.ItemAdapterBase;
import app.common.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CommentReplyListAdapter extends ItemAdapterBase<CommentLIstData.DataBean.ListBean.ChildBean, CommentReplyListAdapter.ViewH> {

    public CommentListAdapter.CommentActionListener listener;
    public List<CommentLIstData.DataBean.ListBean.ChildBean> replies = new ArrayList<>();


    public CommentReplyListAdapter(List<CommentLIstData.DataBean.ListBean.ChildBean> list, Context context) {
        super(list, context);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, CommentLIstData.DataBean.ListBean.ChildBean bean, int position) {
        // The cast holds because onCreateViewHolder creates only ViewH holders.
        ViewH h = (ViewH) holder;

        // Avatar paths may contain backslashes; normalize them to forward slashes
        ImageLoader.load(context,bean.getAvatar().replace("\\","/"),h.imgUser);
        // The VIP badge is hidden for every reply, whatever the bean holds.
        h.imgVip.setVisibility(View.INVISIBLE);
        h.tvUsername.setText(bean.getUsername());
        // The reply text goes into the view whose id names a user category.
        h.tvUserCategory.setText(bean.getContent());
        // is_author 1 marks a reply by the author of the content.
        if (bean.getIs_author() == 1) {
            h.tvIsAuthor.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the badge's space, so the row layout stays the same
            // whether or not the badge shows.
            h.tvIsAuthor.setVisibility(View.INVISIBLE);
        }


    }


    @NonNull
    @Override
    public ViewH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches each row itself.
        return new ViewH(inflater.inflate(R.layout.comment_reply_list_item, parent, false));
    }


    /**
     * ViewH_ViewBinding assigns and later clears these public fields by their ids.
     */
    public static class ViewH extends ViewHolderBase {

        @BindView(R.id.img_user)
        public CircleImageView imgUser;
        @BindView(R.id.img_vip)
        public CircleImageView imgVip;
        @BindView(R.id.tv_username)
        public TextView tvUsername;
        @BindView(R.id.tv_is_author)
        public TextView tvIsAuthor;
        @BindView(R.id.tv_user_category)
        public TextView tvUserCategory;

        public ViewH(@NonNull View view) {
            super(view);
        }
    }


    public void setReplyListener(CommentListAdapter.CommentActionListener listener) {
        this.listener = listener;
        // The handler calls the listener passed in here and hands it the clicked row's reply bean,
        // not its view or position.
        setOnItemClickListener(new ItemAdapterBase.ItemClickListener<CommentLIstData.DataBean.ListBean.ChildBean>() {
            @Override
            public void onItemClick(View view, CommentLIstData.DataBean.ListBean.ChildBean reply, int position) {
                listener.onReplyClick(reply);
            }
        });
    }


}
