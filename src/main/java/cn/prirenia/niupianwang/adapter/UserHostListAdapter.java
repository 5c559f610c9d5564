/*
 * Lists user videos as RecyclerView rows that can play inline. In mode 0, bindItem fills a row's
 * text and thumbnail, builds a VideoController tied to the row's play button, VideoView and
 * container, and sizes the container to 16:9. In any other mode the row's ViewSwitcher shows its
 * second child and nothing else is bound. Starting a row goes through the controller's onReplay,
 * which asks the registered PlayCallback to play the item's id and records the row in
 * playingHolder. Starting a second row stops and restores the first, and resetPlayingItem restores
 * the recorded row when called from outside.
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

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.resultdatamodel.DiscoveryLIstData;

import app.lib.common.base.ItemAdapterBase;
import app.common.ScreenUtils;
import app.common.ImageLoader;
import app.ui.widget.VideoController;

import java.util.List;

public class UserHostListAdapter extends ItemAdapterBase<DiscoveryLIstData.DataBean.ListBean, UserHostListAdapter.ViewH> {

    /**
     * Must be set with setPlayCallback before any row is replayed, since onReplay calls it
     * directly.
     */
    public PlayCallback playCallback;
    /**
     * Null until the first replay; after that it refers to the latest replayed row, because
     * resetPlayingItem does not clear it.
     */
    public ViewH playingHolder;
    public VideoController player;
    public int mode;

    public UserHostListAdapter(List<DiscoveryLIstData.DataBean.ListBean> listBeans, Context context) {
        super(listBeans, context);

    }

    public UserHostListAdapter.PlayCallback getPlayCallback() {
        return playCallback;
    }

    public VideoController getPlayer() {
        return player;
    }

    public int getMode() {
        return mode;
    }

    /**
     * Stops the recorded row's video and brings back its thumbnail, duration, play count and play
     * icon, hiding the loading bar if it is showing. playingHolder stays set, so calling this
     * again repeats the same reset on that row.
     */
    public void resetPlayingItem() {
        if (playingHolder != null) {
            playingHolder.videoView.stopPlayback();

            playingHolder.imgVideo.setVisibility(View.VISIBLE);
            playingHolder.videoView.setVisibility(View.INVISIBLE);

            playingHolder.tvDuration.setVisibility(View.VISIBLE);
            playingHolder.tvNum.setVisibility(View.VISIBLE);
            playingHolder.imgStart.setVisibility(View.VISIBLE);
            playingHolder.imgStart.setImageResource(R.mipmap.icon_bofang);
            if (playingHolder.loadingBar.getVisibility() == View.VISIBLE) {
                playingHolder.loadingBar.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Lets the owner of the list start playback; onReplay passes it the item's id.
     */
    public interface PlayCallback {
        public void requestPlay(String videoId);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @NonNull
    @Override
    public ViewH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewH(inflater.inflate(R.layout.user_host_list_item, parent, false));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder rawHolder, final DiscoveryLIstData.DataBean.ListBean dataEntity, final int position) {
        final ViewH holder = (ViewH) rawHolder;

        // Mode 0 builds a full player row; any other value only switches to the second child and
        // leaves the other views as they were.
        if (mode == 0) {
            // A new controller is made on every bind, so a recycled holder gets a fresh controller
            // attached to the same views. context must be an Activity, or this cast throws
            // ClassCastException.
            VideoController controller = new VideoController((Activity) context);

            holder.viewSwitcher.setDisplayedChild(0);
            holder.tvDuration.setText(dataEntity.getNewvideotime());
            // Hits are shown with the "次播放" suffix, so 340 becomes "340次播放".
            holder.tvNum.setText(dataEntity.getHits() + "次播放");
            holder.tvName.setText(dataEntity.getTitle());
            holder.tvCategory.setText(dataEntity.getCatename());

            // Each bind starts from the thumbnail state with the VideoView hidden, so a recycled
            // row that was playing does not show the old video surface.
            holder.imgVideo.setVisibility(View.VISIBLE);
            holder.videoView.setVisibility(View.INVISIBLE);

            ImageLoader.loadImage(context, dataEntity.getPictures(), holder.imgVideo, R.mipmap.img_zhanwei_tupian);

            controller.setLoadingBar(holder.loadingBar);
            controller.setListener(new VideoController.ControllerListener() {
                @Override
                public void onVisibilityChanged(boolean visible) {
                    if (visible) {
                        holder.tvDuration.setVisibility(View.VISIBLE);
                        holder.tvNum.setVisibility(View.VISIBLE);
                    } else {
                        holder.tvDuration.setVisibility(View.INVISIBLE);
                        holder.tvNum.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onReplay() {
                    try {
                        // With no video URL the row keeps its thumbnail and no play request goes
                        // out, but the row is still recorded as playing below.
                        if (dataEntity.getVideourl() != null) {
                            holder.imgVideo.setVisibility(View.INVISIBLE);
                            holder.videoView.setVisibility(View.VISIBLE);
                            holder.videoView.setVideoURI(Uri.parse(dataEntity.getVideourl()));
                            holder.loadingBar.setVisibility(View.VISIBLE);

                            // By this point the VideoView already holds the URI and the loading
                            // bar is showing, before the owner is asked to play the id.
                            playCallback.requestPlay(dataEntity.getId());
                        }

                        // Comparing with holder keeps the reset away from the row being started,
                        // which matters when a recycled holder is reused for the new item.
                        if (playingHolder != null && playingHolder != holder) {
                            playingHolder.videoView.setVisibility(View.INVISIBLE);
                            playingHolder.imgVideo.setVisibility(View.VISIBLE);
                            playingHolder.videoView.stopPlayback();

                            playingHolder.tvDuration.setVisibility(View.VISIBLE);
                            playingHolder.tvNum.setVisibility(View.VISIBLE);
                            playingHolder.imgStart.setVisibility(View.VISIBLE);
                            playingHolder.imgStart.setImageResource(R.mipmap.icon_bofang);

                            playingHolder = null;
                        }

                        // Runs in both branches, so playingHolder always ends as this row once the
                        // steps above succeed.
                        playingHolder = holder;
                    } catch (Exception ignored) {
                    }
                }

                @Override
                public void onCompleted() {
                    holder.tvDuration.setVisibility(View.VISIBLE);
                    holder.tvNum.setVisibility(View.VISIBLE);

                    holder.imgVideo.setVisibility(View.VISIBLE);
                    holder.videoView.setVisibility(View.INVISIBLE);

                    ImageLoader.loadImage(context, dataEntity.getPictures(), holder.imgVideo, R.mipmap.img_zhanwei_tupian);
                }
            });

            controller.hideFullscreenButton();

            controller.setPlayButton(holder.imgStart).setVideoView(holder.videoView).setContainer(holder.rela).attach();
            controller.bindPlayButton();
            // Sizing runs after the controller is attached to the container and video view.
            adjustVideoSize(holder.rela, holder.videoView, holder.imgVideo);
        } else {
            holder.viewSwitcher.setDisplayedChild(1);
        }
    }

    public void setPlayCallback(PlayCallback playCallback) {
        this.playCallback = playCallback;
    }

    /**
     * Container width is screen width minus 30dp, and height is 9/16 of that. For a 1080px screen
     * at density 3 this is 1080 - 90 = 990 wide and 990*9/16 = 556 high after integer division.
     * The container's params must be FrameLayout.LayoutParams and the video view's
     * RelativeLayout.LayoutParams, or the casts throw.
     */
    public void adjustVideoSize(RelativeLayout relativeLayout, View view, ImageView imageView) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) relativeLayout.getLayoutParams();
        lp.width = (int) ScreenUtils.getScreenWidth(context) - ScreenUtils.dpToPx(context, 30.0F);
        lp.height = lp.width * 9 / 16;
        relativeLayout.setLayoutParams(lp);

        RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) view.getLayoutParams();
        // The video view sizes its width to content and takes only the container's height.
        lp1.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        lp1.height = lp.height;
        view.setLayoutParams(lp1);

        if (imageView != null) {
            // The image view receives the very same LayoutParams object as the video view, so a
            // later change to one affects both.
            imageView.setLayoutParams(lp1);
        }
    }

    public void setPlayer(VideoController player) {
        this.player = player;
    }

    /**
     * Its constructor binds the annotated fields through ButterKnife.bind. The ViewSwitcher's
     * child 0 holds the player views, and child 1 is shown when mode is not 0.
     */
    public static class ViewH extends RecyclerView.ViewHolder {
        @BindView(R.id.img_video)
        public ImageView imgVideo;
        @BindView(R.id.img_start_stop)
        public ImageView imgStart;
        @BindView(R.id.tv_user_duration)
        public TextView tvDuration;
        @BindView(R.id.tv_user_num)
        public TextView tvNum;
        @BindView(R.id.tv_video_name)
        public TextView tvName;
        @BindView(R.id.rela_parent)
        public RelativeLayout rela;
        @BindView(R.id.video_play)
        public VideoView videoView;
        @BindView(R.id.loading_bar)
        public ContentLoadingProgressBar loadingBar;
        @BindView(R.id.tv_video_category)
        public TextView tvCategory;
        @BindView(R.id.viewswitcher)
        public ViewSwitcher viewSwitcher;


        public ViewH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }

}
