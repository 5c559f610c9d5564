/*
 * Shows the comment and reply notices for the current token in a pull-to-refresh list and lets the
 * user answer one of them in an input panel. initData creates the presenter and adapter, fetches
 * page 1 of 20 notices and separately submits a mark-as-read request. Fetch results arrive in
 * onRequestSuccess, which tells notice lists from reply results by URL and moves UI work onto the
 * main thread. Choosing reply on a row stores it and dims the frame. Sending posts a reply built
 * from that row and, on success, closes the panel and fetches the list again.
 */
package cn.prirenia.niupianwang.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.net.api.HttpApi;
import app.presenter.CommentAndReplyPresenter;
import app.common.AppUtils;

import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.adapter.CommentReplyAdapter;
import cn.prirenia.niupianwang.requestdatamodel.BaseRequestData;
import cn.prirenia.niupianwang.resultdatamodel.AddCommentData;
import cn.prirenia.niupianwang.resultdatamodel.ComentAndReplyRequestData;
import cn.prirenia.niupianwang.resultdatamodel.CommentReplyData;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class CommentAndReplyActivity extends BaseActivity implements HttpApi.HttpBasicOps
        , CommentReplyAdapter.ReplyActionListener, OnRefreshListener {

    @BindView(R.id.img_back)
    public ImageView imgBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.img_more)
    public ImageView imgMore;
    @BindView(R.id.recycler_comment)
    public RecyclerView recyclerComment;
    @BindView(R.id.smart)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.frame)
    public FrameLayout frameLayout;
    @BindView(R.id.et_comment)
    public EditText etComment;
    @BindView(R.id.btn_send)
    public Button btnSend;
    @BindView(R.id.rela_comment)
    public LinearLayout relaComment;
    @BindView(R.id.tv_close)
    public TextView tvClose;

    public CommentAndReplyPresenter presenter;
    public CommentReplyAdapter replyAdapter;
    /**
     * The adapter draws this list object. Each notice response clears it and fills it, so the
     * adapter never needs replacing.
     */
    public List<CommentReplyData.DataBean.ListBean> commentList = new ArrayList<>();
    /**
     * Reused for every notice fetch with page fixed at "1" and sum at "20", so a refresh always
     * reloads the same first 20 rows.
     */
    public ComentAndReplyRequestData replyRequest = new ComentAndReplyRequestData();
    /**
     * Only onReplyClick sets this. btn_send reads its content_id and parent_id, so a row's reply
     * action has to come before any send.
     */
    public CommentReplyData.DataBean.ListBean selectedComment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_and_reply;
    }

    @Override
    public void initListener() {
        smartRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void initView() {
        tvTitle.setText("评论与回复");
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        // A foreground alpha of 0 leaves the frame undimmed. onReplyClick raises it to 125 of 255,
        // which dims it by about half while the input panel is open.
        frameLayout.getForeground().setAlpha(0);
    }

    @Override
    public void initData() {
        presenter = new CommentAndReplyPresenter();
        presenter.attachView(this);
        replyAdapter = new CommentReplyAdapter(commentList, this, this);
        recyclerComment.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerComment.setAdapter(replyAdapter);

        replyRequest.setKanToken(AppUtils.getKanToken());
        replyRequest.setSum("20");
        replyRequest.setPage("1");
        presenter.fetchData("https://www.video.example/Small/SmallComment/get_notice_read", replyRequest.getParams());

        // Marks the notices as read in a separate request. Its response matches neither URL branch
        // in onRequestSuccess.
        BaseRequestData markReadRequest = new ComentAndReplyRequestData();
        markReadRequest.setKanToken(AppUtils.getKanToken());
        presenter.submit("https://www.video.example/Small/SmallComment/set_comments_read", markReadRequest.getParams());
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.fetchData("https://www.video.example/Small/SmallComment/get_notice_read", replyRequest.getParams());
    }

    @Override
    public void onRequestError() {
        // The toast is posted to the main thread, so it works whatever thread reports the failure.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppUtils.showShortToast(CommentAndReplyActivity.this, "网络错误，请稍后重试");
            }
        });
    }

    @Override
    public void onRequestSuccess(String data, String url) {
        // The refresh spinner is ended for every response, before the URL is checked.
        if (smartRefreshLayout != null) smartRefreshLayout.finishRefresh();
        if ("https://www.video.example/Small/SmallComment/get_notice_read".equals(url)) {
            try {
                final CommentReplyData result = AppUtils.gson.fromJson(data, CommentReplyData.class);
                // A code other than 200 leaves the current list as it is and only shows a toast.
                if (result.getCode() == 200) {

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The list is replaced, not appended. A null list leaves it cleared
                            // and redrawn.
                            commentList.clear();
                            if (result.getData().getList() == null) {
                                replyAdapter.notifyDataSetChanged();
                                return;
                            }
                            commentList.addAll(result.getData().getList());
                            replyAdapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppUtils.showShortToast(CommentAndReplyActivity.this, "无数据");
                        }
                    });
                }
            } catch (Exception e) {
                // A parse failure or missing field shows the net_error text and reports it with a
                // GET_COMMENT_REPLY prefix.
                AppUtils.showShortToast(this, getResources().getString(R.string.net_error));
                MobclickAgent.reportError(this, "GET_COMMENT_REPLY" + e.getMessage());
            }

        } else if ("https://www.video.example/Small/SmallComment/video_comment".equals(url)) {
            try {
                AddCommentData result = AppUtils.gson.fromJson(data, AddCommentData.class);
                // A code other than 200 does nothing, so the panel and the typed text stay as they
                // were.
                if (result.getCode() == 200) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppUtils.showShortToast(CommentAndReplyActivity.this, "评论成功");
                            etComment.setText("");
                            relaComment.setVisibility(View.GONE);
                            frameLayout.getForeground().setAlpha(0);
                            // Fetching page 1 again makes the new reply appear, and that response
                            // goes through the branch above.
                            presenter.fetchData("https://www.video.example/Small/SmallComment/get_notice_read", replyRequest.getParams());
                        }
                    });
                }
            } catch (Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AppUtils.showShortToast(CommentAndReplyActivity.this, getResources().getString(R.string.net_error));
                        MobclickAgent.reportError(CommentAndReplyActivity.this, "VIDEO_ADD_COMMENT" + e.getMessage());
                    }
                });

            }

        }
    }


    @OnClick({R.id.img_back, R.id.btn_send, R.id.tv_close})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_send:
                // Only a zero-length text is refused, so text made only of spaces is still sent.
                if (etComment.getText().toString().length() == 0) {
                    AppUtils.showShortToast(this, "回复内容不能为空");
                    return;
                }
                ComentAndReplyRequestData requestData = new ComentAndReplyRequestData();
                requestData.setKanToken(AppUtils.getKanToken());
                requestData.setContent_id(selectedComment.getContent_id());
                requestData.setType("0");
                requestData.setContent(etComment.getText().toString());
                requestData.setC_type("1");
                requestData.setParent_id(selectedComment.getParent_id());
                // This is sent through fetchData, so the result comes back through the
                // video_comment branch of onRequestSuccess.
                presenter.fetchData("https://www.video.example/Small/SmallComment/video_comment", requestData.getParams());
                break;
            case R.id.tv_close:
                // Closing hides the panel and removes the dim, but keeps the typed text and
                // selectedComment for the next open.
                relaComment.setVisibility(View.GONE);
                frameLayout.getForeground().setAlpha(0);
                break;
        }
    }


    @Override
    public void onReplyClick(CommentReplyData.DataBean.ListBean item) {
        // The tapped row is remembered for btn_send, and the input gets focus so the user can type
        // straight away.
        selectedComment = item;
        relaComment.setVisibility(View.VISIBLE);
        etComment.requestFocus();
        frameLayout.getForeground().setAlpha(125);
    }

    @Override
    public void onProductClick(CommentReplyData.DataBean.ListBean item) {
        // A video comment (type 0) opens VideoPlayActivity, an article comment ArticleReadActivity,
        // both with content_id, and this screen closes.
        if ("0".equals(item.getComment_type())) {
            startActivity(new Intent(this, VideoPlayActivity.class).putExtra("id", item.getContent_id()));
            finish();
        } else {
            startActivity(new Intent(this, ArticleReadActivity.class).putExtra("id", item.getContent_id()));
            finish();
        }
    }
}
