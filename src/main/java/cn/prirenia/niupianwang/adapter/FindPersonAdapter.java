/*
 * Shows a list of people, one row each with avatar, nickname, a details line, the imgVip view,
 * concern controls and a nested list of up to three of the person's videos. bindItem fills a row
 * from one FindPersonData list entry and builds a fresh FindPersonProductAdapter for the nested
 * list. Taps on a video come back to this adapter's onItemClick, which opens VideoPlayActivity.
 * Taps on either concern control hand the person's ast3id to the OnConcernListener set through
 * setConcernListener; this adapter only draws the concern state and never changes it.
 */
package cn.prirenia.niupianwang.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.resultdatamodel.FindPersonData;
import cn.prirenia.niupianwang.view.activity.VideoPlayActivity;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import app.lib.common.base.ViewHolderBase;
import app.lib.common.base.ItemAdapterBase;

import app.common.ImageLoader;
import app.common.ScreenUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FindPersonAdapter extends ItemAdapterBase<FindPersonData.DataBean.ListBean, FindPersonAdapter.ViewH> implements ItemAdapterBase.ItemClickListener<FindPersonData.DataBean.ListBean.VideoBean> {

    /**
     * Both concern controls read this at tap time. It can be set after rows are bound, but it must
     * be set before the first tap, or the click handlers dereference null.
     */
    public OnConcernListener concernListener;

    public FindPersonAdapter(List<FindPersonData.DataBean.ListBean> dataList, Context context) {

        super(dataList, context);
        // Assigns the base adapter's context field, which bindItem and onItemClick use to build
        // nested adapters and start activities.
        this.context = context;
    }

    @NonNull
    @Override
    public ViewH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewH(inflater.inflate(R.layout.find_person_item, parent, false));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, final FindPersonData.DataBean.ListBean data, int position) {


        FindPersonAdapter.ViewH viewH = (FindPersonAdapter.ViewH) holder;

        // A person with no video list shows no videos, not those of the row's previous person.
        viewH.recyclerView.setAdapter(null);
        if(data.getVideo()!=null){
            List<FindPersonData.DataBean.ListBean.VideoBean> videoBeans;
            // Caps the nested list at three entries: with five videos, subList(0,3) passes only
            // indices 0 to 2, while a list of three or fewer is passed whole. subList is a view
            // backed by the entry's own list, not a copy.
            if (data.getVideo().size()>3){
               videoBeans = data.getVideo().subList(0,3);
            }else {
                videoBeans = data.getVideo();
            }
            // A new nested adapter and layout manager are built on every bind, so a recycled row
            // never keeps the videos of the person it showed before.
            ItemAdapterBase<FindPersonData.DataBean.ListBean.VideoBean, FindPersonProductAdapter.ViewH> adapter = new FindPersonProductAdapter(videoBeans, context);
            FlexboxLayoutManager manager=new FlexboxLayoutManager(context);
            // The flexbox wraps in rows from the start edge, so the tiles flow left to right and
            // move to a new line when they don't fit the width.
            manager.setFlexWrap(FlexWrap.WRAP);
            manager.setAlignItems(AlignItems.CENTER);
            manager.setFlexDirection(FlexDirection.ROW);
            manager.setJustifyContent(JustifyContent.FLEX_START);
            manager.offsetChildrenHorizontal(ScreenUtils.dp2px(context,11));
            viewH.recyclerView.setLayoutManager(manager);
            // Routes taps on nested tiles to onItemClick below, which is why this adapter
            // implements the item click interface for VideoBean.
            adapter.setOnItemClickListener(this);
            viewH.recyclerView.setAdapter(adapter);

        }
        if(data.getUser_nicename()!=null){
            // Names longer than seven characters are cut to their first seven plus "...": a
            // ten-character name shows characters 0 to 6 followed by the ellipsis.
            viewH.tvUsername.setText(data.getUser_nicename().length()>7?data.getUser_nicename().substring(0,7)+
                    "...":data.getUser_nicename());
        }

        // Joins the profession name, the province and a label with the v_num value, separated by "
        // | ". getProfession() must not return null here.
        viewH.tvUserCategory.setText(data.getProfession().getProfessionname()+" | "+data.getProvince()+" | "+"作品"+data.getV_num());
        ImageLoader.loadImage(context, data.getAvatar(), viewH.imgUser);
        // Only rank id "3" shows imgVip, and comparing from the literal side also handles a null
        // rank id. INVISIBLE rather than GONE keeps the view's space in the layout.
        if("3".equals(data.getKqy_rank_id())){
            viewH.imgVip.setVisibility(View.VISIBLE);
        }else {
            viewH.imgVip.setVisibility(View.INVISIBLE);
        }
        // An isconcern of 0 draws the unselected state with the icon_tianjia image. Any other
        // value draws the selected state, and the text view and its container always get the same
        // selected flag.
        if(data.getIsconcern()==0){
            viewH.btnConcern.setSelected(false);
            viewH.relaConcern.setSelected(false);
            viewH.btnConcern.setText("关注");
            viewH.imgConcern.setImageResource(R.mipmap.icon_tianjia);
        }else {
            viewH.btnConcern.setSelected(true);
            viewH.relaConcern.setSelected(true);
            viewH.btnConcern.setText("已关注");
            viewH.imgConcern.setImageResource(R.mipmap.icon_yiguanzhu);
        }
        // The button and the icon share one action that uses the entry captured at bind time; each
        // rebind replaces both listeners.
        viewH.btnConcern.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getConcernListener().onConcern(data.getAst3id());
            }
        });
        viewH.imgConcern.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getConcernListener().onConcern(data.getAst3id());
            }
        });
    }

    public void setConcernListener(OnConcernListener concernListener){
        this.concernListener = concernListener;
    }

    public OnConcernListener getConcernListener(){
        return this.concernListener;
    }

    @Override
    public void onItemClick(View view, FindPersonData.DataBean.ListBean.VideoBean data, int position) {
        // Only the video id goes to the player, under the extra key "id".
        context.startActivity(new Intent(context, VideoPlayActivity.class).putExtra("id",data.getId()));

    }

    public static class ViewH extends ViewHolderBase {

        public Context context;

        @BindView(R.id.recycler_find_product)
        public RecyclerView recyclerView;
        @BindView(R.id.img_user)
        public CircleImageView imgUser;
        @BindView(R.id.img_vip)
        public CircleImageView imgVip;
        @BindView(R.id.tv_username)
        public TextView tvUsername;
        @BindView(R.id.tv_user_category)
        public TextView tvUserCategory;
        @BindView(R.id.cons)
        public ConstraintLayout cons;
        @BindView(R.id.img_concern)
        public ImageView imgConcern;
        @BindView(R.id.btn_concern)
        public TextView btnConcern;
        @BindView(R.id.rela_concern)
        public RelativeLayout relaConcern;

        public GridLayoutManager layoutManager = new GridLayoutManager(context, 3);

        public ViewH(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Callback for both concern controls of a row; it receives that row's ast3id.
     */
    public interface OnConcernListener {
        void onConcern(String ast3id);
    }
}
