/*
 * Feeds a RecyclerView of discovery list items, all inflated from one layout whose ViewSwitcher
 * shows either an image card or a video player per row. bindItem chooses the card from the item's
 * search type and the adapter-wide viewType field, fills the text and images, and for video rows
 * builds a fresh VideoController whose listener swaps the thumbnail and the video view.
 * playingHolder is state shared by all rows: starting playback in one row stops the row it names,
 * and stopPlaying resets it from outside. Clicks go out through the CollectCallback set with
 * setCallback.
 */
package cn.prirenia.niupianwang.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.resultdatamodel.DiscoveryLIstData;

import app.lib.common.base.ItemAdapterBase;
import app.common.ImageLoader;
import app.common.ScreenUtils;
import app.ui.widget.VideoController;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CollectLIstAdapter extends ItemAdapterBase<DiscoveryLIstData.DataBean.ListBean, CollectLIstAdapter.ViewHold> {
    /**
     * The row whose video was most recently started through onReplay; null until the first start,
     * and neither onCompleted nor stopPlaying clears it.
     */
    public ViewHold playingHolder;

    public String tag;

    /**
     * bindItem casts this context to Activity for every video row, so it must be an Activity or
     * binding such a row throws ClassCastException.
     */
    public CollectLIstAdapter(List<DiscoveryLIstData.DataBean.ListBean> data, Context context) {
        super(data, context);
    }

    /**
     * Binds one row: shared text and avatar first, then either the article card or the video card
     * with its controller, and finally the author click that both cards share. Each listener set
     * here reads callback when tapped.
     */
    @Override
    public void bindItem(final RecyclerView.ViewHolder holder, final DiscoveryLIstData.DataBean.ListBean listBean, int position) {
        final ViewHold viewHold = (ViewHold) holder;
        // 刷数据
        viewHold.tvTitle.setText(listBean.getTitle());
        ImageLoader.loadImage(context, listBean.getAvatar(), viewHold.imgUser);
        viewHold.tvUsername.setText(listBean.getUser_nicename());
        viewHold.tvCategory.setText(listBean.getCatename());

        // The article card is chosen when the search type is not "2" and viewType is not 1; for
        // example searchtype "1" with viewType 0 gives the article card, while viewType 1 forces
        // the video card for every row. Writing "2".equals(...) keeps a null search type from
        // throwing; such an item counts as an article.
        if (!"2".equals(listBean.getSearchtype()) && viewType != 1) {
            viewHold.viewswitcher.setDisplayedChild(1);
            viewHold.tvSeeNumArticle.setText(listBean.getHits() + "次浏览");
            ImageLoader.loadImage(context, listBean.getPictures(), viewHold.imageview);
            // Passing null as the third argument sizes only the article image's container and the
            // image view.
            adjustVideoSize(viewHold.relaImg, viewHold.imageview, null);
            viewHold.imageview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Article taps report the id through onArticleClick first and then the whole
                    // item through onItemClick.
                    callback.onArticleClick(listBean.getId());
                    callback.onItemClick(listBean);
                }
            });
            viewHold.tvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callback.onArticleClick(listBean.getId());
                    callback.onItemClick(listBean);
                }
            });
        } else {
            viewHold.viewswitcher.setDisplayedChild(0);
            // A new controller is built on each bind, and its listener captures this bind's
            // listBean and holder.
            VideoController controller = new VideoController(((Activity) context));
            // Holders are reused, so each bind resets the card to its idle look: duration and
            // thumbnail shown, video view hidden until playback starts.
            viewHold.tvTime.setVisibility(View.VISIBLE);
            viewHold.tvTime.setText(listBean.getNewvideotime());
            // A null hit count is shown as 0, giving "0次播放".
            viewHold.tvSeeNum.setText((listBean.getHits() == null ? 0 : listBean.getHits()) + "次播放");
            viewHold.imgVideo.setVisibility(View.VISIBLE);
            viewHold.videoView.setVisibility(View.INVISIBLE);
            ImageLoader.loadImageWithPlaceholder(context, listBean.getPictures(), viewHold.imgVideo, R.mipmap.img_zhanwei_tupian);
            controller.setLoadingBar(viewHold.loadingBar);
            controller.setListener(new VideoController.ControllerListener() {
                @Override
                public void onVisibilityChanged(boolean visible) {
                    // Mirrors the controller's visibility onto the duration and play-count labels.
                    if (visible) {
                        viewHold.tvTime.setVisibility(View.VISIBLE);
                        viewHold.tvSeeNum.setVisibility(View.VISIBLE);
                    } else {
                        viewHold.tvTime.setVisibility(View.INVISIBLE);
                        viewHold.tvSeeNum.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onReplay() {
                    try {
                        // With no video URL the tap does nothing: no view change, no onPlay call
                        // and no change to playingHolder.
                        if (listBean.getVideourl() != null) {
                            viewHold.videoView.setVisibility(View.VISIBLE);
                            viewHold.imgVideo.setVisibility(View.INVISIBLE);
                            viewHold.videoView.setVideoURI(Uri.parse(listBean.getVideourl()));
                            viewHold.loadingBar.setVisibility(View.VISIBLE);

                            // onPlay is reported before the previously playing row is stopped.
                            callback.onPlay(listBean.getId());

                            //停止上一个播放
                            if (playingHolder != null && playingHolder != viewHold) {
                                // Only a different holder is reset; restarting the same row skips
                                // this, so its views stay as just set. The reset matches
                                // stopPlaying except that the loading bar is left alone.
                                playingHolder.videoView.stopPlayback();
                                playingHolder.imgVideo.setVisibility(View.VISIBLE);
                                playingHolder.videoView.setVisibility(View.INVISIBLE);
                                playingHolder.tvTime.setVisibility(View.VISIBLE);
                                playingHolder.tvSeeNum.setVisibility(View.VISIBLE);
                                playingHolder.imgStartStop.setVisibility(View.VISIBLE);
                                playingHolder.imgStartStop.setImageResource(R.mipmap.icon_bofang);
                            }

                            // Reached only if nothing above threw; any exception in the try block
                            // is caught and dropped, leaving playingHolder unchanged.
                            playingHolder = viewHold;
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onCompleted() {
                    //播放完了恢复.imgVideo显示
                    viewHold.imgVideo.setVisibility(View.VISIBLE);
                    // The thumbnail image is reloaded as well, and playingHolder still points at
                    // this row afterwards.
                    viewHold.videoView.setVisibility(View.INVISIBLE);
                    viewHold.tvTime.setVisibility(View.VISIBLE);
                    viewHold.tvSeeNum.setVisibility(View.VISIBLE);
                    ImageLoader.loadImageWithPlaceholder(context, listBean.getPictures(), viewHold.imgVideo, R.mipmap.img_zhanwei_tupian);
                }

            });
            controller.setPlayButton(viewHold.imgStartStop)
                    .setVideoView(viewHold.videoView)
                    .setContainer(viewHold.relaParent)
                    .attach();
            controller.bindPlayButton();

            // The container, video view and thumbnail all receive the same 16:9 size.
            adjustVideoSize(viewHold.relaParent, viewHold.videoView, viewHold.imgVideo);
            viewHold.imgVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // In video rows, thumbnail and title taps call only onItemClick, not
                    // onArticleClick.
                    callback.onItemClick(listBean);
                }
            });
            viewHold.tvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callback.onItemClick(listBean);
                }
            });
        }

        viewHold.consAuthor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The author area reports the item's uid in both card types.
                callback.onAuthorClick(listBean.getUid());
            }
        });
    }

    /**
     * Adapter-wide switch read by bindItem, separate from the viewType parameter of
     * onCreateViewHolder; only the value 1 changes behaviour, forcing video cards. Rows already
     * bound keep their card until they are bound again.
     */
    public int viewType;

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    @NonNull
    @Override
    public ViewHold onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses discovery_item whatever its view type; the card is picked later in
        // bindItem.
        return new ViewHold(inflater.inflate(R.layout.discovery_item, parent, false));
    }

    //调整视频播放器的大小
    public void adjustVideoSize(RelativeLayout relaParent, View videoView, ImageView imgVideo) {
        //调整父布局高宽
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) relaParent.getLayoutParams();
        // Width is the screen width less 30dp and height is width*9/16 with integer division; e.g.
        // a 1080px screen at 3px per dp gives 1080-90 = 990 wide and 8910/16 = 556 high.
        // relaParent must sit in a FrameLayout and videoView in a RelativeLayout, or the casts
        // throw ClassCastException.
        int width = (int) ScreenUtils.getScreenWidth(context) - ScreenUtils.dpToPx(context, 30);
        layoutParams.width = width;
        layoutParams.height=width*9/16;
        relaParent.setLayoutParams(layoutParams);

        //调整videoview高宽
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
        // The video view copies the container size, and imgVideo, when given, receives this same
        // LayoutParams object.
        layoutParams2.width = layoutParams.width;
        layoutParams2.height = layoutParams.height;
        videoView.setLayoutParams(layoutParams2);
        //调整imgVideo高宽
        if (imgVideo != null)
            imgVideo.setLayoutParams(layoutParams2);
    }

    /**
     * Unlike the Choose* holders, this holder extends RecyclerView.ViewHolder directly and binds
     * its own fields.
     */
    public static class ViewHold extends RecyclerView.ViewHolder {
        @BindView(R.id.img_user)
        public CircleImageView imgUser;
        @BindView(R.id.video_view)
        public VideoView videoView;
        @BindView(R.id.tv_time)
        public TextView tvTime;
        @BindView(R.id.tv_see_num)
        public TextView tvSeeNum;
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_category)
        public TextView tvCategory;
        @BindView(R.id.tv_username)
        public TextView tvUsername;
        @BindView(R.id.img_start_stop)
        public ImageView imgStartStop;
        @BindView(R.id.rela_parent)
        public RelativeLayout relaParent;
        @BindView(R.id.imageview)
        public ImageView imageview;
        @BindView(R.id.tv_see_num_article)
        public TextView tvSeeNumArticle;
        @BindView(R.id.viewswitcher)
        public ViewSwitcher viewswitcher;
        @BindView(R.id.rela_img)
        public RelativeLayout relaImg;
        @BindView(R.id.img_video)
        public ImageView imgVideo;
        @BindView(R.id.cons_author)
        public ConstraintLayout consAuthor;
        @BindView(R.id.loading_bar)
        public ContentLoadingProgressBar loadingBar;

        public ViewHold(@NonNull View itemView) {
            super(itemView);
            // Fills every @BindView field from itemView at construction, before bindItem reads
            // them.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Puts the playing row back to its idle look, as onReplay does when another row starts, and
     * also hides its loading bar if shown. playingHolder keeps its value, so calling this again
     * repeats the same resets on that row.
     */
    public void stopPlaying() {
        if (playingHolder != null) {
            playingHolder.videoView.stopPlayback();
            playingHolder.imgVideo.setVisibility(View.VISIBLE);
            playingHolder.videoView.setVisibility(View.INVISIBLE);
            playingHolder.tvTime.setVisibility(View.VISIBLE);
            playingHolder.tvSeeNum.setVisibility(View.VISIBLE);
            playingHolder.imgStartStop.setVisibility(View.VISIBLE);
            playingHolder.imgStartStop.setImageResource(R.mipmap.icon_bofang);
            if(playingHolder.loadingBar.getVisibility()== View.VISIBLE){
                playingHolder.loadingBar.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Receiver for row events: item taps, author taps by uid, article taps by id, and playback
     * starts by id.
     */
    public interface CollectCallback {
        void onItemClick(DiscoveryLIstData.DataBean.ListBean listBean);

        void onAuthorClick(String uid);

        void onArticleClick(String id);

        void onPlay(String id);
    }

    //回调
    public CollectCallback callback;

    /**
     * Set this before rows can be tapped, since the click listeners call callback without a null
     * check.
     */
    public void setCallback(CollectCallback callback) {
        this.callback = callback;
    }

}
