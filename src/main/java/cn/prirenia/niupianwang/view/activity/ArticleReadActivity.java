/*
 * Shows one article: its HTML body in a pooled WebView, the author and read count, a list of hot
 * articles, the comment thread, and like, collect and WeChat share actions. initData sends three
 * requests through the presenter. Responses to submit come back in onRequestSuccess (article
 * detail, or like and collect state), and responses to fetchFallback come back in onPostResult
 * (comment list, like or collect toggle, posted comment). Reply state is shared across calls:
 * onCommentClick or onReplyClick sets a flag and a parent, onEditorAction reads them to choose the
 * pid, and onPostResult clears the flag when the post's response arrives. initListener uses
 * productAdapter, which is built in initData, so it has to run after initData.
 */
package cn.prirenia.niupianwang.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lib.common.base.ItemAdapterBase;
import app.common.AppUtils;
import app.common.ScreenUtils;
import app.common.WebViewHolder;
import app.net.api.HttpApiBranchB2;
import app.presenter.ArticleReadPresenter;
import app.ui.widget.ConfirmDialog;

import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.adapter.ArticleProductListAdapter;
import cn.prirenia.niupianwang.adapter.CommentListAdapter;
import cn.prirenia.niupianwang.adapter.CommentReplyListAdapter;
import cn.prirenia.niupianwang.requestdatamodel.ArticleReadRequestData;
import cn.prirenia.niupianwang.requestdatamodel.BaseRequestData;
import cn.prirenia.niupianwang.resultdatamodel.AddCommentData;
import cn.prirenia.niupianwang.resultdatamodel.AddSecondCommentData;
import cn.prirenia.niupianwang.resultdatamodel.ArticleDetailData;
import cn.prirenia.niupianwang.resultdatamodel.BaseMessageModel;
import cn.prirenia.niupianwang.resultdatamodel.CommentLIstData;
import cn.prirenia.niupianwang.resultdatamodel.ConcernData;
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

/**
 * The activity is its own listener for clicks, scroll changes, the send key, comment adapter
 * callbacks, share board picks and share results, so each of those paths lands in a method of this
 * class.
 */
