/*
 * Shows a user's profile page: header details, a two-tab list of that user's videos and articles
 * with pull-to-refresh and paged loading, follow, share, and a contact popup that offers a phone
 * callback or a chat. initView builds the presenter. initData reads the login state, sends the
 * profile request and builds both adapters. initListener wires the adapters and the scroll and
 * refresh listeners. Every request goes through presenter.submit, and onRequestSuccess handles the
 * response by request URL; a successful profile response builds the tabs, and selecting the first
 * tab sends the first list request. Both tabs share one page counter and one listRequest, and one
 * overlay view shows the loading, empty and error states.
 */
package cn.prirenia.niupianwang.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.adapter.UserHostArticleListAdapter;
import cn.prirenia.niupianwang.adapter.UserHostListAdapter;
import cn.prirenia.niupianwang.requestdatamodel.BaseRequestData;
import cn.prirenia.niupianwang.requestdatamodel.UserHostPageRequestData;
import cn.prirenia.niupianwang.resultdatamodel.BaseMessageModel;
import cn.prirenia.niupianwang.resultdatamodel.ConcernData;
import cn.prirenia.niupianwang.resultdatamodel.LoginData;
import cn.prirenia.niupianwang.resultdatamodel.PhoneData;
import cn.prirenia.niupianwang.resultdatamodel.UserHostDetailData;
import cn.prirenia.niupianwang.resultdatamodel.DiscoveryLIstData;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import app.lib.common.base.ItemAdapterBase;
import app.net.api.HttpApi;
import app.presenter.UserHostPagePresenter;
import app.ui.widget.VideoController;
import app.common.AppUtils;
import app.common.ImageLoader;
import app.common.ScreenUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity registers itself wherever a listener is needed: tab selection, refresh and
 * load-more, the share board, share results, the adapter's play callback and the presenter's view.
 */
