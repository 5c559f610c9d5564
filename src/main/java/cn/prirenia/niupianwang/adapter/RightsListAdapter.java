/*
 * Shows a list of rows, one per integer code from 1 to 12, each row getting a fixed label, an icon
 * and a text colour. The adapter hands its list and context to ItemAdapterBase and creates a ViewH
 * per row from the rigths_item layout. bindItem maps each code to its label and picks between two
 * icon variants by the shared status field. Status applies to every row alike, so all rows show
 * either their normal form or their greyed-out form together.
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

import app.lib.common.base.ItemAdapterBase;
import app.lib.common.base.ViewHolderBase;

import java.util.List;

/**
 * Items are plain Integer codes; the holder type is the nested ViewH, whose two fields ButterKnife
 * fills.
 */
public class RightsListAdapter extends ItemAdapterBase<Integer, RightsListAdapter.ViewH> {
    public int status;// 0 shows highlighted icons, other values greyed-out ones

    public RightsListAdapter(List<Integer> datas, Context ctx) {
        super(datas, ctx);
    }

    public int getStatus() {
        return status;
    }

    /**
     * Only stores the value; rows already on screen keep their old icons and colours until the
     * adapter rebinds them, so callers must trigger a refresh after changing it.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    @NonNull
    @Override
    public ViewH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against parent so the row gets the parent's layout parameters, but passes false
        // because RecyclerView attaches the view itself and fails on a view that already has a
        // parent.
        return new ViewH(inflater.inflate(R.layout.rigths_item, parent, false));
    }

    /**
     * Holds the icon and label of one row; the fields are public so the ViewH_ViewBinding class
     * can assign and clear them.
     */
    public static class ViewH extends ViewHolderBase {

        @BindView(R.id.img_rights_item)
        public ImageView imgRightsItem;
        @BindView(R.id.tv_rights_item)
        public TextView tvRightsItem;

