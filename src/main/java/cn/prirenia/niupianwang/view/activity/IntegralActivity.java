/*
 * Shows the user's points, the progress of each points task, and an exchange of points for money.
 * initData creates the presenter and requests the score. The presenter answers through
 * onRequestSuccess, which tells the exchange reply from the score reply by the request URL. The
 * score reply fills integralData, the total, each task row and exchangeState; the exchange dialog
 * reads these and, on confirm, submits the exchange through the same presenter. A successful
 * exchange posts a GetMyInfoEvent and flips the ViewSwitcher to its second child, which btn_ok
 * turns back.
 */
package cn.prirenia.niupianwang.view.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.OnClick;

import app.common.AppUtils;
import app.net.api.HttpApi;
import app.presenter.IntegralPresenter;
import app.ui.widget.ConfirmDialog;

import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.requestdatamodel.BaseRequestData;
import cn.prirenia.niupianwang.requestdatamodel.IntegralRequestData;
import cn.prirenia.niupianwang.resultdatamodel.BaseLIstDataModel;
import cn.prirenia.niupianwang.resultdatamodel.GetMyInfoEvent;
import cn.prirenia.niupianwang.resultdatamodel.IntegralData;

import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class IntegralActivity extends BaseActivity implements HttpApi.HttpBasicOps {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.img_back)
    public ImageView imgBack;
    @BindView(R.id.img_more)
    public ImageView imgMore;
    @BindView(R.id.tv_more)
    public TextView tvMore;
    @BindView(R.id.btn_duixian)
    public Button btnDuixian;
    @BindView(R.id.tv_amount)
    public TextView tvAmount;
    @BindView(R.id.tv_denglu)
    public TextView tvDenglu;
    @BindView(R.id.tv_login_score)
    public TextView tvLoginScore;
    @BindView(R.id.btn_login)
    public Button btnLogin;
    @BindView(R.id.tv_renzheng)
    public TextView tvRenzheng;
    @BindView(R.id.tv_renzheng_score)
    public TextView tvRenzhengScore;
    @BindView(R.id.btn_authenticate)
    public Button btnAuthenticate;
    @BindView(R.id.tv_upload)
    public TextView tvUpload;
    @BindView(R.id.tv_upload_score)
    public TextView tvUploadScore;
    @BindView(R.id.btn_upload)
    public Button btnUpload;
    @BindView(R.id.tv_upload_article)
    public TextView tvUploadArticle;
    @BindView(R.id.tv_upload_article_score)
    public TextView tvUploadArticleScore;
    @BindView(R.id.btn_upload_article)
    public Button btnUploadArticle;
    @BindView(R.id.tv_comment)
    public TextView tvComment;
    @BindView(R.id.tv_comment_score)
    public TextView tvCommentScore;
    @BindView(R.id.btn_comment)
    public Button btnComment;
    @BindView(R.id.tv_appreciate)
    public TextView tvAppreciate;
    @BindView(R.id.tv_appreciate_score)
    public TextView tvAppreciateScore;
    @BindView(R.id.btn_appreciate)
    public Button btnAppreciate;
    @BindView(R.id.viewswitcher)
    public ViewSwitcher viewSwitcher;
    @BindView(R.id.btn_ok)
    public Button btnOk;

    /**
     * Created in initData; the exchange dialog's confirm submits through it, so initData must have
     * run before any exchange.
     */
    public IntegralPresenter request;
    /**
     * Holds the latest parsed score reply, assigned even when its code is not 200; null until the
     * first reply is parsed.
     */
    public IntegralData integralData;

    public AlertDialog dialog;
    public Button btnCancel;
    public Button btnConfirm;
    public AlertDialog.Builder dialogBuilder = null;

    public View rootView;

    /**
     * Values for exchangeState; onRequestSuccess picks one, and showExchangeDialog chooses both
     * its text and its confirm action by it.
     */
    public static final int EXCHANGE_ENABLED = 0;
    public static final int EXCHANGE_DISABLED = 1;
    /**
     * Stays EXCHANGE_ENABLED until onRequestSuccess has handled a score response.
     */
    public int exchangeState = EXCHANGE_ENABLED;


    @Override
    public int getLayoutId() {
        return R.layout.activity_integral;
    }

    @Override
    public void initView() {
        tvTitle.setText("我的积分");
        // The icon is hidden but keeps its layout space; tv_more is shown in its place and opens
        // IntegralDetailActivity through onViewClicked.
        imgMore.setVisibility(View.INVISIBLE);
        tvMore.setText("积分明细");
        tvMore.setVisibility(View.VISIBLE);
        // setTextSize(float) takes scaled pixels, so this is 13sp.
        tvMore.setTextSize(13);
    }

    /*显示兑现对话框*/
    public void showExchangeDialog() {
        // Both texts read the score reply, so nothing is shown until one has been read.
        if (integralData == null || integralData.getData() == null) return;
        final ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.initView();
        confirmDialog.show();
        // The amount is sum_score divided by the absolute money_score in integer arithmetic, so it
        // is truncated: a sum of 550 with money_score 100 (or -100) gives 5 yuan.
        if (exchangeState == EXCHANGE_ENABLED) {
            confirmDialog.setContent("当前积分可兑换" + (Integer.parseInt(integralData.getData().getList().getSum_score()) / (Math.abs(Integer.parseInt(integralData.getData().getList().getMoney_score())))) + "元，是否兑现？");
        } else {
            // In the disabled case confirm only closes the dialog, so a cancel button and a
            // differently coloured confirm are set on this plain notice.
            confirmDialog.setContent("当前积分不足 " + integralData.getData().getList().getExchange_score() + "积分，无法进行积分兑现操作。");
            confirmDialog.setCancelVisible(true);
            confirmDialog.setConfirmTextColor(R.color.color_007aff);
        }
        confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                // exchangeState is read again at confirm time, so a score reply that lands while
                // the dialog is open decides what confirm does.
                if (exchangeState == EXCHANGE_ENABLED) {
                    confirmDialog.dismiss();
                    // The exchange request carries only the token, like the score request built in
                    // initData.
                    BaseRequestData data = new IntegralRequestData();
                    data.setKanToken(AppUtils.getKanToken());
                    // The reply comes back through onRequestSuccess, which matches this exact URL string,
                    // so the two literals must stay identical.
                    request.submit("https://www.service.example/Small/SmallComment/my_score_exchange", data.getParams());
                } else {
                    confirmDialog.dismiss();
                }
            }

            @Override
            public void onCancel() {
                confirmDialog.dismiss();
            }
        });
    }

    /**
     * Several task buttons only point the user elsewhere with a toast; only back, details,
     * exchange, login, authenticate and btn_ok act directly here.
     */
    @OnClick({R.id.img_back, R.id.tv_more, R.id.btn_duixian, R.id.btn_login, R.id.btn_authenticate, R.id.btn_upload, R.id.btn_upload_article, R.id.btn_comment, R.id.btn_appreciate, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_more:
                startActivity(new Intent(this, IntegralDetailActivity.class));
                break;
            case R.id.btn_duixian:
                showExchangeDialog();
                break;
            case R.id.btn_login:
                startActivity(new Intent(this, LoginActivity.class));
                break;
            case R.id.btn_authenticate:
                startActivity(new Intent(this, AuthenticateActivity.class));
                break;
            case R.id.btn_upload:
                AppUtils.showShortToast(this, "请到PC端上传");
                break;
            case R.id.btn_upload_article:
                AppUtils.showShortToast(this, "请到PC端上传");
                break;
            case R.id.btn_comment:
                AppUtils.showShortToast(this, "请到 发现 页面操作");
                break;
            case R.id.btn_appreciate:
                AppUtils.showShortToast(this, "请到 发现 页面观看视频或文章");
                break;
            case R.id.btn_ok:
                // Returns the ViewSwitcher to its first child after onRequestSuccess showed the
                // second one for a successful exchange.
                viewSwitcher.setDisplayedChild(0);
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        request = new IntegralPresenter();
        request.attachView(this);
        BaseRequestData data = new IntegralRequestData();
        data.setKanToken(AppUtils.getKanToken());
        // The reply is handled by the else branch of onRequestSuccess, which takes any URL other
        // than the exchange one as a score reply.
        request.submit("https://www.service.example/Small/SmallComment/my_score", data.getParams());
    }

    @Override
    public void initListener() {

    }

    /**
     * Nothing is done on failure; the screen keeps its current texts and integralData keeps its
     * last value.
     */
    @Override
    public void onRequestError() {

    }

    @Override
    public void onRequestSuccess(String result, String requestUrl) {
        // Any exception while parsing or reading the reply, such as a missing field or a number
        // that will not parse, lands in the catch below instead of escaping this callback.
        try {
            if ("https://www.service.example/Small/SmallComment/my_score_exchange".equals(requestUrl)) {
                BaseLIstDataModel model = AppUtils.gson.fromJson(result, BaseLIstDataModel.class);
                // Only code 200 counts as success: a GetMyInfoEvent goes to the default EventBus
                // and the switcher shows child 1; any other code shows the server's error text.
                if (model.getCode() == 200) {
                    EventBus.getDefault().post(new GetMyInfoEvent());
                    viewSwitcher.setDisplayedChild(1);
                } else {
                    AppUtils.showLongToast(this, model.getError());
                }
            } else {
                // Assigned before the code check, so a non-200 reply still replaces the previous
                // data while the labels and exchangeState stay unchanged.
                integralData = AppUtils.gson.fromJson(result, IntegralData.class);
                if (integralData.getCode() == 200) {
                    tvAmount.setText(integralData.getData().getList().getSum_score() + "");
                    // Exchange is allowed only when the total is strictly above exchange_score:
                    // with exchange_score 100, a total of 100 disables it and 100.5 enables it.
                    if (Double.parseDouble(integralData.getData().getList().getSum_score()) > integralData.getData().getList().getExchange_score()) {
                        exchangeState = EXCHANGE_ENABLED;
                    } else {
                        exchangeState = EXCHANGE_DISABLED;
                    }
                    // Each task row reads its group and shows progress as nums/s_num.
                    IntegralData.DataBeanX.ListBean.DataBean.ALBean loginTask = integralData.getData().getList().getData().getA_l();
                    tvDenglu.setText("登录账号(" + loginTask.getNums() + "/" + loginTask.getS_num() + ")");
                    tvLoginScore.setText("每天首次登录，可以获得" + loginTask.getScore() + "积分");
                    // A row whose count has reached its limit is disabled and relabelled, e.g.
                    // nums 1 with s_num "1" gives 登录账号(1/1) and a disabled 已登录 button; no branch
                    // re-enables a button, so a later reply with a lower count leaves it disabled.
                    if (loginTask.getNums() == Integer.parseInt(loginTask.getS_num())) {
                        btnLogin.setEnabled(false);
                        btnLogin.setText("已登录");
                    }
                    IntegralData.DataBeanX.ListBean.DataBean.ARBean authenticateTask = integralData.getData().getList().getData().getA_r();
                    tvRenzheng.setText("实名认证(" + authenticateTask.getNums() + "/" + authenticateTask.getS_num() + ")");
                    tvRenzhengScore.setText("认证通过，即可获得" + authenticateTask.getScore() + "积分");
                    if (authenticateTask.getNums() == authenticateTask.getS_num()) {
                        btnAuthenticate.setEnabled(false);
                        btnAuthenticate.setText("已认证");
                    }
                    IntegralData.DataBeanX.ListBean.DataBean.VUBean uploadTask = integralData.getData().getList().getData().getV_u();
                    tvUpload.setText("上传视频(" + uploadTask.getNums() + "/" + uploadTask.getS_num() + ")");
                    tvUploadScore.setText("作品审核通过后即可获得" + uploadTask.getScore() + "积分");
                    // Here both counts are parsed as integers before comparing, so a value that is
                    // not a whole number throws and ends in the catch below.
                    if (Integer.parseInt(uploadTask.getNums()) == Integer.parseInt(uploadTask.getS_num())) {
                        btnUpload.setEnabled(false);
                        btnUpload.setText("已上传");
                    }
                    IntegralData.DataBeanX.ListBean.DataBean.AUBean uploadArticleTask = integralData.getData().getList().getData().getA_u();
                    tvUploadArticle.setText("上传文章(" + uploadArticleTask.getNums() + "/" + uploadArticleTask.getS_num() + ")");
                    tvUploadArticleScore.setText("作品审核通过后即可获得" + uploadArticleTask.getScore() + "积分");
                    // This row and the two after it compare the values with equals, so a row
                    // counts as complete only when both are equal objects, such as identical
                    // strings.
                    if (uploadArticleTask.getNums().equals(uploadArticleTask.getS_num())) {
                        btnUploadArticle.setEnabled(false);
                        btnUploadArticle.setText("已上传");
                    }
                    IntegralData.DataBeanX.ListBean.DataBean.VCBean commentTask = integralData.getData().getList().getData().getV_c();
                    tvComment.setText("参与评论(" + commentTask.getNums() + "/" + commentTask.getS_num() + ")");
                    tvCommentScore.setText("评论成功即可获得" + commentTask.getScore() + "积分");
                    if (commentTask.getNums().equals(commentTask.getS_num())) {
                        btnComment.setEnabled(false);
                        btnComment.setText("已完成");
                    }
                    IntegralData.DataBeanX.ListBean.DataBean.VWBean appreciateTask = integralData.getData().getList().getData().getV_w();
                    tvAppreciate.setText("欣赏作品(" + appreciateTask.getNums() + "/" + appreciateTask.getS_num() + ")");
                    tvAppreciateScore.setText("浏览视频或文章，即可获得" + appreciateTask.getScore() + "积分");
                    if (appreciateTask.getNums().equals(appreciateTask.getS_num())) {
                        btnAppreciate.setEnabled(false);
                        btnAppreciate.setText("已完成");
                    }
                }
            }
        } catch (Exception e) {
            // The same network-error toast covers parse failures too, and the exception message is
            // also reported through MobclickAgent, prefixed with "integral:".
            AppUtils.showShortToast(this, getResources().getString(R.string.net_error));
            MobclickAgent.reportError(this, "integral:" + e.getMessage());
        }
    }


}
