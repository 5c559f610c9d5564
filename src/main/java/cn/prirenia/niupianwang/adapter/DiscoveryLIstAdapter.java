/*
 * Turns a mixed list of discovery items into rows that show either an inline video player or an
 * article image, chosen per item from searchtype and the adapter's mode. Each video bind builds a
 * new VideoController. Its callbacks swap the cover image for the VideoView, report start and end
 * to OnItemActionListener, and track the playing row in playingHolder. shortVideo, pendingVideoId
 * and autoStopTimer are shared by all rows, and starting a video in another row stops the old one
 * and cancels the timer. Taps on titles, images and the author area go to the same listener.
 */
package cn.prirenia.niupianwang.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.CountDownTimer;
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
import app.common.ScreenUtils;
import app.common.ImageLoader;
import app.ui.widget.VideoController;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class DiscoveryLIstAdapter extends ItemAdapterBase<DiscoveryLIstData.DataBean.ListBean, DiscoveryLIstAdapter.ViewHold> {

    /**
     * The row whose video is playing, or null. onReplay sets it, and onCompleted or a switch to
     * another row clears it. stopVideo resets its views.
     */
    public ViewHold playingHolder;

    /**
     * True when the most recently started video's duration was 30 seconds or less. In that case
     * onCompleted reports the end; otherwise the timer does.
     */
    public boolean shortVideo;
    /**
     * The id that autoStopTimer's onFinish reports; it is set just before the timer starts.
     */
    public String pendingVideoId;
    /**
     * Modes 0 and 1 give every item the video layout; any other value leaves the choice to
     * searchtype "1".
     */
    public int mode;
    public OnItemActionListener listener;

    // Videos up to 30 seconds are reported on completion; longer ones when this timer runs out.
    public CountDownTimer autoStopTimer = new CountDownTimer(32000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            listener.onVideoEnded(pendingVideoId);
        }
    };


    public DiscoveryLIstAdapter(List<DiscoveryLIstData.DataBean.ListBean> viewData, Context context, OnItemActionListener listener) {
        super(viewData, context);
        this.listener = listener;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Returns the playing row to its cover and play-icon state and cancels the long-video timer,
     * so no end report follows a stopped video. Does nothing when no row is playing.
     */
    public void stopVideo() {
        if (playingHolder != null) {
            playingHolder.videoView.stopPlayback();
            playingHolder.imgVideo.setVisibility(View.VISIBLE);
            playingHolder.videoView.setVisibility(View.INVISIBLE);
            playingHolder.tvTime.setVisibility(View.VISIBLE);
            playingHolder.tvSeeNum.setVisibility(View.VISIBLE);
            playingHolder.imgStartStop.setVisibility(View.VISIBLE);
            playingHolder.imgStartStop.setImageResource(R.mipmap.icon_bofang);
            if (playingHolder.loadingBar.getVisibility() == View.VISIBLE) {
                playingHolder.loadingBar.setVisibility(View.INVISIBLE);
            }
            if (null != autoStopTimer) {
                autoStopTimer.cancel();
            }
        }
    }


    @Override
    public void bindItem(RecyclerView.ViewHolder holder, final DiscoveryLIstData.DataBean.ListBean item, int position) {
        final ViewHold hold = (ViewHold) holder;

        hold.tvTitle.setText(item.getTitle());

        ImageLoader.load(context, item.getAvatar(), hold.imgUser);

        hold.tvUsername.setText(item.getUser_nicename());

        hold.tvCategory.setText(item.getCatename());
        // Example: with mode 2, an item whose searchtype is "2" takes the article branch below,
        // and one with "1" takes this video branch.
        if ("1".equals(item.getSearchtype()) || mode == 1 || mode == 0) {

            hold.viewswitcher.setDisplayedChild(0);

            // The cast requires the adapter to be built with an Activity context; any other
            // Context throws ClassCastException here.
            VideoController controller = new VideoController((Activity) context);

            hold.tvTime.setVisibility(View.VISIBLE);

            hold.tvTime.setText(item.getNewvideotime());

            // A null hit count is shown as 0.
            hold.tvSeeNum.setText((item.getHits() != null ? item.getHits() : 0) + "次播放");

            // Each bind starts with the cover shown and the player hidden, since a recycled holder
            // may still show the previous item's video.
            hold.imgVideo.setVisibility(View.VISIBLE);
            hold.videoView.setVisibility(View.INVISIBLE);

            ImageLoader.load(context, item.getPictures(), hold.imgVideo, R.mipmap.img_zhanwei_tupian);


            controller.setLoadingBar(hold.loadingBar);

            controller.setListener(new VideoController.ControllerListener() {
                @Override
                public void onVisibilityChanged(boolean shown) {
                    // The time and play-count labels follow the controller's own overlay
                    // visibility.
                    if (shown) {
                        hold.tvTime.setVisibility(View.VISIBLE);
                        hold.tvSeeNum.setVisibility(View.VISIBLE);
                    } else {
                        hold.tvTime.setVisibility(View.INVISIBLE);
                        hold.tvSeeNum.setVisibility(View.INVISIBLE);
                    }

                }

                @Override
                public void onReplay() {


                    // Any exception, such as parseInt failing on a non-numeric duration, is
                    // swallowed. Steps that already ran stay done, and the row switch and timer
                    // start below are skipped.
                    try {
                        if (item.getVideourl() != null) {
                            hold.videoView.setVisibility(View.VISIBLE);
                            hold.imgVideo.setVisibility(View.INVISIBLE);
                            hold.videoView.setVideoURI(Uri.parse(item.getVideourl()));

                            hold.loadingBar.setVisibility(View.VISIBLE);

                            // Reported as soon as playback is requested, before it is known
                            // whether the video loads.
                            listener.onVideoStarted(item.getId());

                            // Duration is either "m:ss" or plain seconds. "0:25" gives 25 with
                            // minutes 0, so short. "1:05" has minutes 1, so long. "45" is above 30,
                            // so long. A null or empty time leaves shortVideo at its previous value.
                            if (item.getNewvideotime() != null && !"".equals(item.getNewvideotime())) {
                                int seconds;
                                int minutes;

                                if (item.getNewvideotime().contains(":")) {
                                    // split(":") is read only at indexes 0 and 1, so "1:02:05"
                                    // reads as minutes 1 and seconds 2, which counts as long.
                                    seconds = Integer.parseInt(item.getNewvideotime().split(":")[1]);
                                    minutes = Integer.parseInt(item.getNewvideotime().split(":")[0]);
                                } else {
                                    // Without a colon the whole string is parsed as the number of
                                    // seconds.
                                    seconds = Integer.parseInt(item.getNewvideotime().split(":")[0]);
                                    minutes = 0;
                                }

                                if (seconds > 30 || minutes > 0) {
                                    shortVideo = false;
                                } else {
                                    shortVideo = true;
                                }
                            }


                            // Only when another row was playing: that row goes back to its cover
                            // state and its timer is cancelled before this row takes over.
                            if (playingHolder != null && playingHolder != hold) {
                                playingHolder.videoView.stopPlayback();
                                playingHolder.imgVideo.setVisibility(View.VISIBLE);
                                playingHolder.videoView.setVisibility(View.INVISIBLE);
                                playingHolder.tvTime.setVisibility(View.VISIBLE);
                                playingHolder.tvSeeNum.setVisibility(View.VISIBLE);
                                playingHolder.imgStartStop.setVisibility(View.VISIBLE);
                                playingHolder.imgStartStop.setImageResource(R.mipmap.icon_bofang);
                                if (null != autoStopTimer) {
                                    autoStopTimer.cancel();
                                }
                                playingHolder = null;
                            }

                            playingHolder = hold;
                        }

                        // For a long video, autoStopTimer reports the end after 32 seconds instead
                        // of onCompleted, and pendingVideoId lets onFinish name this item.
                        if (!shortVideo) {
                            pendingVideoId = item.getId();
                            autoStopTimer.start();
                        }
                    } catch (Exception ignored) {
                    }

                }

                @Override
                public void onCompleted() {
                    hold.imgVideo.setVisibility(View.VISIBLE);
                    hold.videoView.setVisibility(View.INVISIBLE);
                    hold.tvTime.setVisibility(View.VISIBLE);
                    hold.tvSeeNum.setVisibility(View.VISIBLE);

                    ImageLoader.load(context, item.getPictures(), hold.imgVideo, R.mipmap.img_zhanwei_tupian);

                    // shortVideo is shared, so this uses the value from the latest onReplay, which
                    // is this row's unless another row has started since.
                    if (shortVideo) {
                        listener.onVideoEnded(item.getId());
                    }

                    playingHolder = null;
                }
            });
            controller.hideFullscreenButton();
            // The play button, video view and container are set on the controller before attach(),
            // and bindPlayButton is called afterwards.
            controller.setPlayButton(hold.imgStartStop).setVideoView(hold.videoView).setContainer(hold.relaParent).attach();
            controller.bindPlayButton();

            // The cover receives the same layout params as the video view, so it takes the space
            // the player will occupy.
            resizeVideoLayout(hold.relaParent, hold.videoView, hold.imgVideo);

            // On video rows, tapping the cover or the title only calls onItemClick.
            hold.imgVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    listener.onItemClick(item);
                }
            });
            hold.tvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    listener.onItemClick(item);
                }
            });

            //资讯
        } else {

            hold.viewswitcher.setDisplayedChild(1);

            // A null click count is shown as 0; articles show clicks where videos show hits.
            hold.tvSeeNumArticle.setText((item.getClicks() != null ? item.getClicks() : 0) + "次浏览");

            ImageLoader.loadCover(context, item.getImgpath(), hold.imageview);

            // null because the article branch has no separate cover image to resize.
            resizeVideoLayout(hold.relaImg, hold.imageview, null);

            hold.imageview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Article taps report onImageClick before onItemClick, always in that order.
                    listener.onImageClick(item.getId());
                    listener.onItemClick(item);
                }
            });

            hold.tvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    listener.onImageClick(item.getId());
                    listener.onItemClick(item);
                }
            });
        }

        // Set after both branches, so video and article rows alike pass author taps on with the
        // item's uid.
        hold.consAuthor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAuthorClick(item.getUid());
            }
        });

    }

    @NonNull
    @Override
    public ViewHold onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new ViewHold(inflater.inflate(R.layout.discovery_item, parent, false));
    }

    /**
     * Binds its own views in the constructor through ButterKnife.bind, which runs the matching
     * ViewBinding class, so the fields are filled before bindItem runs.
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
        @BindView(R.id.cons_author)
        public ConstraintLayout consAuthor;
        @BindView(R.id.img_video)
        public ImageView imgVideo;
        @BindView(R.id.loading_bar)
        public ContentLoadingProgressBar loadingBar;


        public ViewHold(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Sizes the container to screen width minus 30 dp at 16:9. Example: a 1080 px screen at
     * density 3 gives 1080 − 90 = 990 wide and 990 × 9 / 16 = 556 high (integer division).
     * rela's parent must be a FrameLayout and view's parent a
     * RelativeLayout, or the casts throw.
     */
    public void resizeVideoLayout(RelativeLayout rela,View view,ImageView img){
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) rela.getLayoutParams();
        int width = (int) ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(context, 30.0F);
        lp.width = width;
        lp.height = lp.width * 9 / 16;
        rela.setLayoutParams(lp);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();

        // A WRAP_CONTENT width lets the view size its own width, while its height is pinned to the
        // container's 16:9 height.
        params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;

        params.height = lp.height;
        view.setLayoutParams(params);

        if (img != null) {
            // Both views share the same params object, so a later change made through one view's
            // params also affects the other.
            img.setLayoutParams(params);
        }
    }

    /**
     * onVideoStarted and onVideoEnded carry the item id, onAuthorClick carries the uid, and
     * onImageClick fires only from article rows.
     */
    public interface OnItemActionListener {
        void onImageClick(String id);

        void onItemClick(DiscoveryLIstData.DataBean.ListBean item);

        void onAuthorClick(String id);

        void onVideoEnded(String videoId);

        void onVideoStarted(String videoId);
    }

}
