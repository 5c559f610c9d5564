package cn.prirenia.niupianwang.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.adapter.MessageListAdapter;
import cn.prirenia.niupianwang.requestdatamodel.BaseRequestData;
import cn.prirenia.niupianwang.requestdatamodel.MyMessageRequestData;
import cn.prirenia.niupianwang.resultdatamodel.LoginData;
import cn.prirenia.niupianwang.resultdatamodel.MyMesasgeData;
import cn.prirenia.niupianwang.resultdatamodel.RefreshConversationListEvent;

import app.lib.common.base.ItemAdapterBase;
import app.common.AppUtils;
import app.common.ScreenUtils;
import app.net.api.HttpApi;
import app.presenter.UploadPresenter;
import app.ui.widget.SwipeCallback;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 我的消息
 */
public class MyMessageActivity extends BaseActivity implements HttpApi.HttpBasicOps, ItemAdapterBase.ItemClickListener<ConversationInfo>, MessageListAdapter.OnConversationListener {
    @BindView(R.id.img_back)
    public ImageView imgBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.img_more)
    public ImageView imgMore;
    @BindView(R.id.rela_open)
    public RelativeLayout relaOpen;
    @BindView(R.id.img_tongzhi)
    public ImageView imgTongzhi;
    @BindView(R.id.tv_title_tongzhi)
    public TextView tvTitleTongzhi;
    @BindView(R.id.tv_conten_tongzhi)
    public TextView tvContenTongzhi;
    @BindView(R.id.tv_time_tongzhi)
    public TextView tvTimeTongzhi;
    @BindView(R.id.img_jinyin_tongzhi)
    public ImageView imgJinyinTongzhi;
    @BindView(R.id.cons_tongzhi)
    public ConstraintLayout consTongzhi;
    @BindView(R.id.img_comment)
    public ImageView imgComment;
    @BindView(R.id.tv_title_comment)
    public TextView tvTitleComment;
    @BindView(R.id.tv_conten_comment)
    public TextView tvContenComment;
    @BindView(R.id.tv_time_comment)
    public TextView tvTimeComment;
    @BindView(R.id.img_jinyin_comment)
    public ImageView imgJinyinComment;
    @BindView(R.id.cons_comment)
    public ConstraintLayout consComment;
    @BindView(R.id.recycler_message)
    public RecyclerView recyclerMessage;
    @BindView(R.id.red_view)
    public TextView redView;
    @BindView(R.id.red_view_num)
    public TextView redViewNum;
    @BindView(R.id.red_view_comment)
    public TextView redViewComment;
    @BindView(R.id.red_view_num_comment)
    public TextView redViewNumComment;

    public MessageListAdapter adapter;

    /**
     * Refreshed by updateNotificationState. Read when the "open notifications" row is clicked.
     */
    public boolean notificationsEnabled;//通知是否打开

    public UploadPresenter presenter;

    /**
     * The adapter is given this same list instance, so it must be changed in place and never
     * reassigned.
     */
    public List<ConversationInfo> conversations = new ArrayList<>();

    @Override
    public void initListener() {
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void initView() {
        imgMore.setVisibility(View.INVISIBLE);
        tvTitle.setText("消息通知");
    }

    public void loadConversations() {
        ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // Assumes the success payload is a ConversationProvider; any other type throws
                // ClassCastException here.
                ConversationProvider provider = (ConversationProvider) data;
                List<ConversationInfo> infos = provider.getDataSource();
                updateConversations(infos, true);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // On a load failure the list keeps whatever it showed before; the loading dialog
                // from initData closes and the user is told.
                Log.e("res", errMsg);
                dismissProgressDialog();
                AppUtils.showShortToast(MyMessageActivity.this, "网络错误");
            }
        });
    }

    /**
     * 登录IM
     */
    public void loginTim() {
        // Login data is stored as JSON. If it parses to nothing, the user is asked to log in again
        // and no IM login is tried; the loading dialog from initData closes.
        LoginData loginData = AppUtils.gson.fromJson(AppUtils.getStringPref("loginData"), LoginData.class);
        if (loginData == null) {
            dismissProgressDialog();
            AppUtils.showShortToast(this, "聊天无法登录，请退出后重新登录");
            return;
        }

        String sign = loginData.getData().getList().getIm_sign();
        // Logs in with the userid and im_sign taken from the stored login data.
        TUIKit.login(loginData.getData().getList().getUserid(), sign, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                Log.e("TUILOGIN", "success");
                // Writes auto_login=true to the private "userInfo" prefs with a synchronous commit
                // before loading conversations.
                SharedPreferences userInfo = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = userInfo.edit();
                editor.putBoolean("auto_login", true);
                editor.commit();
                loadConversations();
            }


            @Override
            public void onError(String module, int errCode, String errMsg) {
                Log.e("TUILOGIN", "fail");
                // No conversations can load: the loading dialog from initData closes and the user
                // is asked to log in again.
                dismissProgressDialog();
                AppUtils.showShortToast(MyMessageActivity.this, "聊天无法登录，请退出后重新登录");
            }
        });
    }


    /**
     * The banner is shown only while system notifications are off. This runs from initData and
     * onRestart, so coming back from settings updates it.
     */
    public void updateNotificationState() {
        // 获取系统通知是否打开
        notificationsEnabled = AppUtils.areNotificationsEnabled(this);
        //根据是否打开更新UI
        if (!notificationsEnabled) {
            relaOpen.setVisibility(View.VISIBLE);
        } else {
            relaOpen.setVisibility(View.GONE);
        }

    }


    /**
     * Delivered on the main thread. It reloads the whole list rather than a single entry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshConversationList(RefreshConversationListEvent event) {
        loadConversations();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册事件
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //解绑事件
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        //再次更新通知是否开启的状态
        updateNotificationState();
    }

    @Override
    public void initData() {
        // Read first and only used at the end, to choose between logging in and loading directly.
        int status = TIMManager.getInstance().getLoginStatus();
        updateNotificationState();
        presenter = new UploadPresenter();
        presenter.attachView(this);
        showLoadingDialog("加载中");
        BaseRequestData baseRequestData = new MyMessageRequestData();
        baseRequestData.setKanToken(AppUtils.getKanToken());
        // The response comes back in onRequestSuccess, matched by this exact URL string, so both copies
        // must change together.
        presenter.submit("https://www.site.example/Small/SmallComment/get_message", baseRequestData.getParams());
        adapter = new MessageListAdapter(conversations, this);
        adapter.setListener(this);
        recyclerMessage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerMessage.setAdapter(adapter);
        // Tapping the rightmost 60dp of a row whose hidden area is showing deletes that row. With
        // a 1080 px screen at density 3, that is x in roughly (900, 1080].
        recyclerMessage.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                try {
                    View view = rv.findChildViewUnder(e.getX(), e.getY());
                    // This position indexes conversations directly, so the adapter's order must
                    // match that list.
                    int position = rv.getChildLayoutPosition(view);
                    MessageListAdapter.ViewH holder = (MessageListAdapter.ViewH) rv.getChildViewHolder(view);
                    if (holder.llHide.getVisibility() == View.VISIBLE &&
                            e.getX() <= ScreenUtils.getScreenWidth(MyMessageActivity.this) &&
                            e.getX() > ScreenUtils.getScreenWidth(MyMessageActivity.this) - ScreenUtils.dip2px(MyMessageActivity.this, 60f) && !holder.isOpened()) {
                        // Marked opened first, so the same holder is not deleted twice by later
                        // touch events.
                        holder.setOpened(true);
                        onDelete(position, conversations.get(position));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Always false, so touches still reach the rows and the swipe helper.
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

            }
        });
        SwipeCallback swipeCallback = new SwipeCallback();
        ItemTouchHelper helper = new ItemTouchHelper(swipeCallback);
        helper.attachToRecyclerView(recyclerMessage);
        // The code logs in first only when getLoginStatus returns 3; for any other value it loads
        // conversations directly.
        if (status == 3) {
            loginTim();
        } else {
            loadConversations();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_message;
    }

    @OnClick({R.id.img_back, R.id.rela_open, R.id.cons_tongzhi, R.id.cons_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rela_open:
                // Opens this app's system details page, and only while notifications are off.
                if (!notificationsEnabled) {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivity(intent);
                }

                break;
            case R.id.cons_tongzhi:
                // Both badges are hidden before the list opens; the server counts are only
                // refreshed by the next get_message call.
                redViewNum.setVisibility(View.INVISIBLE);
                redView.setVisibility(View.INVISIBLE);
                startActivity(new Intent(this, NotificationActivity.class));
                break;
            case R.id.cons_comment:
                redViewNumComment.setVisibility(View.INVISIBLE);
                redViewComment.setVisibility(View.INVISIBLE);
                startActivity(new Intent(this, CommentAndReplyActivity.class));
                break;
        }
    }


    @Override
    public void onRequestSuccess(String headers, String url) {
        // The string passed in is parsed as the get_message response. Only code 200 changes the
        // UI.
        if ("https://www.site.example/Small/SmallComment/get_message".equals(url)) {
            try {
                MyMesasgeData myMesasgeData = AppUtils.gson.fromJson(headers, MyMesasgeData.class);
                if (myMesasgeData.getCode() == 200) {
                    // With unread > 0 the number badge is shown, and the dot stays hidden in both
                    // branches. The preview text is set either way.
                    if (myMesasgeData.getData().getList().getSystem_unread() > 0) {
                        redView.setVisibility(View.INVISIBLE);
                        redViewNum.setVisibility(View.VISIBLE);
                        redViewNum.setText(myMesasgeData.getData().getList().getSystem_unread() + "");
                        tvContenTongzhi.setText(myMesasgeData.getData().getList().getSystem_content());
                    } else {
                        redViewNum.setVisibility(View.INVISIBLE);
                        redView.setVisibility(View.INVISIBLE);
                        tvContenTongzhi.setText(myMesasgeData.getData().getList().getSystem_content());
                    }
                    if (myMesasgeData.getData().getList().getComment_unread() > 0) {
                        redViewComment.setVisibility(View.INVISIBLE);
                        redViewNumComment.setVisibility(View.VISIBLE);
                        redViewNumComment.setText(myMesasgeData.getData().getList().getComment_unread() + "");
                        tvContenComment.setText(myMesasgeData.getData().getList().getComment_content());
                    } else {
                        redViewNumComment.setVisibility(View.INVISIBLE);
                        redViewComment.setVisibility(View.INVISIBLE);
                        tvContenComment.setText(myMesasgeData.getData().getList().getComment_content());
                    }
                }

            } catch (Exception e) {
                AppUtils.showShortToast(this, getResources().getString(R.string.net_error));
                MobclickAgent.reportError(MyMessageActivity.this, "mymessage:" + e.getMessage());
            }
        }
    }


    /**
     * Refills the shared list in place. On the first pass the list is empty, so all of infos is
     * copied and the loop stops; for example, [a, b, c] becomes [a, b, c].
     */
    public void updateConversations(List<ConversationInfo> infos, boolean sort) {
        conversations.clear();
        for (int i = 0; i < infos.size(); i++) {
            ConversationInfo info = infos.get(i);
            if (conversations.size() == 0) {
                conversations.addAll(infos);
                break;
            } else {
                for (int j = 0; j < conversations.size(); j++) {
                    if (info.getConversationId().equals(conversations.get(j).getConversationId())) {
                        conversations.set(j, info);
                        break;
                    } else {
                        conversations.add(info);
                    }
                }
            }
        }
        if (sort) {
            // Newest last message first. When sort is true, every conversation needs a last
            // message, or this throws.
            Collections.sort(conversations, new Comparator<ConversationInfo>() {
                @Override
                public int compare(ConversationInfo o1, ConversationInfo o2) {
                    if (o1.getLastMessage().getMsgTime() > o2.getLastMessage().getMsgTime()) {
                        return -1;
                    } else if (o1.getLastMessage().getMsgTime() < o2.getLastMessage().getMsgTime()) {
                        return 1;
                    } else {
                        return 0;
                    }
                }
            });
        }
        // Closes the loading dialog opened in initData.
        dismissProgressDialog();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestError() {
        AppUtils.showShortToast(this, "网络错误");
    }

    @Override
    public void onItemClick(View view, ConversationInfo info, int position) {
        // Always opens a one-to-one (C2C) chat, using the conversation's id and title.
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(TIMConversationType.C2C);
        chatInfo.setId(info.getId());
        chatInfo.setChatName(info.getTitle());
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("chatinfo", chatInfo);
        intent.putExtra("needRefresh", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onDelete(int position, ConversationInfo info) {
        // Removes the conversation from the IM manager by position, then from the local list by
        // object.
        ConversationManagerKit.getInstance().deleteConversation(position, info);
        conversations.remove(info);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onMute(ConversationInfo info) {

    }
}
