/*
 * Runs a video detail page: it plays one video in a VideoView, shows its HTML description in a
 * WebView from WebViewHolder, and lists creators, recommended videos and comments with like,
 * collect, comment, reply and share actions. initData sends four requests for videoId.
 * onRequestSuccess and onPostResult switch on the request URL to refill the shared lists and, for
 * the video detail, set up playback and a VideoController. Tapping a recommended video resends
 * those requests for its id, which reloads the page in place. Reply targets set by adapter
 * callbacks are read when the send key is pressed.
 */
package cn.prirenia.niupianwang.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.lib.common.base.ItemAdapterBase;
import app.net.api.HttpApiBranchI0;
import app.presenter.VideoPlayPresenter;
import app.ui.widget.ConfirmDialog;
import app.ui.widget.VideoController;
import app.common.AppUtils;
import app.common.ImageLoader;
import app.common.ScreenUtils;
import app.common.WebViewHolder;

import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.adapter.CommentListAdapter;
import cn.prirenia.niupianwang.adapter.CommentReplyListAdapter;
import cn.prirenia.niupianwang.adapter.CreatorRecyclerAdapter;
import cn.prirenia.niupianwang.adapter.ProductListAdapter;
import cn.prirenia.niupianwang.requestdatamodel.BaseRequestData;
import cn.prirenia.niupianwang.requestdatamodel.VideoPLayRequestData;
import cn.prirenia.niupianwang.resultdatamodel.AddCommentData;
import cn.prirenia.niupianwang.resultdatamodel.AddSecondCommentData;
import cn.prirenia.niupianwang.resultdatamodel.CommentLIstData;
import cn.prirenia.niupianwang.resultdatamodel.CreatorListData;
import cn.prirenia.niupianwang.resultdatamodel.ConcernData;
import cn.prirenia.niupianwang.resultdatamodel.VideoDetailData;
import cn.prirenia.niupianwang.resultdatamodel.VideoLikeNumData;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

/***
 * 视频播放详情页面
 */
