/*
 * Lists chat conversations from the IM UI kit's ConversationInfo objects, each row showing the
 * first icon, the title, the last message text and time, and an unread count. Taps on a row's mute
 * and delete image views go straight to the OnConversationListener set through setListener. A
 * separate filter buffer supports substring matching. Each holder keeps its own hidden and opened
 * flags and offers a 60 dp hide distance.
 */
package cn.prirenia.niupianwang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.prirenia.niupianwang.R;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import app.lib.common.base.ItemAdapterBase;

import app.common.AppUtils;
import app.common.ImageLoader;
import app.common.ScreenUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MessageListAdapter extends ItemAdapterBase<ConversationInfo, MessageListAdapter.ViewH> {

    /**
     * The text that matchesFilter searches; while it is empty, every query returns false.
     */
    public StringBuilder filterBuilder = new StringBuilder();
    /**
     * Declared here as well as in the base adapter, so inside this class and its inner ViewH the
     * name refers to this field, which the constructor fills.
     */
    public Context context;
    public OnConversationListener listener;

    public OnConversationListener getListener(){
        return this.listener;
    }

    public void setListener(OnConversationListener listener){
        this.listener = listener;
    }
    public MessageListAdapter(List<ConversationInfo> dataList, Context context) {

        super(dataList, context);
        this.context = context;
    }

    @NonNull
    @Override
    public MessageListAdapter.ViewH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new MessageListAdapter.ViewH(inflater.inflate(R.layout.message_item, parent, false));
    }


    /**
     * Returns true only when the buffer is non-empty and contains filter as a substring: with
     * "hello" in the buffer, "ell" matches and "hex" doesn't. An empty filter matches any
     * non-empty buffer, and a null filter throws from contains.
     */
    public boolean matchesFilter(String filter) {
        if (filterBuilder.length() == 0) {
            return false;
        } else if (filterBuilder.toString().contains(filter)) {
            return true;
        } else {
            return false;
        }
    }


    @Override
    public void bindItem(RecyclerView.ViewHolder holder, final ConversationInfo data, final int position) {

        MessageListAdapter.ViewH viewH = (MessageListAdapter.ViewH) holder;

        final List<Object> icons = data.getIconUrlList();

        // Only the first icon URL is loaded, cast to String; a null or empty list leaves the image
        // view as it was.
        if (icons != null && icons.size() > 0) {
            ImageLoader.loadImageWithPlaceholder(context, (String) icons.get(0), viewH.imgTongzhi,R.mipmap.img_zhanwei_touxiang);
        }

        // The redView dot stays invisible in both branches, and only the count view is switched.
        // An unread count of 3 shows "3".
        if (data.getUnRead() == 0) {
            viewH.redView.setVisibility(View.INVISIBLE);
            viewH.redViewNum.setVisibility(View.INVISIBLE);
        } else {
            viewH.redView.setVisibility(View.INVISIBLE);
            viewH.redViewNum.setVisibility(View.VISIBLE);
            viewH.redViewNum.setText(data.getUnRead() + "");
        }

        viewH.tvTitleTongzhi.setText(data.getTitle());
        // getLastMessage() or its extra may be null. The exception is caught and logged, and
        // whichever of the content and time views was not yet set keeps its earlier text.
        try {
           viewH.tvContenTongzhi.setText(data.getLastMessage().getExtra().toString());
            // msgTime is turned into a string and formatted as a value in seconds.
            viewH.tvTimeTongzhi.setText(AppUtils.formatDateFromSeconds(data.getLastMessage().getMsgTime()+""));
        } catch (Exception e) {
            e.printStackTrace();
        }



        // The listener is read at tap time, so setListener must have been called before the user
        // taps mute or delete.
        viewH.imgJinyin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.onMute(data);
            }
        });

        viewH.imgDelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Passes the position captured when this row was bound, together with its
                // conversation.
                listener.onDelete(position,data);
            }
        });

    }



    /**
     * Inner rather than static so getHideDistance can read the adapter's context.
     */
    public class ViewH extends RecyclerView.ViewHolder {

        @BindView(R.id.img_tongzhi)
        public CircleImageView imgTongzhi;
        @BindView(R.id.red_view)
        public TextView redView;
        @BindView(R.id.red_view_num)
        public TextView redViewNum;
        @BindView(R.id.tv_title_tongzhi)
        public TextView tvTitleTongzhi;
        @BindView(R.id.tv_conten_tongzhi)
        public TextView tvContenTongzhi;
        @BindView(R.id.tv_time_tongzhi)
        public TextView tvTimeTongzhi;
        @BindView(R.id.img_jinyin_tongzhi)
        public ImageView imgJinyinTongzhi;
        @BindView(R.id.cons_tongzhi)
        public ConstraintLayout constraintLayout;
        @BindView(R.id.ll_hide)
        public LinearLayout llHide;
        @BindView(R.id.img_jinyin)
        public ImageView imgJinyin;
        @BindView(R.id.img_delete)
        public ImageView imgDelete;


        public ViewH(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        /**
         * 60 dp converted to pixels through the adapter's context.
         */
        public float getHideDistance() {
            return ScreenUtils.dp2px(context, 60);
        }

        /**
         * These flags live on the holder, and bindItem never resets them, so they stay with the
         * row view across rebinding.
         */
        public boolean isHidden = false;

        public void setHidden(boolean hidden) {
            isHidden = hidden;
        }

        public boolean isHidden() {
            return isHidden;
        }

        public boolean isOpened = false;

        public void setOpened(boolean opened) {
            isOpened = opened;
        }

        public boolean isOpened() {
            return isOpened;
        }

    }

    /**
     * Callbacks from a row's delete and mute image views.
     */
    public interface OnConversationListener {
        void onDelete(int position ,ConversationInfo info);
        void onMute(ConversationInfo info);
    }
}
