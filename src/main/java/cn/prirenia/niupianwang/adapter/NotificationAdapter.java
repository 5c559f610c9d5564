/*
 * Lists notifications, each with a title, HTML content, a time, and confirm and cancel buttons.
 * bindItem draws a row's accepted or open look from the confirmed set. The confirm listener adds
 * its item to that set and redraws the row the same way, so the state outlives view reuse. The set
 * is public and lives as long as the adapter.
 */
package cn.prirenia.niupianwang.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.resultdatamodel.NotificationData;

import app.lib.common.base.ItemAdapterBase;
import app.lib.common.base.ViewHolderBase;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class NotificationAdapter extends ItemAdapterBase<NotificationData.DataBean.ListBean,NotificationAdapter.ViewH> {
    /**
     * The notifications confirmed on this screen; a row bound to one shows it as accepted.
     */
    public Set<NotificationData.DataBean.ListBean> confirmed = new HashSet<>();

    public NotificationAdapter(List<NotificationData.DataBean.ListBean> data, Context context) {
        super(data, context);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, NotificationData.DataBean.ListBean data, int position) {
        ViewH viewH = (ViewH) holder;
        // A reused row shows its own item's state, not that of the item it showed before.
        boolean accepted = confirmed.contains(data);
        // Each of these four lines sets its view for both states, so no look from an earlier item
        // stays on a reused row.
        viewH.relaNo.setVisibility(accepted ? View.GONE : View.VISIBLE);
        viewH.btnConfirm.setTextColor(context.getResources().getColor(accepted ? R.color.color_cccccc : R.color.white));
        // Resource 0 clears the image on open rows.
        viewH.imgConfirm.setImageResource(accepted ? R.mipmap.icon_yitongyi : 0);
        viewH.btnConfirm.setText(accepted ? "已同意" : "同意");
        // Show the item as accepted once confirmed
        viewH.btnConfirm.setOnClickListener(new View.OnClickListener() {
            // The listener captures this bind's data and viewH. Each bind sets a new listener that
            // replaces the old one, so a reused row's button acts on its current item.
            @Override
            public void onClick(View v) {
                // The row changes at once, and the item is remembered as confirmed for later binds.
                confirmed.add(data);
                // These four calls repeat the accepted branch of the binding above, so a change to
                // the accepted look must be made in both places.
                viewH.relaNo.setVisibility(View.GONE);
                viewH.btnConfirm.setTextColor(context.getResources().getColor(R.color.color_cccccc));
                viewH.imgConfirm.setImageResource(R.mipmap.icon_yitongyi);
                viewH.btnConfirm.setText("已同意");
            }
        });
        viewH.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        viewH.tvTitle.setText(data.getTitle());
        // Content is parsed as HTML, so tags in it format the text instead of showing literally.
        viewH.tvContent.setText(Html.fromHtml(data.getContent()));
        viewH.tvTime.setText(data.getAdd_time());
    }

    @NonNull
    @Override
    public ViewH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewH(inflater.inflate(R.layout.notification_item, parent, false));
    }

    public static class ViewH extends ViewHolderBase {
        @BindView(R.id.tv_time)
        public TextView tvTime;
        @BindView(R.id.tv_content)
        public TextView tvContent;
        @BindView(R.id.btn_confirm)
        public Button btnConfirm;
        @BindView(R.id.btn_cancel)
        public Button btnCancel;
        @BindView(R.id.img_confirm)
        public ImageView imgConfirm;
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.rela_yes)
        public RelativeLayout relaYes;
        @BindView(R.id.rela_no)
        public RelativeLayout relaNo;


        public ViewH(@NonNull View itemView) {
            super(itemView);
        }
}
}