public class ArticleReadActivity extends BaseActivity implements View.OnClickListener,
        HttpApiBranchB2.HttpBasicOpsVariant, NestedScrollView.OnScrollChangeListener,
        TextView.OnEditorActionListener, CommentListAdapter.CommentActionListener,
        ShareBoardlistener, UMShareListener {

    public TextView titleView;
    public ImageView imgBack;
    public ImageView imgMore;
    public TextView authorView;
    public TextView authorTimeView;
    public TextView articleTitleView;
    public TextView readNumView;
    public WebView webView;
    public RelativeLayout webContainer;
    public ArticleReadPresenter requester;
    public ArticleProductListAdapter productAdapter;
    public RecyclerView productRecycler;
    /**
     * This is the backing list of productAdapter. It is cleared and refilled in place, so the
     * adapter sees each new article's hot list after notifyDataSetChanged without being rebuilt.
     */
    public List<ArticleDetailData.DataBean.ListBean.HotArticleBean> hotArticles = new ArrayList<>();

    /**
     * Holds the last detail response that parsed. It stays null until one does, and the author
     * click and the share board both read from it.
     */
    public ArticleDetailData articleData;
    public TextView commentNumView;
    public RecyclerView commentRecycler;
    public NestedScrollView scrollView;
    public FrameLayout frameLayout;
    /**
     * This is the backing list of commentAdapter, refilled in place by every comment-list
     * response. It holds only top-level comments, and their replies travel inside each item.
     */
    public List<CommentLIstData.DataBean.ListBean> commentList = new ArrayList<>();
    public EditText commentEdit;
    public ImageView likeImage;
    public TextView likeNumView;
    public ImageView collectImage;
    public ImageView shareImage;
    public CommentListAdapter commentAdapter;

    /**
     * Starts from the "id" intent extra and is replaced whenever a hot article is picked. Every
     * request reads the current value, so a response can belong to whichever article was current
     * when it was sent.
     */
    public String articleId = "";
    /**
     * Stays empty until a detail response succeeds. onScrollChange shows up to its first 12
     * characters in the header.
     */
    public String articleTitle = "";

    /**
     * Built once, on the first showReplyPopup call, and then reused. Its view is reused too, with
     * only the adapter and the listeners replaced on each call.
     */
    public PopupWindow replyPopup;
    public View replyPopupView;
    public CommentReplyListAdapter replyAdapter;

    /**
     * At most one of these flags is true, because each click handler clears the other flag. When
     * both are false, the next send posts a top-level comment with pid "0".
     */
    public boolean replyingToComment;
    public boolean replyingToChild;

    /**
     * These are the comment or reply whose id becomes the pid of the next post. Each is read only
     * while its matching flag is set.
     */
    public CommentLIstData.DataBean.ListBean replyParentComment;
    public CommentLIstData.DataBean.ListBean.ChildBean replyParentChild;

    public RelativeLayout rootLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_article_read;
    }

    /**
     * Binds every view field. It must run before any other setup, because later steps dereference
     * these fields directly.
     */
    public void initViews() {
        imgBack = findViewById(R.id.img_back);
        titleView = findViewById(R.id.tv_title);
        imgMore = findViewById(R.id.img_more);
        articleTitleView = findViewById(R.id.tv_title_article);
        authorView = findViewById(R.id.tv_author);
        authorTimeView = findViewById(R.id.tv_author_time);
        webContainer = findViewById(R.id.rela_web);
        readNumView = findViewById(R.id.tv_read_num);
        productRecycler = findViewById(R.id.recycler_article_product);
        commentNumView = findViewById(R.id.tv_comment_num);
        commentRecycler = findViewById(R.id.recycler_article_comment);
        scrollView = findViewById(R.id.scrollView);
        frameLayout = findViewById(R.id.frame);
        commentEdit = findViewById(R.id.et_comment);
        likeImage = findViewById(R.id.img_xihuan);
        likeNumView = findViewById(R.id.tv_xihuan_num);
        collectImage = findViewById(R.id.img_shoucang);
        shareImage = findViewById(R.id.img_share);
        rootLayout = findViewById(R.id.rela_parent_top);
    }

    @Override
    public void initView() {
        initViews();
        // The WebView comes from a shared holder rather than the layout, and onDestroy hands it
        // back through recycle with the same container.
        webView = WebViewHolder.getInstance().createWebView(this);
        webContainer.addView(webView, WebViewHolder.getInstance().createLayoutParams());
        // getStringExtra returns null when the extra is absent, and that null replaces the empty
        // default and is sent in every request.
        articleId = getIntent().getStringExtra("id");
        // An alpha of 0 leaves the foreground undimmed. showReplyPopup raises it to 125 of 255 to
        // shade the page behind the popup, and the popup's dismiss listener sets it back to 0.
        frameLayout.getForeground().setAlpha(0);
        commentEdit.clearFocus();
        // INVISIBLE hides the more button but keeps its space, so the header layout does not
        // shift.
        imgMore.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initData() {
        requester = new ArticleReadPresenter();
        // Connects the presenter's callbacks to this activity. onDestroy calls detachView to undo
        // it.
        requester.attachView(this);
        showLoading();
        // The content stays hidden until a response arrives. onRequestSuccess shows it, and onRequestError hides
        // it again.
        scrollView.setVisibility(View.GONE);
        commentEdit.clearFocus();

        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String s) {
                super.onPageFinished(view, s);
                // Once a page has finished loading, network images are allowed, whatever the
                // holder configured when it created the WebView.
                webView.getSettings().setBlockNetworkImage(false);
            }
        });

        // The same three requests run on start and whenever a hot article is picked: article
        // detail, like and collect state, and comments. Only the comment request goes through
        // fetchFallback, so its response arrives in onPostResult.
        BaseRequestData data = new ArticleReadRequestData();
        data.setId(articleId);
        requester.submit("https://api.portal.example/Client/Index/get_muhou_article", data.getParams());

        BaseRequestData likeCollectData = new ArticleReadRequestData();
        likeCollectData.setId(articleId);
        likeCollectData.setKanToken(AppUtils.getKanToken());
        likeCollectData.setType("1");
        requester.submit("https://api.portal.example/Client/Index/is_collection", likeCollectData.getParams());

        BaseRequestData commentData = new ArticleReadRequestData();
        commentData.setType("1");
        commentData.setId(articleId);
        commentData.setKanToken(AppUtils.getKanToken());
        requester.fetchFallback("https://www.filmhub.example/Small/SmallComment/get_article_comment", commentData.getParams());

        productAdapter = new ArticleProductListAdapter(hotArticles, this);
        productAdapter.setSelectedIndex(1);
        productRecycler.setLayoutManager(new LinearLayoutManager(ArticleReadActivity.this, RecyclerView.VERTICAL, false));
        productRecycler.setAdapter(productAdapter);
        // With fixed size and nested scrolling off, the list is laid out in full inside the
        // NestedScrollView and scrolls with the page rather than on its own.
        productRecycler.setHasFixedSize(true);
        productRecycler.setNestedScrollingEnabled(false);

        commentAdapter = new CommentListAdapter(commentList, this);
        commentRecycler.setLayoutManager(new LinearLayoutManager(ArticleReadActivity.this, LinearLayoutManager.VERTICAL, false));
        commentRecycler.setAdapter(commentAdapter);
        commentRecycler.setHasFixedSize(true);
        commentRecycler.setNestedScrollingEnabled(false);

        // Routes taps on a comment to onCommentClick and taps on its replies to onRepliesClick.
        commentAdapter.setListener(this);
    }

    @Override
    public void initListener() {
        imgBack.setOnClickListener(this);
        authorView.setOnClickListener(this);
        shareImage.setOnClickListener(this);
        collectImage.setOnClickListener(this);
        likeImage.setOnClickListener(this);
        scrollView.setOnScrollChangeListener(this);
        commentEdit.setOnEditorActionListener(this);
        commentEdit.setOnClickListener(this);
        productAdapter.setOnItemClickListener(new ItemAdapterBase.ItemClickListener<ArticleDetailData.DataBean.ListBean.HotArticleBean>() {
            @Override
            public void onItemClick(View view, ArticleDetailData.DataBean.ListBean.HotArticleBean hotArticleBean, int position) {
                scrollView.smoothScrollTo(0, 0);
                articleId = hotArticleBean.getId();

                BaseRequestData data = new ArticleReadRequestData();
                data.setId(articleId);
                requester.submit("https://api.portal.example/Client/Index/get_muhou_article", data.getParams());

                BaseRequestData likeCollectData = new ArticleReadRequestData();
                likeCollectData.setId(articleId);
                likeCollectData.setKanToken(AppUtils.getKanToken());
                likeCollectData.setType("1");
                requester.submit("https://api.portal.example/Client/Index/is_collection", likeCollectData.getParams());

                BaseRequestData commentData = new ArticleReadRequestData();
                commentData.setType("1");
                commentData.setId(articleId);
                commentData.setKanToken(AppUtils.getKanToken());
                requester.fetchFallback("https://www.filmhub.example/Small/SmallComment/get_article_comment", commentData.getParams());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_author:
                // Reads the author's uid from articleData, which is set only after a detail
                // response has parsed.
                startActivity(new Intent(ArticleReadActivity.this, UserHostPageActivity.class).putExtra("userid", articleData.getData().getList().getMy_info().getUid()));
                break;
            case R.id.img_share:
                // The board offers only the two WeChat targets. Picking one calls onclick below
                // with the chosen SHARE_MEDIA.
                new ShareAction(ArticleReadActivity.this)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setShareboardclickCallback(this)
                        .open();
                break;
            case R.id.img_shoucang:
                // Collect and like post to the same endpoint with the same fields and differ only
                // in C_type: "1" here and "2" for the like button. onPostResult decides which icon
                // to change from the server's message, not from which button was tapped.
                BaseRequestData collectData = new ArticleReadRequestData();
                collectData.setKanToken(AppUtils.getKanToken());
                collectData.setId(articleId);
                collectData.setType("1");
                collectData.setC_type("1");
                requester.fetchFallback("https://api.portal.example/Client/Index/collection", collectData.getParams());
                break;
            case R.id.img_xihuan:
                BaseRequestData likeData = new ArticleReadRequestData();
                likeData.setKanToken(AppUtils.getKanToken());
                likeData.setId(articleId);
                likeData.setType("1");
                likeData.setC_type("2");
                requester.fetchFallback("https://api.portal.example/Client/Index/collection", likeData.getParams());
                break;
            case R.id.et_comment:
                //弹出软键盘
                commentEdit.requestFocus();
                AppUtils.showSoftInput(commentEdit, ArticleReadActivity.this);
                break;

            default:
                break;
        }
    }

    @Override
    public void onRequestSuccess(String result, String url) {
        hideEmpty();
        scrollView.setVisibility(View.VISIBLE);
        if ("https://api.portal.example/Client/Index/get_muhou_article".equals(url)) {
            try {
                // If the body does not fit ArticleDetailData, it is parsed again as a plain
                // message so that the server's error text can be toasted.
                articleData = AppUtils.gson.fromJson(result, ArticleDetailData.class);
            } catch (Exception e) {
                BaseMessageModel messageModel = AppUtils.gson.fromJson(result, BaseMessageModel.class);
                AppUtils.showShortToast(ArticleReadActivity.this, messageModel.getError());
                return;
            }

            // Gson returns null for empty input, so an empty body reaches this check instead of
            // throwing.
            if (articleData == null) {
                AppUtils.showShortToast(ArticleReadActivity.this, "网络错误，请退出重试");
                return;
            }
            // Any code other than 200 hides the whole article and shows the load-error view,
            // although onRequestSuccess made the scroll view visible at its top.
            if (articleData.getCode() != 200) {
                showLoadError();
                scrollView.setVisibility(View.GONE);
            } else {
                hideLoadError();
                scrollView.setVisibility(View.VISIBLE);
                authorView.setText(articleData.getData().getList().getMy_info().getUser_nicename());
                authorTimeView.setText(articleData.getData().getList().getArticle().getCreatetime());
                articleTitleView.setText(articleData.getData().getList().getArticle().getTitle());
                articleTitle = articleData.getData().getList().getArticle().getTitle();
                readNumView.setText("阅读量" + articleData.getData().getList().getArticle().getClicks());

                // Text zoom is a percentage, so 200 draws the article text at twice its default
                // size.
                webView.getSettings().setTextZoom(200);
                // The body is an HTML string loaded with a null base URL, so relative links in it
                // have no base to resolve against.
                webView.loadDataWithBaseURL(null, articleData.getData().getList().getArticle().getContent(), "text/html", "utf-8", null);

                hotArticles.clear();
                // A missing hot list leaves the list empty instead of keeping the previous
                // article's entries.
                if (articleData.getData().getList().getHot_article() != null) {
                    hotArticles.addAll(articleData.getData().getList().getHot_article());
                }
                productAdapter.notifyDataSetChanged();
            }
        }else{
            // Every submit response other than the detail one is parsed as like and collect state.
            // A value of 2 selects an icon and any other value shows the plain one; for example,
            // is_c = 2 and is_u = 1 shows a filled collect icon and an empty like icon.
            try{
                VideoLikeNumData likeNumData = AppUtils.gson.fromJson(result, VideoLikeNumData.class);
                if(likeNumData.getData().getList().getIs_c() == 2){
                    collectImage.setImageResource(R.mipmap.icon_shoucang_xuanzhong);
                }else{
                    collectImage.setImageResource(R.mipmap.icon_shoucang);
                }
                if(likeNumData.getData().getList().getIs_u() == 2){
                    likeImage.setImageResource(R.mipmap.icon_xihuan_xuanzhong);
                }else{
                    likeImage.setImageResource(R.mipmap.icon_xihuan);
                }

                // Prefixing "" turns the count into a String. setText(int) would otherwise treat
                // the number as a resource id.
                likeNumView.setText("" + likeNumData.getData().getList().getIs_u_count());
            }catch (Exception e){
                AppUtils.showShortToast(ArticleReadActivity.this, getResources().getString(R.string.net_error));
                MobclickAgent.reportError(ArticleReadActivity.this, "VideoLikeNumData:"+e.getMessage());
            }
        }
    }

    @Override
    public void onPostResult(String result, String url) {
        try{
            switch (url) {
                case "https://www.filmhub.example/Small/SmallComment/get_article_comment"://文章评论列表
                    CommentLIstData commentLIstData = AppUtils.gson.fromJson(result, CommentLIstData.class);
                    commentList.clear();
                    if (commentLIstData.getData().getList() != null) {
                        commentList.addAll(commentLIstData.getData().getList());
                    }
                    commentAdapter.notifyDataSetChanged();
                    // The count shows only top-level comments. Replies nested inside them are not
                    // added.
                    commentNumView.setText("" + commentList.size());
                    break;
                case "https://api.portal.example/Client/Index/collection"://收藏喜欢
                    ConcernData likeOperationData = AppUtils.gson.fromJson(result, ConcernData.class);
                    // Nothing changes unless the code is 200. A message containing 点赞 is taken as
                    // a like result and any other message as a collect result, and in either case
                    // 取消 in the text switches the icon off. For example, a message containing both
                    // switches the like icon to plain.
                    if (likeOperationData.getCode() == 200) {
                        if (likeOperationData.getData().getList().getMsg().contains("点赞")) {
                            AppUtils.showShortToast(ArticleReadActivity.this, likeOperationData.getData().getList().getMsg());
                            if (likeOperationData.getData().getList().getMsg().contains("取消")) {
                                likeImage.setImageResource(R.mipmap.icon_xihuan);
                            } else {
                                likeImage.setImageResource(R.mipmap.icon_xihuan_xuanzhong);
                            }
                        } else {
                            AppUtils.showShortToast(ArticleReadActivity.this, likeOperationData.getData().getList().getMsg());
                            if (likeOperationData.getData().getList().getMsg().contains("取消")) {
                                collectImage.setImageResource(R.mipmap.icon_shoucang);
                            } else {
                                collectImage.setImageResource(R.mipmap.icon_shoucang_xuanzhong);
                            }
                        }
                    }
                    break;
                case "https://www.filmhub.example/Small/SmallComment/article_comment"://发表评论
                    // The flag is cleared before parsing, so the next send is a top-level comment
                    // even if this response fails to parse.
                    if(replyingToComment){
                        replyingToComment = false;
                        // A reply to a top-level comment is parsed as AddSecondCommentData, while
                        // the other two branches use AddCommentData. All three then do the same
                        // thing on code 200.
                        AddSecondCommentData addCommentData = AppUtils.gson.fromJson(result, AddSecondCommentData.class);
                        if (addCommentData.getCode() == 200) {
                            // The score is compared as a string. "0" gives a plain toast, and any
                            // other value, such as "5", opens a dialog naming the points earned.
                            if (!"0".equals(addCommentData.getData().getList().getScore())) {
                                showDialog("评论成功，获得"+addCommentData.getData().getList().getScore()+"积分", true);
                            } else {
                                AppUtils.showShortToast(ArticleReadActivity.this, "评论成功");
                            }

                            // The comment list is fetched again, so the new comment appears
                            // through the normal comment-list path rather than being added
                            // locally.
                            BaseRequestData commentData = new ArticleReadRequestData();
                            commentData.setType("1");
                            commentData.setId(articleId);
                            commentData.setKanToken(AppUtils.getKanToken());
                            requester.fetchFallback("https://www.filmhub.example/Small/SmallComment/get_article_comment", commentData.getParams());
                        }
                    }else if (replyingToChild){
                        // The flag is cleared before parsing, as in the branch above.
                        replyingToChild = false;
                        AddCommentData addCommentData = AppUtils.gson.fromJson(result, AddCommentData.class);
                        if (addCommentData.getCode() == 200) {
                            if (!"0".equals(addCommentData.getData().getList().getScore())) {
                                showDialog("评论成功，获得"+addCommentData.getData().getList().getScore()+"积分", true);
                            } else {
                                AppUtils.showShortToast(ArticleReadActivity.this, "评论成功");
                            }

                            BaseRequestData commentData = new ArticleReadRequestData();
                            commentData.setType("1");
                            commentData.setId(articleId);
                            commentData.setKanToken(AppUtils.getKanToken());
                            requester.fetchFallback("https://www.filmhub.example/Small/SmallComment/get_article_comment", commentData.getParams());
                        }
                    } else {
                        // Neither flag was set, so this response belongs to a top-level comment.
                        AddCommentData addCommentData = AppUtils.gson.fromJson(result, AddCommentData.class);
                        if (addCommentData.getCode() == 200) {
                            if (!"0".equals(addCommentData.getData().getList().getScore())) {
                                showDialog("评论成功，获得"+addCommentData.getData().getList().getScore()+"积分", true);
                            } else {
                                AppUtils.showShortToast(ArticleReadActivity.this, "评论成功");
                            }

                            BaseRequestData commentData = new ArticleReadRequestData();
                            commentData.setType("1");
                            commentData.setId(articleId);
                            commentData.setKanToken(AppUtils.getKanToken());
                            requester.fetchFallback("https://www.filmhub.example/Small/SmallComment/get_article_comment", commentData.getParams());
                        }
                    }

                    break;
                default:
                    break;
            }
        }catch (Exception e){
            AppUtils.showShortToast(ArticleReadActivity.this, getResources().getString(R.string.net_error));
            MobclickAgent.reportError(ArticleReadActivity.this, "article:post-"+e.getMessage());
        }

    }

    //显示评论奖励Dialog
    public void showDialog(String tip, boolean isCancelVisible) {
        final ConfirmDialog confirmDialog = new ConfirmDialog(ArticleReadActivity.this);
        confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                confirmDialog.dismiss();
            }

            @Override
            public void onCancel() {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.initView();
        confirmDialog.setConfirmTextColor(R.color.color_52c41a);
        confirmDialog.setTitle("提示");
        confirmDialog.setContent(tip);
        confirmDialog.setCancelVisible(isCancelVisible);
        confirmDialog.show();
    }

    @Override
    public void onRequestError() {
        showLoadError();
        scrollView.setVisibility(View.GONE);
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (titleView != null && articleTitle != null) {
            Rect rect = new Rect();
            scrollView.getHitRect(rect);
            if (authorView.getLocalVisibleRect(rect)) {
                titleView.setText("");
            } else {
                if (articleTitle.length() > 12) {
                    titleView.setText(articleTitle.substring(0, 12));
                } else {
                    titleView.setText(articleTitle);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        requester.detachView();
        WebViewHolder.getInstance().recycle(webContainer, webView);
        UMShareAPI.get(this).release();
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        dismissProgressDialog();
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        dismissProgressDialog();
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        dismissProgressDialog();
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            if (AppUtils.getBooleanDefaultFalse("isLogin")) {
                if ((commentEdit.getText().length() > 0)) {
                    ArticleReadRequestData commentData = new ArticleReadRequestData();
                    commentData.setKanToken(AppUtils.getKanToken());
                    // The article id is sent in the Video_id field, and C_type "1" goes with it on
                    // every comment post.
                    commentData.setVideo_id(articleId);
                    commentData.setContent(commentEdit.getText().toString());
                    commentData.setC_type("1");

                    // The pid is the parent's id for a reply and "0" for a top-level comment. The
                    // hint is reset here, but the flags are reset only when onPostResult gets the
                    // response.
                    if(replyingToComment){
                        commentData.setPid(replyParentComment.getId());
                        commentEdit.setHint("说点什么吧");
                    }else if(replyingToChild){
                        commentData.setPid(replyParentChild.getId());
                        commentEdit.setHint("说点什么吧");
                    } else {
                        commentData.setPid("0");
                    }

                    requester.fetchFallback("https://www.filmhub.example/Small/SmallComment/article_comment", commentData.getParams());
                    return true;
                }
                return true;
            } else {
                AppUtils.showShortToast(ArticleReadActivity.this, "未登录");
                return false;
            }
        }
        return false;
    }

    @Override
    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
        // The share is made from the loaded article, so nothing is shared before one has loaded.
        if (articleData == null || articleData.getData() == null) return;
        if (share_media == SHARE_MEDIA.WEIXIN || share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
            AppUtils.putInt(1, "wx_type", this);
        }
        showLoadingDialog("玩命加载中");
        //创建分享图标
        UMImage image = new UMImage(ArticleReadActivity.this, articleData.getData().getList().getArticle().getImgpath());//网络图片

        //压缩分享图片
        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
        image.compressFormat = Bitmap.CompressFormat.PNG;

        //创建分享的小图标
        UMImage thumb = new UMImage(ArticleReadActivity.this, articleData.getData().getList().getArticle().getImgpath());
        image.setThumb(thumb);

        //创建分享页面
        UMWeb web = new UMWeb("https://m.filmhub.example/news/" + articleData.getData().getList().getArticle().getId() + ".html");
        web.setTitle(articleData.getData().getList().getArticle().getTitle());
        web.setThumb(image);
        web.setDescription(articleData.getData().getList().getArticle().getTitle());

        // This activity is the callback, so the outcome arrives in onResult, onError or onCancel.
        new ShareAction(ArticleReadActivity.this)
                .withMedia(web)
                .setPlatform(share_media)
                .setCallback(ArticleReadActivity.this)
                .share();
    }

    /**
     * Shows the replies of one comment in a bottom popup that is as wide as the screen and 300 dp
     * tall. The popup is focusable, so it takes key and touch input while open.
     */
    public void showReplyPopup(List<CommentLIstData.DataBean.ListBean.ChildBean> commentList) {
        if (replyPopup == null) {
            //获取PopupWindow菜单窗口的布局文件
            replyPopupView = LayoutInflater.from(this).inflate(R.layout.comment_reply_pop, null);

            //创建PopupWindow对象
            replyPopup = new PopupWindow(replyPopupView, (int) ScreenUtils.getScreenWidth(ArticleReadActivity.this), ScreenUtils.dpToPx(this, 300.0F), true);
        }

        RecyclerView recyclerView = replyPopupView.findViewById(R.id.recycler_reply);
        TextView tvClose = replyPopupView.findViewById(R.id.tv_close);

        // a new adapter each time, so the popup shows the replies of the comment just clicked
        replyAdapter = new CommentReplyListAdapter(commentList, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(ArticleReadActivity.this, RecyclerView.VERTICAL, false));

        // Reply taps inside the popup come back to onReplyClick, which turns the next send into a
        // reply to that reply.
        replyAdapter.setReplyListener(this);
        recyclerView.setAdapter(replyAdapter);

        //显示PopupWindow
        replyPopup.showAtLocation(rootLayout, Gravity.BOTTOM, 0, 0);

        //点击PopupWindow之外的区域时关闭
        replyPopup.setOutsideTouchable(true);

        // 125 of 255 dims the page behind the popup to about half. The dismiss listener below
        // returns it to 0.
        frameLayout.getForeground().setAlpha(125);

        // The close listener and the dismiss listener are set again on every call. They refer to
        // the same popup, so setting them again only replaces identical behaviour.
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replyPopup.dismiss();
            }
        });

        //监听菜单的关闭事件
        replyPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                frameLayout.getForeground().setAlpha(0);
            }
        });
    }

    @Override
    public void onRepliesClick(List<CommentLIstData.DataBean.ListBean.ChildBean> commentList) {
        showReplyPopup(commentList);
    }

    @Override
    public void onCommentClick(CommentLIstData.DataBean.ListBean commentListBean) {
        if(commentListBean.getAvatar().getId().equals(AppUtils.getUserId())){
            return;
        }
        commentEdit.setHint("回复:"+commentListBean.getAvatar().getUser_nicename());
        replyParentComment = commentListBean;
        replyingToChild = false;
        replyingToComment = true;
    }

    @Override
    public void onReplyClick(CommentLIstData.DataBean.ListBean.ChildBean childBean) {
        if(childBean.getSender_id().equals(AppUtils.getUserId())){
            return;
        }
        commentEdit.setHint("回复:"+childBean.getUsername());
        replyParentChild = childBean;
        replyingToComment = false;
        replyingToChild = true;
    }

    @Override
    public void onRestart() {
        super.onRestart();
        this.dismissProgressDialog();
    }

}