        public ViewH(@NonNull View itemView) {
            super(itemView);

        }
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder rawHolder, Integer data, int position) {
        // The cast holds because onCreateViewHolder creates only ViewH holders; any other holder
        // type would throw ClassCastException.
        ViewH holder = (ViewH) rawHolder;
        // Switching on the Integer unboxes it, so a null entry in the list throws
        // NullPointerException. Codes outside 1 to 12 match no case and leave the recycled
        // holder's previous text, icon and colour in place.
        switch (data) {
            // Every case follows one pattern: set the label, then, when status is 0, the normal
            // icon with black text, otherwise the icon whose name ends in _wei with grey text. For
            // example code 1 with status 0 shows icon_jifenduixian in black, and with status 2
            // shows icon_jifenduixian_wei in color_999999.
            case 1:
                holder.tvRightsItem.setText("积分兑现");
                // Only status exactly 0 counts as the normal state; any other value, including
                // negative ones, takes the grey branch.
                if (status == 0) {
                    holder.imgRightsItem.setImageResource(R.mipmap.icon_jifenduixian);
                    // Text colour is set on every bind in both branches because holders are reused
                    // and would otherwise keep the colour of the row they showed before.
                    holder.tvRightsItem.setTextColor(context.getResources().getColor(R.color.black));
                } else {
                    holder.imgRightsItem.setImageResource(R.mipmap.icon_jifenduixian_wei);
                    holder.tvRightsItem.setTextColor(context.getResources().getColor(R.color.color_999999));
                }
                // The break stops fall-through into the next code, which would overwrite the label
                // and icon just set.
                break;
            case 2:
                holder.tvRightsItem.setText("配音/字幕功能");
                if (status == 0) {
                    holder.imgRightsItem.setImageResource(R.mipmap.icon_peiyin);
                    holder.tvRightsItem.setTextColor(context.getResources().getColor(R.color.black));
                } else {
                    holder.imgRightsItem.setImageResource(R.mipmap.icon_peiyin_wei);
                    holder.tvRightsItem.setTextColor(context.getResources().getColor(R.color.color_999999));
                }
                break;
            case 3:
                holder.tvRightsItem.setText("作品下载");
                if (status == 0) {
                    holder.imgRightsItem.setImageResource(R.mipmap.icon_xiazai);
                    holder.tvRightsItem.setTextColor(context.getResources().getColor(R.color.black));
                } else {
                    holder.imgRightsItem.setImageResource(R.mipmap.icon_xiazai_wei);
                    holder.tvRightsItem.setTextColor(context.getResources().getColor(R.color.color_999999));
                }
                break;
            case 4:
                holder.tvRightsItem.setText("交换微信");
                if (status == 0) {
                    holder.imgRightsItem.setImageResource(R.mipmap.icon_jiaohuanweixin);
                    holder.tvRightsItem.setTextColor(context.getResources().getColor(R.color.black));
                } else {
                    holder.imgRightsItem.setImageResource(R.mipmap.icon_jiaohuanweixin_wei);
                    holder.tvRightsItem.setTextColor(context.getResources().getColor(R.color.color_999999));
                }
                break;
            case 5:
                holder.tvRightsItem.setText("虚拟拨号");
                if (status == 0) {
                    holder.imgRightsItem.setImageResource(R.mipmap.icon_xunibohao);
                    holder.tvRightsItem.setTextColor(context.getResources().getColor(R.color.black));
                } else {
                    holder.imgRightsItem.setImageResource(R.mipmap.icon_xunibohao_wei);
                    holder.tvRightsItem.setTextColor(context.getResources().getColor(R.color.color_999999));
                }
                break;
            // Codes need not arrive in order; each row is mapped by its value, and the position
            // argument is never read.
            case 6:
                holder.tvRightsItem.setText("课程学习");
                if (status == 0) {
                    holder.imgRightsItem.setImageResource(R.mipmap.icon_kechengxuexi);
                    holder.tvRightsItem.setTextColor(context.getResources().getColor(R.color.black));
                } else {
                    holder.imgRightsItem.setImageResource(R.mipmap.icon_kechengxuexi_wei);
                    holder.tvRightsItem.setTextColor(context.getResources().getColor(R.color.color_999999));
                }
                break;
            case 7:
                holder.tvRightsItem.setText("作品上传");
                if (status == 0) {
                    holder.imgRightsItem.setImageResource(R.mipmap.icon_zuopinshangchuan);
                    holder.tvRightsItem.setTextColor(context.getResources().getColor(R.color.black));
                } else {
                    holder.imgRightsItem.setImageResource(R.mipmap.icon_zuopinshangchuan_wei);
                    holder.tvRightsItem.setTextColor(context.getResources().getColor(R.color.color_999999));
                }
                break;
            case 8:
                holder.tvRightsItem.setText("平台派单/整包项目");
                if (status == 0) {
                    holder.imgRightsItem.setImageResource(R.mipmap.icon_pingtaipaidan);
                    holder.tvRightsItem.setTextColor(context.getResources().getColor(R.color.black));
                } else {
                    holder.imgRightsItem.setImageResource(R.mipmap.icon_pingtaipaidan_wei);
                    holder.tvRightsItem.setTextColor(context.getResources().getColor(R.color.color_999999));
                }
                break;
            case 9:
                holder.tvRightsItem.setText("兼职权益");
                if (status == 0) {
                    holder.imgRightsItem.setImageResource(R.mipmap.icon_jianzhiquanyi);
                    holder.tvRightsItem.setTextColor(context.getResources().getColor(R.color.black));
                } else {
                    holder.imgRightsItem.setImageResource(R.mipmap.icon_jianzhiquanyi_wei);
                    holder.tvRightsItem.setTextColor(context.getResources().getColor(R.color.color_999999));
                }
                break;
            case 10:
                holder.tvRightsItem.setText("个性官网");
                if (status == 0) {
                    holder.imgRightsItem.setImageResource(R.mipmap.icon_gexingguanwang);
                    holder.tvRightsItem.setTextColor(context.getResources().getColor(R.color.black));
                } else {
                    holder.imgRightsItem.setImageResource(R.mipmap.icon_gexingguanwang_wei);
                    holder.tvRightsItem.setTextColor(context.getResources().getColor(R.color.color_999999));
                }
                break;
            case 11:
                holder.tvRightsItem.setText("刷新上首页");
                if (status == 0) {
                    holder.imgRightsItem.setImageResource(R.mipmap.icon_shanghsouye);
                    holder.tvRightsItem.setTextColor(context.getResources().getColor(R.color.black));
                } else {
                    holder.imgRightsItem.setImageResource(R.mipmap.icon_shanghsouye_wei);
                    holder.tvRightsItem.setTextColor(context.getResources().getColor(R.color.color_999999));
                }
                break;
            // Code 12 is the highest handled; adding a new code means adding a case here and a
            // matching normal and _wei pair of mipmap icons.
            case 12:
                holder.tvRightsItem.setText("课程免费学");
                if (status == 0) {
                    holder.imgRightsItem.setImageResource(R.mipmap.icon_kechengmianfei);
                    holder.tvRightsItem.setTextColor(context.getResources().getColor(R.color.black));
                } else {
                    holder.imgRightsItem.setImageResource(R.mipmap.icon_kechengmianfei_wei);
                    holder.tvRightsItem.setTextColor(context.getResources().getColor(R.color.color_999999));
                }
                break;
        }
    }
}