public class UserHostPageActivity extends BaseActivity implements
        TabLayout.OnTabSelectedListener,
        HttpApi.HttpBasicOps,
        OnRefreshListener,
        ShareBoardlistener,
        UMShareListener,
        UserHostListAdapter.PlayCallback, OnLoadMoreListener {

    public ImageView imgBack;
    public ImageView imgMore;

    public CircleImageView imgUser;

    public CircleImageView imgVip;

    public TextView tvUserCategory;

    public TextView tvUsername;

    public TextView tvIntroduction;

    public TextView tvVideoNum;

    public Button btnContact;

    public Button btnConcern;

    public TabLayout tabHost;

    public RecyclerView recyclerHost;

    public SmartRefreshLayout smartRefresh;

    public TextView tvExpand;
    public FrameLayout frameParent;

    public TabItem tabVideo;
    public TabItem tabArticle;

    /**
     * Created in initView and detached in onDestroy. initData and every click handler call submit
     * on it, so initView has to run before any of them.
     */
    public UserHostPagePresenter presenter;
    //视频数据
    public List<DiscoveryLIstData.DataBean.ListBean> videoList = new ArrayList<>();
    /**
     * Built in initData over videoList. onRequestSuccess adds pages to videoList and then calls
     * notifyDataSetChanged on this adapter.
     */
    public UserHostListAdapter videoAdapter;

    //文章数据
    public List<DiscoveryLIstData.DataBean.ListBean> articleList = new ArrayList<>();
    /**
     * Built in initData over articleList, but only set on recyclerHost when the second tab is
     * selected.
     */
    public UserHostArticleListAdapter articleAdapter;
    /**
     * Passed to videoAdapter in initData as its player.
     */
    public VideoController videoController;
    /**
     * Holds the last parsed profile response. The header, tab titles, share content and chat name
     * are all read from it, and the share and chat paths first check that it exists with code 200.
     */
    public UserHostDetailData userDetail;

    /**
     * Taken from the "userid" intent extra in initData. It names the profile owner in the profile,
     * list, follow and phone requests, in the self check and as the chat target.
     */
    public String userId = "";
    /**
     * Reused for every list request. setC picks the list ("0" for videos, "1" for articles, as the
     * tab, refresh and load-more handlers set it) and setPage the page number as a string.
     */
    public UserHostPageRequestData listRequest = new UserHostPageRequestData();
    /**
     * Parsed from the stored "loginData" preference only when the "isLogin" flag is set, and null
     * otherwise. While it is null, btn_contact always opens the popup and loginChat stops with a
     * toast.
     */
    public LoginData loginData;
    public boolean isSelf;
    //是否为首次返回数据
    public boolean firstLoad = true;
    /**
     * Built on the first showContactPopup call and reused after that. A successful phone response
     * dismisses it.
     */
    public PopupWindow contactPopup;
    public View contactPopupView;
    public String[] callPermissions = {Manifest.permission.CALL_PHONE};
    /**
     * Filled from the phone response just before checkCallPermission dials it.
     */
    public String phoneNumber = "";
    //是否可以上拉加载视频更多
    public boolean hasMoreVideo = true;
    //是否可以上拉加载文章更多
    public boolean hasMoreArticle = true;
    /**
     * Shared by both tabs. Tab selection and refresh reset it to 1, load-more adds one before
     * sending, and a failed load-more takes one back. For example, with page 2 loaded a pull sends
     * page 3; if that fails, page is 2 again and the next pull asks for 3 once more.
     * onRequestSuccess clears the current list only while page is 1.
     */
    public int page = 1;
    //加载、空数据和加载失败的覆盖层
    public View loadLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_host_page;
    }

    @Override
    public void initListener() {
        // initTabs adds the first tab as selected. Through this listener that selection sends the
        // first list request, so the listener must be in place before the profile response
        // arrives.
        tabHost.addOnTabSelectedListener(this);
        //滚动时暂停Glide加载，停止滚动后恢复
        recyclerHost.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(UserHostPageActivity.this).resumeRequests();
                } else {
                    Glide.with(UserHostPageActivity.this).pauseRequests();
                }
            }
        });
        // Both gestures are handled by this activity's onRefresh and onLoadMore, which look at the
        // selected tab to pick the list.
        smartRefresh.setOnRefreshListener(this);
        smartRefresh.setOnLoadMoreListener(this);

        // videoAdapter and articleAdapter are only created in initData, so initData has to run
        // before initListener or these calls have no adapter.
        videoAdapter.setOnItemClickListener(new ItemAdapterBase.ItemClickListener<DiscoveryLIstData.DataBean.ListBean>() {
            @Override
            public void onItemClick(View view, DiscoveryLIstData.DataBean.ListBean model, int position) {
                // Resets the list's playing item before VideoPlayActivity opens with the clicked
                // item's id.
                if (videoAdapter != null) {
                    videoAdapter.resetPlayingItem();
                }
                //统计视频播放
                UserHostPageRequestData data = new UserHostPageRequestData();
                // The hit report gets its own request object, so listRequest keeps its user, list
                // and page values.
                data.setId(model.getId());
                presenter.submit("https://api.example/Api/Index/ajaxhits", data.getParams());
                Intent intent = new Intent(UserHostPageActivity.this, VideoPlayActivity.class);
                intent.putExtra("id", model.getId());
                startActivity(intent);
            }
        });
        articleAdapter.setOnItemClickListener(new ItemAdapterBase.ItemClickListener<DiscoveryLIstData.DataBean.ListBean>() {
            @Override
            public void onItemClick(View view, DiscoveryLIstData.DataBean.ListBean model, int position) {

                // Sends an article hit with only the article id, then opens ArticleReadActivity
                // with the same id.
                UserHostPageRequestData data = new UserHostPageRequestData();
                data.setId(model.getId());
                presenter.submit("https://api.example/Api/Index/ajaxarticlehits", data.getParams());
                Intent intent = new Intent(UserHostPageActivity.this, ArticleReadActivity.class);
                intent.putExtra("id", model.getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initView() {
        // Has to come first, because every later step here, starting with the share icon and the
        // refresh header, uses the fields it fills.
        findViews();
        imgMore.setImageResource(R.mipmap.icon_fenxiang);

        presenter = new UserHostPagePresenter();
        presenter.attachView(this);
        videoController = new VideoController(this);
        // The classic header and footer give both the pull-down and the pull-up gesture a visible
        // state, and load-more is switched on here.
        if (smartRefresh != null) {
            smartRefresh.setRefreshHeader(new ClassicsHeader(this));
            smartRefresh.setEnableLoadMore(true);
            smartRefresh.setRefreshFooter(new ClassicsFooter(this));
        }

    }

    /**
     * 数据请求失败
     */
    @Override
    public void showLoadError() {

        // Each overlay method acts only on a matching visibility, so calling it again while the
        // overlay is already shown doesn't overwrite the texts; the error also replaces the
        // loading spinner that initData shows.
        loadLayout = findViewById(R.id.rela_load_error);
        if (loadLayout != null && (loadLayout.getVisibility() == View.GONE || findViewById(R.id.progress_bar).getVisibility() == View.VISIBLE)) {

            loadLayout.setVisibility(View.VISIBLE);
            findViewById(R.id.img).setVisibility(View.VISIBLE);
            findViewById(R.id.progress_bar).setVisibility(View.INVISIBLE);
            ((TextView) findViewById(R.id.tv_title_load)).setText("加载失败");
        }
    }

    /**
     * 加载中
     */
    @Override
    public void showLoading() {
        // Does nothing unless the overlay is GONE. It hides the image and content text and shows
        // the spinner with a loading title, and showLoadError later swaps that spinner for the
        // error image.
        loadLayout = findViewById(R.id.rela_load_error);
        if (loadLayout != null && loadLayout.getVisibility() == View.GONE) {
            loadLayout.setVisibility(View.VISIBLE);
            TextView tv = findViewById(R.id.tv_title_load);
            TextView content = findViewById(R.id.tv_content_load);
            content.setVisibility(View.INVISIBLE);
            tv.setText("Loading...");
            findViewById(R.id.img).setVisibility(View.INVISIBLE);
            findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
        }
    }

    /**
     * 暂无数据
     */
    @Override
    public void showEmpty() {
        // Like showLoading, it leaves an overlay that is already visible as it is.
        // onRequestSuccess calls it only for a first page with no items or with a code other than
        // 200.
        loadLayout = findViewById(R.id.rela_load_error);
        if (loadLayout != null && loadLayout.getVisibility() == View.GONE) {
            loadLayout.setVisibility(View.VISIBLE);
            ImageView img = findViewById(R.id.img);
            TextView tv = findViewById(R.id.tv_title_load);
            img.setVisibility(View.VISIBLE);
            img.setImageResource(R.mipmap.img_zanwushuju);
            tv.setText("暂未上传相关作品");
            findViewById(R.id.tv_content_load).setVisibility(View.INVISIBLE);
            findViewById(R.id.progress_bar).setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void hideLoadError() {
        // Only hides the overlay. Unlike hideEmpty it leaves the title and content view as the
        // last show method set them.
        loadLayout = findViewById(R.id.rela_load_error);
        if (loadLayout != null && loadLayout.getVisibility() == View.VISIBLE) {
            loadLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideEmpty() {
        loadLayout = findViewById(R.id.rela_load_error);
        if (loadLayout != null && loadLayout.getVisibility() == View.VISIBLE) {
            TextView tv = findViewById(R.id.tv_title_load);
            TextView content = findViewById(R.id.tv_content_load);
            content.setVisibility(View.VISIBLE);
            tv.setText("暂无数据");
            loadLayout.setVisibility(View.GONE);

        }
    }


    @Override
    public void initData() {


        userId = getIntent().getStringExtra("userid");
        // Compares the profile owner with the stored login user id. A match turns the contact
        // button into the profile-edit entry and hides the follow button. Without a login neither
        // branch runs, so both buttons keep their layout state and isSelf stays false.
        if (AppUtils.getBooleanDefaultFalse("isLogin")) {
            loginData = AppUtils.gson.fromJson(AppUtils.getStringPref("loginData"), LoginData.class);
            if (loginData == null || !userId.equals(loginData.getData().getList().getUserid())) {
                isSelf = false;
                btnContact.setText("联系ta");
            } else {
                isSelf = true;
                btnContact.setText("编辑资料");
                btnConcern.setVisibility(View.GONE);
            }
        }
        // The overlay covers the page from here until the first successful response hides it
        // through hideEmpty.
        showLoading();
        // The profile request sends the owner's id together with the stored token.
        UserHostPageRequestData data = new UserHostPageRequestData();
        data.setUserid(userId);
        data.setKanToken(AppUtils.getKanToken());
        presenter.submit("https://api.example/Client/Index/get_userinfo", data.getParams());

        // Preset for the first video page. The request itself is sent by onTabSelected once
        // initTabs selects the first tab.
        listRequest.setUserid(userId);
        listRequest.setC("0");
        listRequest.setPage("1");


        videoAdapter = new UserHostListAdapter(videoList, this);
        videoAdapter.setPlayCallback(this);
        videoAdapter.setPlayer(videoController);
        videoAdapter.setMode(0);
        // The video adapter is shown first, matching tab 0, which initTabs selects.
        recyclerHost.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerHost.setAdapter(videoAdapter);

        articleAdapter = new UserHostArticleListAdapter(articleList, this);
    }

    @Override
    public void onRequestSuccess(String response, String tag) {

        // Only the first successful response of any tag calls hideEmpty. It puts back the
        // title text and content view that showLoading changed, so later showEmpty or
        // showLoadError calls start from the default overlay.
        if (firstLoad) {
            hideEmpty();
            firstLoad = false;
        }
        // The refresh state tells which gesture this response ends. Responses that arrive with no
        // gesture in progress, such as the profile, hits and the first tab load, leave the layout
        // alone.
        if (smartRefresh != null) {
            if (smartRefresh.getState() == RefreshState.Refreshing) {
                smartRefresh.finishRefresh();
            } else if (smartRefresh.getState() == RefreshState.Loading) {
                smartRefresh.finishLoadMore();
            }
        }
        // The tag is the same URL string passed to presenter.submit, so each case label must
        // match its request URL exactly. A response whose URL has no case, such as the hit
        // counters, only gets the refresh and load-more handling above.
        switch (tag) {
            case "https://api.example/Client/Index/get_userinfo":
                try {
                    // If parsing fails, userDetail keeps its earlier value, which is null until a
                    // profile has loaded, so the null check below ends the handling.
                    userDetail = AppUtils.gson.fromJson(response, UserHostDetailData.class);
                } catch (Exception e) {
                    AppUtils.showToast(this, this.getResources().getString(R.string.net_error));
                    MobclickAgent.reportError(this, e.getMessage());
                }

                if (userDetail == null) {
                    AppUtils.showToast(this, "网络错误");
                    return;
                }

                // Only code 200 fills the header and builds the tabs. With any other code no tab
                // is ever selected, so no list request is sent.
                if (userDetail.getCode() == 200) {
                    //基本信息修改
                    tvUsername.setText(userDetail.getData().getList().getUser_nicename());
                    tvUserCategory.setText(userDetail.getData().getList().getProvince() + " | " + userDetail.getData().getList().getProfessionname());
                    tvIntroduction.setText(userDetail.getData().getList().getContent());
                    // initTabs selects the first tab, which through onTabSelected sends the first
                    // video list request.
                    initTabs();
                    tvVideoNum.setText(userDetail.getData().getList().getVideo_num());


                    ImageLoader.loadImage(this, userDetail.getData().getList().getAvatar(), imgUser);

                    // Only a rank id equal to "3" shows imgVip. INVISIBLE keeps the badge's space
                    // in the layout either way.
                    if ("3".equals(userDetail.getData().getList().getKqy_rank_id())) {
                        imgVip.setVisibility(View.VISIBLE);
                    } else {
                        imgVip.setVisibility(View.INVISIBLE);
                    }

                    // is_g equal to 1 shows the unselected "+关注" state, and any other value shows
                    // the selected "已关注" state.
                    if (userDetail.getData().getList().getIs_g() == 1) {
                        btnConcern.setSelected(false);
                        btnConcern.setText("+关注");
                    } else {
                        btnConcern.setSelected(true);
                        btnConcern.setText("已关注");
                    }
                }
                break;
            case "https://api.example/Client/Index/get_user_video":
                try {
                    // Both lists use the same URL and tag, so which list a response fills depends
                    // on the tab selected when the response arrives.
                    if (tabHost.getSelectedTabPosition() == 0) {
                        DiscoveryLIstData videoListData = AppUtils.gson.fromJson(response, DiscoveryLIstData.class);
                        // A page counts only with code 200 and at least one item. Otherwise only
                        // page 1 shows the empty overlay, and later pages leave the list as it
                        // was.
                        if (videoListData.getCode() == 200 && videoListData.getData().getList().size() > 0) {
                            hideLoadError();
                            // Page 1, after a refresh or tab switch, replaces the list; later
                            // pages are appended to it.
                            if (page == 1) {
                                videoList.clear();
                            }
                            if (videoListData.getData().getList() == null) {

                                return;
                            }
                            // has equal to 2 marks the last page. onLoadMore then stops at once
                            // with a toast, and only onRefresh sets the flag back to true;
                            // switching tabs does not.
                            if (videoListData.getData().getHas() == 2) {
                                hasMoreVideo = false;
                            }
                            videoList.addAll(videoListData.getData().getList());
                            videoAdapter.notifyDataSetChanged();
                        } else if (page == 1) {
                            showEmpty();
                        }
                    } else {
                        DiscoveryLIstData articleListData = AppUtils.gson.fromJson(response, DiscoveryLIstData.class);
                        if (articleListData.getCode() == 200 && articleListData.getData().getList().size() > 0) {
                            hideLoadError();
                            if (page == 1) {
                                articleList.clear();
                            }
                            if (articleListData.getData().getList() == null) {
                                return;
                            }
                            if (articleListData.getData().getHas() == 2) {
                                hasMoreArticle = false;
                            }
                            articleList.addAll(articleListData.getData().getList());
                            articleAdapter.notifyDataSetChanged();
                        } else if (page == 1) {
                            showEmpty();
                        }
                    }

                } catch (Exception e) {
                    AppUtils.showToast(this, getResources().getString(R.string.net_error));
                    MobclickAgent.reportError(this, "GET_USER_VIDEO" + e.getMessage());
                }
                break;
            case "https://api.example/Client/Index/concern":
                try {
                    // The button follows the server message rather than its own state: a message
                    // containing "取消" shows the unfollowed state, and any other message shows
                    // followed. The message is then shown as a toast.
                    ConcernData concernData = AppUtils.gson.fromJson(response, ConcernData.class);
                    if (concernData.getCode() == 200) {
                        if (concernData.getData().getList().getMsg().contains("取消")) {
                            btnConcern.setSelected(false);
                            btnConcern.setText("+关注");
                        } else {
                            btnConcern.setSelected(true);
                            btnConcern.setText("已关注");
                        }
                        AppUtils.showToast(this, concernData.getData().getList().getMsg());
                    } else {
                        AppUtils.showToast(this, "操作失败");
                    }
                } catch (Exception e) {
                    AppUtils.showToast(this, "操作失败");
                }
                break;
            case "https://api.example/Client/Index/middleNumber":
                try {
                    PhoneData phoneData = AppUtils.gson.fromJson(response, PhoneData.class);

                    // On code 200 the number is stored and dialed, or permission is asked for
                    // first, and the popup closes. Other codes do nothing. On a parse failure the
                    // same response is read as BaseMessageModel for its error text.
                    if (phoneData.getCode() == 200) {
                        phoneNumber = phoneData.getData().getList().getPhone();
                        checkCallPermission();
                        contactPopup.dismiss();
                    }
                } catch (Exception e) {
                    AppUtils.showToast(this, AppUtils.gson.fromJson(response, BaseMessageModel.class).getError());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestError() {
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            // a failed load-more gives its page back, so the next pull asks for it again
            if (smartRefresh.getState() == RefreshState.Loading) {
                smartRefresh.finishLoadMore();
                page--;
            }
        }
        // Every failed request, hit reports included, shows the error overlay over the list.
        showLoadError();
    }

    /**
     * The five ids listed are handled below by view id.
     */
    @OnClick({R.id.btn_contact,  R.id.btn_concern, R.id.img_back, R.id.img_more, R.id.tv_expand})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_contact:
                // A tap is dropped when AppUtils.isFastClick reports true.
                if (AppUtils.isFastClick()) {
                    return;
                }
                // The same self check as initData, made again at click time. The owner goes to
                // UserInfoActivity and anyone else gets the contact popup.
                if (loginData != null && userId.equals(loginData.getData().getList().getUserid())) {
                    startActivity(new Intent(this, UserInfoActivity.class));
                } else {
                    showContactPopup();
                }
                break;
            case R.id.btn_concern:
                if (AppUtils.isFastClick()) {
                    return;
                }
                // Sends the token, the owner as uid and id "1". The button only changes when the
                // response arrives in onRequestSuccess.
                UserHostPageRequestData data = new UserHostPageRequestData();
                data.setKanToken(AppUtils.getKanToken());
                data.setUid(userId);
                data.setId("1");
                presenter.submit("https://api.example/Client/Index/concern", data.getParams());
                break;
            case R.id.img_more:

                // The board offers two platforms, and the one the user picks arrives in onclick.
                new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setShareboardclickCallback(this)
                        .open();
                break;

            case R.id.img_back:
                finish();
                break;
            case R.id.tv_expand:
                // The label decides the direction: while it reads "展开" a tap expands, and
                // otherwise it collapses.
                if ("展开".equals(tvExpand.getText().toString())) {
                    toggleIntroduction(1);
                } else {
                    toggleIntroduction(0);
                }
                break;
            default:
                break;
        }

    }


    /**
     * Measures the text with the TextView's own paint at its text size and compares the
     * whole-pixel width with the screen width minus 35 dp. For example, on a 1080-pixel screen
     * where 35 dp gives 105 pixels, the limit is 975, so text measuring 976 pixels or more
     * overflows. A null view or null text returns false.
     */
    public boolean isTextOverflow(TextView tv, String text) {
        if (tv != null && text != null) {
            // 得到TextView的Paint
            TextPaint paint = tv.getPaint();
            // 设置textSize
            paint.setTextSize(tv.getTextSize());
            // 得到使用该Paint画上述Text的时候的长度
            if ((int) paint.measureText(text) > (int) ScreenUtils.getScreenWidth(UserHostPageActivity.this) - ScreenUtils.dp2px(UserHostPageActivity.this, 35)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Mode 0 clamps the introduction to 20 dp and labels the toggle "展开"; any other mode wraps the
     * content and labels it "收起". Setting the params again makes the layout run again.
     */
    public void toggleIntroduction(int mode) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) tvIntroduction.getLayoutParams();
        if (mode == 0) {
            params.height = ScreenUtils.dp2px(UserHostPageActivity.this, 20);
            tvExpand.setText("展开");
        } else {
            params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            tvExpand.setText("收起");
        }
        tvIntroduction.setLayoutParams(params);
    }

    /**
     * Each title is the fixed word followed by the count from the profile, for example "视频" plus
     * v_num "12" gives "视频12".
     */
    public void initTabs() {
        //设置标签标题
        String[] tabTitles = {"视频" + userDetail.getData().getList().getV_num(), "文章" + userDetail.getData().getList().getA_num()};
        for (int i = 0; i < 2; i++) {
            TabLayout.Tab tab = tabHost.newTab();
            View view = LayoutInflater.from(this).inflate(R.layout.host_tablayout, tabHost, false);
            TextView tv = view.findViewById(R.id.text);
            tv.setText(tabTitles[i]);
            tab.setCustomView(view);
            // The first tab is added at index 0 as selected, which fires onTabSelected and loads
            // videos. The second tab is added unselected.
            if (i == 0) {
                tabHost.addTab(tab, 0, true);
            } else {
                tabHost.addTab(tab);
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {

        //上拉加载更多
        if (tabHost.getSelectedTabPosition() == 0) {
            // With no more pages the gesture ends at once with a toast, and page stays unchanged.
            if (!hasMoreVideo) {
                smartRefresh.finishLoadMore();
                AppUtils.showToast(this, "没有更多了");
                return;
            }
            // page goes up before sending, for example from 1 to 2. onRequestError takes it back
            // if the request fails.
            page++;
            listRequest.setC("0");
            listRequest.setPage("" + page);
            presenter.submit("https://api.example/Client/Index/get_user_video", listRequest.getParams());

        } else {
            if (!hasMoreArticle) {
                smartRefresh.finishLoadMore();
                AppUtils.showToast(this, "没有更多了");
                return;
            }
            page++;
            listRequest.setC("1");
            listRequest.setPage("" + page);
            presenter.submit("https://api.example/Client/Index/get_user_video", listRequest.getParams());
        }

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        //下拉刷新，从第一页重新加载
        page = 1;
        listRequest.setPage("" + page);
        if (tabHost.getSelectedTabPosition() == 0) {
            hasMoreVideo = true;
            listRequest.setC("0");
            presenter.submit("https://api.example/Client/Index/get_user_video", listRequest.getParams());

        } else {
            hasMoreArticle = true;
            listRequest.setC("1");
            presenter.submit("https://api.example/Client/Index/get_user_video", listRequest.getParams());
        }
    }

    //播放回调
    @Override
    public void requestPlay(String id) {
        // Called through the adapter's PlayCallback. It reports a hit with only the item id, in
        // the same way as a video item click.
        BaseRequestData data = new UserHostPageRequestData();
        data.setId(id);
        presenter.submit("https://api.example/Api/Index/ajaxhits", data.getParams());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // The custom view comes from initTabs. Unselecting a tab hides its underline and turns its
        // text black.
        View v = tab.getCustomView();
        TextView tv = v.findViewById(R.id.text);
        View underline = v.findViewById(R.id.underline_view);
        underline.setVisibility(View.INVISIBLE);
        tv.setTextColor(getResources().getColor(R.color.black));
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // page is shared, so leaving videos at page 3 still starts articles at page 1. The hasMore
        // flags are not reset here.
        page = 1;
        View v = tab.getCustomView();
        TextView tv = v.findViewById(R.id.text);
        View underline = v.findViewById(R.id.underline_view);
        underline.setVisibility(View.VISIBLE);
        tv.setTextColor(getResources().getColor(R.color.color_fea406));
        if (tab.getPosition() == 0) {
            // The lists keep their items across switches, so earlier items show until the page 1
            // response replaces them.
            recyclerHost.setAdapter(videoAdapter);
            listRequest.setC("0");
            listRequest.setPage("" + page);
            presenter.submit("https://api.example/Client/Index/get_user_video", listRequest.getParams());
        } else {
            // Resets the video list's playing item before the video adapter is swapped out.
            if (videoAdapter != null) {
                videoAdapter.resetPlayingItem();
            }
            recyclerHost.setAdapter(articleAdapter);
            listRequest.setC("1");
            listRequest.setPage("" + page);
            presenter.submit("https://api.example/Client/Index/get_user_video", listRequest.getParams());
        }
    }

    public void checkCallPermission() {
        // Denied permissions are requested with code 88, which onRequestPermissionsResult waits
        // for. With none denied, phoneNumber is dialed at once.
        if (AppUtils.getDeniedPermissions(callPermissions, this).size() > 0) {
            AppUtils.requestPermissions(AppUtils.getDeniedPermissions(callPermissions, this), this, 88);
        } else {
            AppUtils.callPhone(this, phoneNumber);
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        if (videoAdapter != null){
            videoAdapter.resetPlayingItem();
        }
        // Releases the share library's hold on this activity after the presenter is detached.
        UMShareAPI.get(this).release();
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        // Closes the dialog that onclick opened, as onError and onResult also do.
        dismissProgressDialog();
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        dismissProgressDialog();
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        dismissProgressDialog();
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
        // the share is made of the profile, so it waits for a loaded one
        if (userDetail == null || userDetail.getCode() != 200) {
            AppUtils.showToast(this, getResources().getString(R.string.net_error));
            return;
        }
        if (share_media == SHARE_MEDIA.WEIXIN || share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
            // Only the two platforms on the board store 1 under "wx_type" before the share starts.
            AppUtils.putInt(1, "wx_type", this);
        }
        // The share callbacks close this dialog, and so does onRestart.
        showLoadingDialog("玩命加载中");
        // The avatar URL gives both the image and its thumb, scaled and compressed as PNG.
        UMImage image = new UMImage(this, userDetail.getData().getList().getAvatar());
        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
        image.compressFormat = Bitmap.CompressFormat.PNG;//PNG格式
        image.setThumb(new UMImage(this, userDetail.getData().getList().getAvatar()));
        // The link is the fixed share base followed by the profile's website field, titled with
        // the nickname and described by the introduction.
        UMWeb web = new UMWeb("http://m.share.example/" + userDetail.getData().getList().getWebsite());
        web.setTitle(userDetail.getData().getList().getUser_nicename());//标题
        web.setThumb(image);  //缩略图
        web.setDescription(userDetail.getData().getList().getContent());//描述

        new ShareAction(this)
                .withMedia(web)
                .setPlatform(share_media)//传入平台
                .setCallback(this)//回调监听器
                .share();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 88 is the request code that checkCallPermission sends.
        if (requestCode == 88) {
            // Any denial stops with a toast. When all are granted, checkCallPermission runs again,
            // finds nothing denied and dials. An empty grantResults also gets past the loop, and
            // then checkCallPermission asks again if the permission is still denied.
            for (int i : grantResults) {
                if (i == PackageManager.PERMISSION_DENIED) {
                    AppUtils.showToast(this, "权限未授予");
                    return;
                }
            }
            checkCallPermission();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Also closes the share dialog when the activity comes back to the front.
        dismissProgressDialog();
    }

    /**
     * Builds the popup once, full screen width, 200 dp high and focusable. The listeners are
     * attached again on every call to the same views, so each one replaces the last.
     */
    public void showContactPopup() {

        if (contactPopup == null) {
            contactPopupView = LayoutInflater.from(this).inflate(R.layout.choose_contact_pop, null);

            contactPopup = new PopupWindow(contactPopupView, (int) ScreenUtils.getScreenWidth(this), ScreenUtils.dp2px(this, 200), true);
        }

        final TextView phoneOption = contactPopupView.findViewById(R.id.tv_male);
        final TextView chatOption = contactPopupView.findViewById(R.id.tv_female);
        TextView close = contactPopupView.findViewById(R.id.tv_close);
        Button send = contactPopupView.findViewById(R.id.btn_send);
        final EditText phone = contactPopupView.findViewById(R.id.et_phone);
        final LinearLayout phoneLayout = contactPopupView.findViewById(R.id.ll_phone);

        phoneOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone option only shows the number row; sending happens through the send
                // button.
                if (phoneLayout.getVisibility() == View.INVISIBLE) {
                    phoneLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        chatOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoAdapter != null) {
                    videoAdapter.resetPlayingItem();
                }
                if (phoneLayout.getVisibility() == View.VISIBLE) {
                    phoneLayout.setVisibility(View.INVISIBLE);
                }
                // At login status 3 the chat login runs first, and loginChat opens the chat on
                // success. Any other status opens the chat directly. Both paths finish this
                // activity, and both name the chat from the loaded profile.
                if (userDetail == null || userDetail.getCode() != 200) {
                    AppUtils.showToast(UserHostPageActivity.this, getResources().getString(R.string.net_error));
                    return;
                }
                if (TIMManager.getInstance().getLoginStatus() == 3) {
                    AppUtils.showToast(UserHostPageActivity.this, "聊天未登录");
                    loginChat();
                } else {
                    ChatInfo chatInfo = new ChatInfo();
                    chatInfo.setType(TIMConversationType.C2C);
                    chatInfo.setId(userId);
                    chatInfo.setChatName(userDetail.getData().getList().getUser_nicename());
                    Intent intent = new Intent(UserHostPageActivity.this, ChatActivity.class);
                    intent.putExtra("chatinfo", chatInfo);
                    intent.putExtra("userid", userId);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    contactPopup.dismiss();
                    finish();
                }
            }
        });


        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number must be exactly 11 characters; nothing else about it is checked here.
                // The request sends it with the owner as uid, and the response handler dials the
                // number it gets back.
                if (phone.getText().toString().length() != 11) {
                    AppUtils.showToast(UserHostPageActivity.this, "手机号不正确");
                    return;
                }
                UserHostPageRequestData data = new UserHostPageRequestData();
                data.setPhone(phone.getText().toString());
                data.setUid(userId);
                presenter.submit("https://api.example/Client/Index/middleNumber", data.getParams());
            }
        });

        // Shows the popup only if it is not already showing, then dims the page foreground to 125
        // of 255. The dismiss listener below sets it back to 0.
        if (!contactPopup.isShowing()) {
            contactPopup.showAtLocation(frameParent, Gravity.BOTTOM, 0, 0);
        }
        contactPopup.setOutsideTouchable(true);
        frameParent.getForeground().setAlpha(125);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contactPopup.dismiss();
            }
        });

        contactPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                frameParent.getForeground().setAlpha(0);
            }
        });

    }

    public void findViews() {
        frameParent = findViewById(R.id.frame_parent);
        // frame_parent needs a foreground drawable in the layout. It starts fully transparent so
        // the page is only dimmed while the popup is open.
        frameParent.getForeground().setAlpha(0);
        imgBack = findViewById(R.id.img_back);
        imgMore = findViewById(R.id.img_more);
        imgUser = findViewById(R.id.img_user);
        imgVip = findViewById(R.id.img_vip);
        tvUsername = findViewById(R.id.tv_username);
        tvUserCategory = findViewById(R.id.tv_user_category);
        tvIntroduction = findViewById(R.id.tv_user_introduction);
        tvExpand = findViewById(R.id.tv_expand);
        tvVideoNum = findViewById(R.id.tv_num);
        btnContact = findViewById(R.id.btn_contact);
        btnConcern = findViewById(R.id.btn_concern);
        tabHost = findViewById(R.id.tab_host);
        recyclerHost = findViewById(R.id.recycler_host);
        smartRefresh = findViewById(R.id.smart);
        tabVideo = findViewById(R.id.tab_video);
        tabArticle = findViewById(R.id.tab_article);
    }

    /**
     * Needs the stored login and logs into chat with its user id and im sign. On success it opens
     * the chat with the profile owner and finishes this activity; on failure it shows a toast and
     * the page stays. userDetail is read in onSuccess, which the caller has already checked.
     */
    public void loginChat() {
        if (loginData == null) {
            AppUtils.showToast(this, "聊天无法登录，请退出登录后重新登录");
            return;
        }
        String userSig = loginData.getData().getList().getIm_sign();
        TUIKit.login(loginData.getData().getList().getUserid(), userSig, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(TIMConversationType.C2C);
                chatInfo.setId(userId);
                chatInfo.setChatName(userDetail.getData().getList().getUser_nicename());
                Intent intent = new Intent(UserHostPageActivity.this, ChatActivity.class);
                intent.putExtra("chatinfo", chatInfo);
                intent.putExtra("userid", userId);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                AppUtils.showToast(UserHostPageActivity.this, "聊天登录失败");
            }
        });
    }



}