public class VideoPlayActivity extends BaseActivity implements View.OnClickListener, HttpApiBranchI0.HttpBasicOpsAlt,
        TextView.OnEditorActionListener, CommentListAdapter.CommentActionListener, UMShareListener, ShareBoardlistener {

    @BindView(R.id.img_back)
    public ImageView imgBack;//返回按钮
    @BindView(R.id.img_xihuan)
    public ImageView imgLike;//喜欢按钮
    @BindView(R.id.img_shoucang)
    public ImageView imgShoucang;//收藏按钮
    @BindView(R.id.img_share)
    public ImageView imgShare;//分享按钮
    /**
     * Hidden in initView, but still handed to VideoController as a side button.
     */
    @BindView(R.id.img_more)
    public ImageView imgMore;
    @BindView(R.id.img_start_stop)
    public ImageView imgStart_Stop;//开始、停止按钮
    /**
     * Set to null in onDestroy, so onConfigurationChanged and the play/pause click check for null
     * before using it.
     */
    @BindView(R.id.video_play)
    public VideoView playerView;//播放器
    /**
     * Its foreground drawable works as a dimming layer: alpha 0 normally and 125 while the reply
     * popup is open.
     */
    @BindView(R.id.frame)
    public FrameLayout frameLayout;
    @BindView(R.id.rela_parent)
    public RelativeLayout parent;//播放器的容器布局
    @BindView(R.id.img_video)
    public ImageView imgVideo;
    /**
     * Sized by adjustVideoSize to the full screen width, with the full screen height in landscape
     * or a 16:9 height in portrait.
     */
    @BindView(R.id.layout_video)
    public ConstraintLayout layoutVideo;//播放部分的容器布局
    @BindView(R.id.layout_comment)
    public ConstraintLayout layoutComment;//评论区部分布局
    @BindView(R.id.et_comment)
    public EditText etComment;
    @BindView(R.id.loading_bar)
    public ContentLoadingProgressBar loadingBar;

    @BindView(R.id.recycler_creator)
    public RecyclerView recyclerCreator;
    @BindView(R.id.reycler_comment)
    public RecyclerView recyclerComment;
    @BindView(R.id.recycler_product)
    public RecyclerView recyclerViewProduct;
    @BindView(R.id.tv_xihuan_num)
    public TextView tvLikeNum;
    @BindView(R.id.tv_video_title)
    public TextView tvTitle;
    @BindView(R.id.tv_video_category)
    public TextView tvCategory;
    @BindView(R.id.tv_expand)
    public TextView tvExpand;
    /**
     * Anchor view used to show the reply popup at the bottom of the window.
     */
    @BindView(R.id.rela_parent_top)
    public RelativeLayout parentTop;

    @BindView(R.id.scroll)
    public NestedScrollView scrollView;
    /**
     * Holds the description WebView, and setDescriptionExpanded switches its height between 50dp
     * and wrap content.
     */
    @BindView(R.id.rela_video_content)
    public RelativeLayout relaContent;

    /**
     * Each list backs the adapter built from it in initData. Response handlers clear and refill
     * the same list object and then notify that adapter, rather than assigning a new list.
     */
    public List<CreatorListData.DataBean.ListBean> creatorList = new ArrayList<>();
    public List<VideoDetailData.DataBean.ListBean.VideoRecommendBean> productList = new ArrayList<>();
    public List<CommentLIstData.DataBean.ListBean> commentList = new ArrayList<>();

    public CreatorRecyclerAdapter creatorAdapter;
    public ProductListAdapter productAdapter;
    public CommentListAdapter commentAdapter;

    /**
     * Created and attached in initData and detached in onDestroy. Every network call on this page
     * goes through it, with either submit or requestWithFallback.
     */
    public VideoPlayPresenter itemPresenter;
    /**
     * Stays null until a video detail response with code 200 arrives, so the play/pause click
     * returns early before then. A new controller is built on each such response.
     */
    public VideoController playerHelper;
    public WebView webView;
    /**
     * Last parsed video detail. Sharing and the completion listener read the picture, title and
     * share_url from it.
     */
    public VideoDetailData videoDetail;
    //视频当前的播放位置
    public int savedPosition;
    //评论状态
    public boolean isReplyingChild, isReplyingComment;
    /**
     * Paired with isReplyingComment and isReplyingChild, which onCommentClick and onReplyClick
     * set. onEditorAction reads them to choose the parent id, and onPostResult clears them when
     * the post response comes back. If both flags are set, the first-level target wins and
     * isReplyingChild stays set for the next send.
     */
    public CommentLIstData.DataBean.ListBean replyTargetComment;//所回复的一级评论
    public CommentLIstData.DataBean.ListBean.ChildBean replyTargetChild;//所回复的二级评论

    /**
     * Starts from the "id" intent extra and is replaced when a recommended video is tapped. Every
     * like, collect, comment and watch request uses the current value.
     */
    public String videoId = "";//视频id

    /**
     * Reused request objects. detailRequest serves the three detail requests in initData,
     * commentRequest serves the comment list fetch and the refresh after each post, and
     * watchRequest serves the watch report.
     */
    public VideoPLayRequestData detailRequest = new VideoPLayRequestData();
    public VideoPLayRequestData commentRequest = new VideoPLayRequestData();
    public VideoPLayRequestData watchRequest = new VideoPLayRequestData();//视频观看上报
    /**
     * Set in the video detail handler. It is true only for videos of 30 seconds or less, which are
     * reported when playback completes; longer videos rely on watchTimer instead.
     */
    public boolean canReportWatch = false;//是否能上报播放完成

    /**
     * Created on the first showReplyPopup call and reused afterwards, together with
     * replyPopupView.
     */
    public PopupWindow popupWindow;
    public View replyPopupView;
    public CommentReplyListAdapter replyAdapter;

    /***
     * 倒计时计时器
     */
    public CountDownTimer watchTimer = new CountDownTimer(1000 * 32, 1000) {
        @Override
        public void onTick(long l) {
            //如果播放开始 正在播放
            if (playerView.isPlaying()) {
            }
        }

        @Override
        public void onFinish() {
            // Reports the watch only for a logged-in user, sending the current videoId, c_type "1"
            // and the stored token. A logged-out user sends nothing.
            if (AppUtils.getBoolean("isLogin")) {
                watchRequest.setId(videoId);
                watchRequest.setC_type("1");
                watchRequest.setKanToken(AppUtils.getToken());
                itemPresenter.submit("https://www.videoshare.example/Small/SmallComment/video_watch", watchRequest.getParams());
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_play;
    }

    /**
     * Needs creatorAdapter and productAdapter to exist already, so initData must run before this
     * method.
     */
    @Override
    public void initListener() {
        imgLike.setOnClickListener(this);
        imgShoucang.setOnClickListener(this);
        imgShare.setOnClickListener(this);
        imgStart_Stop.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        tvExpand.setOnClickListener(this);
        etComment.setOnEditorActionListener(this);

        creatorAdapter.setOnItemClickListener(new ItemAdapterBase.ItemClickListener<CreatorListData.DataBean.ListBean>() {
            @Override
            public void onItemClick(View view, CreatorListData.DataBean.ListBean data, int pos) {
                // Opens the creator's home page and passes the creator id as the "userid" extra.
                startActivity(new Intent(VideoPlayActivity.this, UserHostPageActivity.class).putExtra("userid", data.getId()));
            }
        });

        productAdapter.setOnItemClickListener(new ItemAdapterBase.ItemClickListener<VideoDetailData.DataBean.ListBean.VideoRecommendBean>() {
            @Override
            public void onItemClick(View view, VideoDetailData.DataBean.ListBean.VideoRecommendBean data, int pos) {
                // Switches the current video, so later like, collect, comment and watch requests
                // use this id. A new request object is built for each tap.
                videoId = data.getId();
                //获取视频信息
                BaseRequestData videoRequest = new VideoPLayRequestData();
                videoRequest.setId(videoId);
                // These mirror the four requests in initData. Their responses go through the same
                // handlers and overwrite the title, player, creators, recommendations, like state
                // and comments.
                itemPresenter.submit("https://api.videosite.example/Client/Index/get_video", videoRequest.getParams());
                //获取视频关联制作人
                itemPresenter.submit("https://api.videosite.example/Client/Index/get_all_person",
                    videoRequest.getParams());
                //根据是否收藏改变按钮状态
                videoRequest.setKanToken(AppUtils.getToken());
                videoRequest.setType("2");
                itemPresenter.submit("https://api.videosite.example/Client/Index/is_collection", videoRequest.getParams());
                //获取视频相关评论列表
                commentRequest.setId(videoId);
                commentRequest.setKanToken(AppUtils.getToken());
                itemPresenter.requestWithFallback("https://www.videoshare.example/Small/SmallComment/get_video_comment", commentRequest.getParams());
            }
        });
    }

    @Override
    public void initView() {
        imgMore.setVisibility(View.INVISIBLE);
        videoId = getIntent().getStringExtra("id");

        // The WebView comes from WebViewHolder and is added to relaContent with the holder's
        // layout params. finish and onDestroy hand it back through recycleWebView with the same
        // container.
        webView = WebViewHolder.getInstance().obtainWebView(this);
        relaContent.addView(webView, WebViewHolder.getInstance().getLayoutParams());

        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //webview加载完成后设置打开图片
                webView.getSettings().setBlockNetworkImage(false);
            }
        });
        // Starts the dimming foreground fully transparent. showReplyPopup raises it to 125 and the
        // popup's dismiss listener sets it back to 0.
        frameLayout.getForeground().setAlpha(0);
    }

    @Override
    public void initData() {
        // The presenter is attached to this activity before any request below is sent.
        itemPresenter = new VideoPlayPresenter();
        itemPresenter.attachView(this);
        // The page stays hidden in the loading state until the first response reaches onRequestSuccess.
        // Any URL's response there shows the content.
        showLoading();
        scrollView.setVisibility(View.GONE);
        //获取视频信息
        detailRequest.setId(videoId);
        // The first three requests share detailRequest, and its token and type "2" are set only
        // after the first two submits.
        itemPresenter.submit("https://api.videosite.example/Client/Index/get_video", detailRequest.getParams());
        //获取视频关联制作人
        itemPresenter.submit("https://api.videosite.example/Client/Index/get_all_person", detailRequest.getParams());
        //根据是否收藏改变按钮状态
        detailRequest.setKanToken(AppUtils.getToken());
        detailRequest.setType("2");
        itemPresenter.submit("https://api.videosite.example/Client/Index/is_collection", detailRequest.getParams());
        //获取视频相关评论列表
        commentRequest.setId(videoId);
        commentRequest.setKanToken(AppUtils.getToken());
        // The comment list goes through requestWithFallback, and its URL is matched in
        // onPostResult. The three URLs above are matched in onRequestSuccess.
        itemPresenter.requestWithFallback("https://www.videoshare.example/Small/SmallComment/get_video_comment", commentRequest.getParams());

        // The adapters are created after the requests are sent. Their lists start empty and the
        // response handlers fill them.
        creatorAdapter = new CreatorRecyclerAdapter(creatorList, this);
        recyclerCreator.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerCreator.setAdapter(creatorAdapter);
        recyclerCreator.setHasFixedSize(true);
        // Nested scrolling is turned off for each list so that the enclosing NestedScrollView does
        // the scrolling.
        recyclerCreator.setNestedScrollingEnabled(false);

        productAdapter = new ProductListAdapter(productList, this);
        productAdapter.setPosition(0);
        recyclerViewProduct.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerViewProduct.setAdapter(productAdapter);
        recyclerViewProduct.setHasFixedSize(true);
        recyclerViewProduct.setNestedScrollingEnabled(false);

        commentAdapter = new CommentListAdapter(commentList, this);
        recyclerComment.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerComment.setAdapter(commentAdapter);
        recyclerComment.setHasFixedSize(true);
        recyclerComment.setNestedScrollingEnabled(false);

        commentAdapter.setListener(this);

        //调整播放器宽高
        adjustVideoSize();
        // Starts with the description collapsed to 50dp and the 展开 label.
        setDescriptionExpanded(0);
    }

    //设置视频的宽高
    public void adjustVideoSize() {
        // Shared by initData and both orientation branches of onConfigurationChanged.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutVideo.getLayoutParams();
        // Width is always the screen width. Height depends on the orientation, read here from the
        // current resources rather than from a passed configuration.
        params.width = (int) ScreenUtils.getScreenWidth(this);
        //横屏情况
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.height = (int) ScreenUtils.getScreenHeight(this);
        } else {
            // Portrait gives a 16:9 box using integer division. For example, width 1080 gives 1080
            // × 9 / 16 = 607, with 607.5 truncated.
            params.height = params.width * 9 / 16;
        }
        layoutVideo.setLayoutParams(params);

        // The VideoView and the thumbnail share one params object, so both take the area's height
        // and wrap their width.
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) playerView.getLayoutParams();
        params1.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        params1.height = params.height;
        playerView.setLayoutParams(params1);
        imgVideo.setLayoutParams(params1);

        // parent, the player container inside the constraint layout, gets the same width and
        // height as layoutVideo.
        ConstraintLayout.LayoutParams params2 = (ConstraintLayout.LayoutParams) parent.getLayoutParams();
        params2.width = params.width;
        params2.height = params.height;
        parent.setLayoutParams(params2);
    }

    /***
     * 其他的回调设置
     * @param response
     * @param url
     */
    @Override
    public void onRequestSuccess(String response, String url) {
        hideLoadError();
        scrollView.setVisibility(View.VISIBLE);
        // Each response is parsed by the case for its URL, and a URL with no case is ignored. Any
        // exception while parsing or binding, such as a missing nested object, ends in the catch
        // below.
        try {
            switch (url) {
                case "https://api.videosite.example/Client/Index/get_video"://获取视频
                    videoDetail = AppUtils.gson.fromJson(response, VideoDetailData.class);
                    // A code other than 200 shows the error view and hides the content that was
                    // just made visible.
                    if (videoDetail.getCode() == 200) {
                        imgVideo.setVisibility(View.INVISIBLE);//视频缩略图隐藏
                        //设置播放源
                        playerView.setVideoURI(Uri.parse(videoDetail.getData().getList().getVideo().getProurl()));
                        boolean isWifi = true;
                        // On mobile data, the play icon and thumbnail are shown only when the
                        // "isMobileNetOpen" setting is on, and either way isWifi ends false. Off
                        // mobile data, the loading bar is shown and the video starts from 0 below.
                        if (AppUtils.isMobileNetwork(VideoPlayActivity.this)) {
                            if (AppUtils.isSettingOn("isMobileNetOpen")) {
                                imgStart_Stop.setImageResource(R.mipmap.icon_bofang);
                                imgVideo.setVisibility(View.VISIBLE);
                                //设置缩略图
                                ImageLoader.load(this, videoDetail.getData().getList().getVideo().getPictures(), imgVideo);
                            }
                            isWifi = false;
                        } else {
                            loadingBar.setVisibility(View.VISIBLE);
                            isWifi = true;
                        }
                        //绑定播放控制器
                        playerHelper = new VideoController(this)
                            .setVideoView(playerView)
                            .setPlayButton(imgStart_Stop)
                            .setSideButtons(imgBack, imgMore)
                            .setContainer(parent)
                            .attach();
                        // The controller is built and attached with the video view, play button,
                        // side buttons and container before the loading bar and listener are set
                        // on it.
                        playerHelper.setLoadingBar(loadingBar);
                        playerHelper.setListener(new VideoController.ControllerListener() {
                            @Override
                            public void onReplay() {
                                // On replay, the loading bar is shown and the thumbnail hidden
                                // again.
                                loadingBar.setVisibility(View.VISIBLE);
                                imgVideo.setVisibility(View.INVISIBLE);
                            }

                            @Override
                            public void onVisibilityChanged(boolean isGone) {

                            }

                            @Override
                            public void onCompleted() {
                                // Short videos, flagged by canReportWatch, are reported here when
                                // playback ends, and only for a logged-in user. Then the play icon
                                // and thumbnail come back as a replay prompt.
                                if (canReportWatch) {
                                    if (AppUtils.getBoolean("isLogin")) {
                                        watchRequest.setId(videoId);
                                        watchRequest.setC_type("1");
                                        watchRequest.setKanToken(AppUtils.getToken());
                                        itemPresenter.submit("https://www.videoshare.example/Small/SmallComment/video_watch", watchRequest.getParams());
                                    }
                                }
                                imgStart_Stop.setVisibility(View.VISIBLE);
                                imgStart_Stop.setImageResource(R.mipmap.icon_bofang);
                                imgVideo.setVisibility(View.VISIBLE);
                                ImageLoader.load(VideoPlayActivity.this, videoDetail.getData().getList().getVideo().getPictures(), imgVideo);
                            }
                        });
                        // With isWifi true, the video seeks to 0, takes focus and starts.
                        // Otherwise bindPlayButton leaves starting to the user.
                        if (isWifi) {
                            //直接获取焦点播放
                            playerView.seekTo(0);
                            playerView.requestFocus();
                            playerView.start();
                        } else {
                            playerHelper.bindPlayButton();
                        }
                        // The duration text is split on ":" into minutes then seconds. "00:25"
                        // gives min 0 and seconds 25, so canReportWatch becomes true; "01:10" or
                        // "00:45" starts watchTimer instead. Text with no ":" or non-digits
                        // throws, the empty catch swallows it, and canReportWatch keeps its
                        // previous value.
                        try {
                            //解析播放时间
                            int seconds = Integer.parseInt(videoDetail.getData().getList().getVideo().getNewvideotime().split(":")[1]);
                            int min = Integer.parseInt(videoDetail.getData().getList().getVideo().getNewvideotime().split(":")[0]);
                            if (seconds > 30 || min > 0) {
                                canReportWatch = false;
                                watchTimer.start();
                            } else {
                                canReportWatch = true;
                            }
                        } catch (Exception e) {

                        }

                        tvTitle.setText(videoDetail.getData().getList().getVideo().getTitle());
                        tvCategory.setText(videoDetail.getData().getList().getVideo().getCatename());
                        // Text is zoomed to 200 percent, then the description HTML is loaded as a
                        // data string in UTF-8.
                        webView.getSettings().setTextZoom(200);
                        webView.loadData(videoDetail.getData().getList().getVideo().getContent(), "text/html", "utf-8");
                        // The recommended videos replace the previous ones, and a null
                        // recommendation list leaves the list empty.
                        productList.clear();
                        if (videoDetail.getData().getList().getVideoRecommend() != null) {
                            productList.addAll(videoDetail.getData().getList().getVideoRecommend());
                        }
                        productAdapter.notifyDataSetChanged();
                    } else {
                        showLoadError();
                        scrollView.setVisibility(View.GONE);
                    }
                    break;
                case "https://api.videosite.example/Client/Index/get_all_person"://获取视频关联制作人
                    // Creators replace the old list the same way. A null list leaves it empty,
                    // while a null data object throws into the catch.
                    CreatorListData creatorListData = AppUtils.gson.fromJson(response, CreatorListData.class);
                    creatorList.clear();
                    if (creatorListData.getData().getList() != null) {
                        creatorList.addAll(creatorListData.getData().getList());
                    }
                    creatorAdapter.notifyDataSetChanged();
                    break;
                // The collection-status and collection-toggle URLs share this case, and both set
                // the two icons from flags. A value of 2 selects the icon and anything else shows
                // it plain; for example, is_c 2 with is_u 1 shows collected but not liked.
                case "https://api.videosite.example/Client/Index/is_collection"://是否点赞和收藏
                case "https://api.videosite.example/Client/Index/collection":
                    VideoLikeNumData likeNumData = AppUtils.gson.fromJson(response, VideoLikeNumData.class);
                    if (likeNumData.getData().getList().getIs_c() == 2) {
                        imgShoucang.setImageResource(R.mipmap.icon_shoucang_xuanzhong);
                    } else {
                        imgShoucang.setImageResource(R.mipmap.icon_shoucang);
                    }
                    if (likeNumData.getData().getList().getIs_u() == 2) {
                        imgLike.setImageResource(R.mipmap.icon_xihuan_xuanzhong);
                    } else {
                        imgLike.setImageResource(R.mipmap.icon_xihuan);
                    }
                    // The like count is shown as returned, with + "" turning the number into text.
                    tvLikeNum.setText(likeNumData.getData().getList().getIs_u_count() + "");
                    break;
            }
        } catch (Exception e) {
            // A parse or binding failure shows the generic network error toast and sends the
            // message to MobclickAgent with a "videoplay:" prefix.
            AppUtils.showToast(this, getResources().getString(R.string.net_error));
            MobclickAgent.reportError(this,"videoplay:"+e.getMessage());
        }
    }

    /***
     * 横竖屏切换
     * @param newConfig
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Returns early once onDestroy has set playerView to null.
        if (playerView == null) {
            return;
        }
        // Landscape hides the text and comment areas, goes full screen, and then resizes the
        // player to the full screen height. Portrait brings those areas back, resizes the player
        // to 16:9, and then drops the fullscreen flags.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //隐藏title和创作者列表等文本列表
            scrollView.setVisibility(View.GONE);
            layoutComment.setVisibility(View.GONE);
            // 设置全屏
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().getDecorView().invalidate();
            adjustVideoSize();
        } else {
            scrollView.setVisibility(View.VISIBLE);
            layoutComment.setVisibility(View.VISIBLE);
            adjustVideoSize();
            // 取消全屏
            final WindowManager.LayoutParams attrs = getWindow().getAttributes();
            // Clears the fullscreen bit through the window attributes and then clears
            // FLAG_LAYOUT_NO_LIMITS, which returns the window to its normal layout.
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    @Override
    public void onPostResult(String response, String url) {
        // Matches three URLs: the comment list, a comment post and the collection toggle. Any
        // other URL is ignored.
        try {
            if ("https://www.videoshare.example/Small/SmallComment/get_video_comment".equals(url)) {
                // The comment list is replaced as a whole. It is fetched again after every
                // successful post, so a new comment appears only when that refresh returns.
                CommentLIstData commentLIstData = AppUtils.gson.fromJson(response, CommentLIstData.class);
                commentList.clear();
                if (commentLIstData.getData().getList() != null) {
                    commentList.addAll(commentLIstData.getData().getList());
                }
                commentAdapter.notifyDataSetChanged();
            } else if ("https://www.videoshare.example/Small/SmallComment/video_comment".equals(url)) {//发表评论
                try {
                    // The flag is cleared before parsing, so it resets even when the post fails or
                    // the response cannot be parsed. A reply to a first-level comment is parsed as
                    // AddSecondCommentData, and other posts as AddCommentData.
                    if (isReplyingComment) {//回复一级评论
                        isReplyingComment = false;
                        AddSecondCommentData addSecondCommentData = AppUtils.gson.fromJson(response, AddSecondCommentData.class);
                        if (addSecondCommentData.getCode() == 200) {
                            // A score other than the text "0" opens a dialog about the points
                            // earned; for example, score "5" gives 评论成功，获得5积分. A score of "0" only
                            // shows a toast.
                            if (!"0".equals(addSecondCommentData.getData().getList().getScore())) {
                                showTipDialog("提示", "评论成功，获得" + addSecondCommentData.getData().getList().getScore() + "积分", true);
                            } else {
                                AppUtils.showToast(VideoPlayActivity.this, "评论成功");
                            }
                            // After a successful post, the comment list is fetched again with the
                            // reused commentRequest and the input box is cleared. On a non-200
                            // code the text stays in the box.
                            itemPresenter.requestWithFallback("https://www.videoshare.example/Small/SmallComment/get_video_comment", commentRequest.getParams());
                            etComment.setText("");
                        }
                    } else {
                        // The second-level reply branch and the plain comment branch handle the
                        // response the same way, and only the flag reset differs.
                        if (isReplyingChild) {
                            isReplyingChild = false;
                            AddCommentData addCommentData = AppUtils.gson.fromJson(response, AddCommentData.class);
                            if (addCommentData.getCode() == 200) {
                                if (!"0".equals(addCommentData.getData().getList().getScore())) {
                                    showTipDialog("提示", "评论成功，获得" + addCommentData.getData().getList().getScore() + "积分", true);
                                } else {
                                    AppUtils.showToast(VideoPlayActivity.this, "评论成功");
                                }
                                itemPresenter.requestWithFallback("https://www.videoshare.example/Small/SmallComment/get_video_comment", commentRequest.getParams());
                                etComment.setText("");
                            }
                        } else {
                            AddCommentData addCommentData = AppUtils.gson.fromJson(response, AddCommentData.class);
                            if (addCommentData.getCode() == 200) {
                                if (!"0".equals(addCommentData.getData().getList().getScore())) {
                                    showTipDialog("提示", "评论成功，获得" + addCommentData.getData().getList().getScore() + "积分", true);
                                } else {
                                    AppUtils.showToast(VideoPlayActivity.this, "评论成功");
                                }
                                itemPresenter.requestWithFallback("https://www.videoshare.example/Small/SmallComment/get_video_comment", commentRequest.getParams());
                                etComment.setText("");
                            }
                        }
                    }
                } catch (Exception e) {
                }
            } else if ("https://api.videosite.example/Client/Index/collection".equals(url)) {//收藏夹点赞
                // The toggle result is judged by its message text. A message containing 点赞 means a
                // like toggle and anything else means a collect toggle, while 取消 in the message
                // marks an undo.
                ConcernData operationData = AppUtils.gson.fromJson(response, ConcernData.class);
                if (operationData.getCode() == 200) {
                    if (operationData.getData().getList().getMsg().contains("点赞")) {
                        AppUtils.showToast(VideoPlayActivity.this, operationData.getData().getList().getMsg());
                        if (operationData.getData().getList().getMsg().contains("取消")) {
                            imgLike.setImageResource(R.mipmap.icon_xihuan);
                            // The count is adjusted locally from the text on screen instead of
                            // being fetched again. For example, "12" becomes "11" on an undo or
                            // "13" on a like, and non-numeric text throws into the outer catch,
                            // which shows the network error toast.
                            tvLikeNum.setText("" + (Integer.parseInt(tvLikeNum.getText().toString()) - 1));
                        } else {
                            imgLike.setImageResource(R.mipmap.icon_xihuan_xuanzhong);
                            tvLikeNum.setText("" + (Integer.parseInt(tvLikeNum.getText().toString()) + 1));
                        }
                    } else {
                        AppUtils.showToast(VideoPlayActivity.this, operationData.getData().getList().getMsg());
                        if (operationData.getData().getList().getMsg().contains("取消")) {
                            imgShoucang.setImageResource(R.mipmap.icon_shoucang);
                        } else {
                            imgShoucang.setImageResource(R.mipmap.icon_shoucang_xuanzhong);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Unlike onRequestSuccess, this report carries only the exception message, with no
            // prefix.
            AppUtils.showToast(this, getResources().getString(R.string.net_error));
            MobclickAgent.reportError(this,e.getMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        //播放暂停,并记录当前播放位置
        if (playerView.isPlaying()) {
            // The position, in milliseconds, is read right after pausing and kept in savedPosition
            // for onRestart. A video that was not playing leaves savedPosition unchanged.
            playerView.pause();
            savedPosition = playerView.getCurrentPosition();
        }
        super.onPause();
    }


    @Override
    public void onRestart() {
        super.onRestart();
        // onRestart follows only onStop, not a plain pause. A saved position of 0 means nothing is
        // resumed; it is used once, so a video the user paused later stays paused.
        if (savedPosition != 0 && !playerView.isPlaying()) {
            playerView.seekTo(savedPosition);
            playerView.start();
            savedPosition = 0;
        }
        dismissProgressDialog();
    }

    @Override
    public void onDestroy() {
        // Playback is stopped and the four VideoView listeners are cleared before the view is
        // removed from parent and dropped.
        playerView.stopPlayback();
        playerView.suspend();
        playerView.setOnErrorListener(null);
        playerView.setOnInfoListener(null);
        playerView.setOnCompletionListener(null);
        playerView.setOnPreparedListener(null);
        parent.removeView(playerView);
        playerView = null;
        // The presenter is detached. The countdown is cancelled and nulled so that a pending
        // onFinish sends no watch report, and the controller's progress timer is stopped if a
        // controller was ever built.
        itemPresenter.detachView();
        if (watchTimer != null) {
            watchTimer.cancel();
            watchTimer = null;
        }
        if (playerHelper != null) {
            playerHelper.stopProgressTimer();
        }
        // The WebView is recycled here as well as in finish, and both calls pass relaContent as
        // its container.
        WebViewHolder.getInstance().recycleWebView(relaContent, webView);
        UMShareAPI.get(this).release();//回收
        super.onDestroy();
    }

    @Override
    public void finish() {
        // Recycling here hands the WebView back as soon as the page closes, before onDestroy runs.
        WebViewHolder.getInstance().recycleWebView(relaContent, webView);
        super.finish();
    }

    @Override
    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
        // Sharing reads videoDetail, so it needs a successful video detail response first.
        if (videoDetail == null || videoDetail.getCode() != 200) {
            AppUtils.showToast(this, getResources().getString(R.string.net_error));
            return;
        }
        // wx_type 1 has WeChat's reply to the share handed to the Umeng handler, for the two WEIXIN targets.
        if (share_media == SHARE_MEDIA.WEIXIN || share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
            AppUtils.putInt(1, "wx_type", this);
        }
        // The loading dialog stays up until onResult, onError or onCancel dismisses it.
        showLoadingDialog("正在分享");
        // The same picture is used for the image and for its thumbnail.
        UMImage umImage = new UMImage(VideoPlayActivity.this, videoDetail.getData().getList().getVideo().getPictures());
        umImage.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
        umImage.compressFormat = Bitmap.CompressFormat.PNG;
        UMImage thumbImage = new UMImage(VideoPlayActivity.this, videoDetail.getData().getList().getVideo().getPictures());
        umImage.setThumb(thumbImage);
        // The shared card links to share_url. It uses the video title as both its title and its
        // description, and the image built above as its thumbnail.
        UMWeb umWeb = new UMWeb(videoDetail.getData().getList().getVideo().getShare_url());
        umWeb.setTitle(videoDetail.getData().getList().getVideo().getTitle());
        umWeb.setThumb(umImage);
        umWeb.setDescription(videoDetail.getData().getList().getVideo().getTitle());
        new ShareAction(this)
                .withMedia(umWeb)
                .setPlatform(share_media)
                .setCallback(this)
                .share();
    }

    @Override
    public void onClick(View v) {
        // A fresh request object is built on each click, and only the like and collect cases use
        // it.
        BaseRequestData requestData = new VideoPLayRequestData();
        switch (v.getId()) {
            case R.id.img_back:
                // Returns RESULT_FIRST_USER to the caller before closing.
                setResult(Activity.RESULT_FIRST_USER);
                finish();
                break;
            // Like and collect both go to the collection URL with type "2" and differ only in
            // c_type: "2" for like and "1" for collect. The response message decides which icon
            // onPostResult updates.
            case R.id.img_xihuan://喜欢
                requestData.setKanToken(AppUtils.getToken());
                requestData.setId(videoId);
                requestData.setType("2");
                requestData.setC_type("2");
                itemPresenter.requestWithFallback("https://api.videosite.example/Client/Index/collection", requestData.getParams());
                break;
            case R.id.img_shoucang://收藏
                requestData.setKanToken(AppUtils.getToken());
                requestData.setId(videoId);
                requestData.setType("2");
                requestData.setC_type("1");
                itemPresenter.requestWithFallback("https://api.videosite.example/Client/Index/collection", requestData.getParams());
                break;
            case R.id.img_share:
                // Opens the share board with the two WEIXIN targets, and the chosen one comes back
                // through onclick.
                new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setShareboardclickCallback(VideoPlayActivity.this)
                        .open();
                break;
            case R.id.img_start_stop:
                // Does nothing until a video detail response has built the controller, and also
                // after onDestroy.
                if (playerHelper == null) {
                    return;
                }
                if (playerView == null) {
                    return;
                }
                // Pausing stops the progress timer and shows the play icon. Starting restarts the
                // timer, shows the pause icon and hides the thumbnail.
                if (playerView.isPlaying()) {//如果播放中 停止播放
                    playerView.pause();
                    playerHelper.stopProgressTimer();
                    imgStart_Stop.setImageResource(R.mipmap.icon_bofang);
                } else {//开始播放
                    playerHelper.startProgressTimer();
                    playerView.start();
                    imgStart_Stop.setImageResource(R.mipmap.icon_zanting);
                    imgVideo.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_expand://展开、收回标题详情
                // The label decides the action: 展开 expands, and any other text collapses and
                // scrolls the page back to the top.
                if ("展开".equals(tvExpand.getText().toString())) {
                    setDescriptionExpanded(1);
                } else {
                    setDescriptionExpanded(0);
                    scrollView.scrollTo(0, 0);
                }
                break;
        }
    }

    public void showTipDialog(String title, String content, boolean isShowCancel) {
        // Builds a dialog with green confirm text, and attaches the listener only after show. Both
        // confirm and cancel just dismiss it, and the callers here always pass true, so the cancel
        // button is shown.
        final ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.initView();
        dialog.setConfirmTextColor(R.color.color_52c41a);
        dialog.setTitle(title);
        dialog.setContent(content);
        dialog.setCancelVisible(isShowCancel);
        dialog.show();
        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
    }

    /***
     * 显示错误页面
     */
    @Override
    public void onRequestError() {
        // Any failed request hides the content and shows the error view, even after the page has
        // loaded.
        showLoadError();
        scrollView.setVisibility(View.GONE);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true consumes the key even when the text is empty and nothing is sent.
        // Returning false when logged out leaves the action to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEND) {//发送键
            // When the user is not logged in, a toast is shown and nothing is sent.
            if (!AppUtils.getBoolean("isLogin")) {
                AppUtils.showToast(this, "未登录");
                return false;
            }
            // Only non-empty text is posted, always with type "0" and c_type "1". The parent id is
            // the comment being replied to, or "0" for a top-level comment.
            if (etComment.getText().length() > 0) {
                VideoPLayRequestData requestData = new VideoPLayRequestData();
                requestData.setKanToken(AppUtils.getToken());
                requestData.setContent_id(videoId);
                requestData.setType("0");
                requestData.setContent(etComment.getText().toString());
                requestData.setC_type("1");
                // A reply also resets the hint, while the flag itself is cleared only when the
                // response reaches onPostResult. Replying to a child sends that child's id as the
                // parent.
                if (isReplyingComment) {
                    requestData.setParent_id(replyTargetComment.getId());
                    etComment.setHint("说点什么吧");
                } else {
                    if (isReplyingChild) {
                        requestData.setParent_id(replyTargetChild.getId());
                        etComment.setHint("说点什么吧");
                    } else {
                        requestData.setParent_id("0");
                    }
                }
                itemPresenter.requestWithFallback("https://www.videoshare.example/Small/SmallComment/video_comment", requestData.getParams());
            }
            return true;
        }
        return false;
    }

    /***
     * 点击回复按钮
     *
     * @param replyList
     */
    @Override
    public void onRepliesClick(List<CommentLIstData.DataBean.ListBean.ChildBean> replyList) {
        showReplyPopup(replyList);
    }

    /***
     * 设置回复的一级评论
     *
     * @param data
     */
    @Override
    public void onCommentClick(CommentLIstData.DataBean.ListBean data) {
        // Tapping one's own comment is ignored. Otherwise the hint names the author and the next
        // send replies to this comment.
        if (data.getAvatar().getId().equals(AppUtils.getUserId())) {
            return;
        }
        etComment.setHint("回复:" + data.getAvatar().getUser_nicename());
        replyTargetComment = data;
        isReplyingComment = true;
    }

    /***
     * 设置回复的二级评论
     *
     * @param data
     */
    @Override
    public void onReplyClick(CommentLIstData.DataBean.ListBean.ChildBean data) {
        // Works like onCommentClick but checks the sender id. The next send uses this reply's id
        // as the parent, unless a first-level target is also set, which takes priority.
        if (data.getSender_id().equals(AppUtils.getUserId())) {
            return;
        }
        etComment.setHint("回复:" + data.getUsername());
        replyTargetChild = data;
        isReplyingChild = true;
    }


    public void showReplyPopup(List<CommentLIstData.DataBean.ListBean.ChildBean> data) {
        // The popup is built once, screen-wide, 300dp tall and focusable. Later calls only rebind
        // its list.
        if (popupWindow == null) {
            replyPopupView = LayoutInflater.from(this).inflate(R.layout.comment_reply_pop, null);
            popupWindow = new PopupWindow(replyPopupView, (int) ScreenUtils.getScreenWidth(this), ScreenUtils.dp2px(this, 300), true);
        }
        RecyclerView recyclerReply = replyPopupView.findViewById(R.id.recycler_reply);
        TextView tvClose = replyPopupView.findViewById(R.id.tv_close);
        // a new adapter each time, so the popup shows the replies of the comment just tapped
        replyAdapter = new CommentReplyListAdapter(data, this);
        recyclerReply.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        replyAdapter.setReplyListener(this);
        recyclerReply.setAdapter(replyAdapter);
        // The popup opens at the bottom of the window, anchored to parentTop. The background is
        // dimmed to alpha 125 until the dismiss listener resets it.
        popupWindow.showAtLocation(parentTop, Gravity.BOTTOM, 0, 0);
        popupWindow.setOutsideTouchable(true);
        frameLayout.getForeground().setAlpha(125);
        // The close and dismiss listeners are set again on each call, replacing the ones from the
        // previous call.
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                frameLayout.getForeground().setAlpha(0);
            }
        });
    }

    //展开或收缩标题
    public void setDescriptionExpanded(int isExpand) {
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) relaContent.getLayoutParams();
        // A value of 0 collapses the area to a fixed 50dp, and any other value lets the height
        // wrap the WebView's content. The label shows the action the next tap will take.
        if (isExpand == 0) {//默认展示已设置尺寸，
            linearParams.height = ScreenUtils.dp2px(this, 50);// 控件的高强制设成dp
            tvExpand.setText("展开");
        } else {
            linearParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;// 控件的高自适应内容
            tvExpand.setText("收起");
        }
        relaContent.setLayoutParams(linearParams);
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // Each share outcome closes the loading dialog opened in onclick, and the letter after the
        // platform in the log marks the outcome.
        Log.e("share", share_media + "r");
        dismissProgressDialog();
    }


    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        Log.e("share", share_media + "s" + throwable.getMessage());
        dismissProgressDialog();
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        Log.e("share", share_media + "c");
        dismissProgressDialog();
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        // Only logs, so the dialog stays up until a result, error or cancel arrives.
        Log.e("share", share_media + "s");
    }


}
