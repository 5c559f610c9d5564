/*
 * Shows the signed-in user's profile header and account totals on a tab, and sends taps on its
 * rows to other screens. onViewCreated creates an UploadPresenter, fills the views from the cached
 * login preference and requests the score. refreshData requests fresh profile data when a
 * GetMyInfoEvent is posted. Both replies come back through onRequestSuccess, which tells them
 * apart by URL, updates the views and writes the results back to preferences. EventBus
 * registration spans onCreate to onDestroy. onViewClicked checks the isLogin flag before most
 * navigation and sends signed-out users to LoginActivity instead.
 */
package cn.prirenia.niupianwang.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.requestdatamodel.BaseRequestData;
import cn.prirenia.niupianwang.requestdatamodel.IntegralRequestData;
import cn.prirenia.niupianwang.requestdatamodel.MeRequestData;
import cn.prirenia.niupianwang.resultdatamodel.GetMyInfoEvent;
import cn.prirenia.niupianwang.resultdatamodel.HasNewsEvent;
import cn.prirenia.niupianwang.resultdatamodel.IntegralData;
import cn.prirenia.niupianwang.resultdatamodel.LoginData;
import cn.prirenia.niupianwang.resultdatamodel.MyInfoData;
import cn.prirenia.niupianwang.resultdatamodel.RefreshMeFragmentEvent;
import cn.prirenia.niupianwang.view.activity.AuthenticateActivity;
import cn.prirenia.niupianwang.view.activity.CollectActivity;
import cn.prirenia.niupianwang.view.activity.IntegralActivity;
import cn.prirenia.niupianwang.view.activity.LoginActivity;
import cn.prirenia.niupianwang.view.activity.MyMessageActivity;
import cn.prirenia.niupianwang.view.activity.MyOrderActivity;
import cn.prirenia.niupianwang.view.activity.MyRightsActivity;
import cn.prirenia.niupianwang.view.activity.MyWalletActivity;
import cn.prirenia.niupianwang.view.activity.PlatformToolActivity;
import cn.prirenia.niupianwang.view.activity.SettingsActivity;
import cn.prirenia.niupianwang.view.activity.UserHostPageActivity;
import cn.prirenia.niupianwang.view.activity.WebViewActivity;

import com.alibaba.fastjson.JSON;
import com.umeng.analytics.MobclickAgent;

import app.presenter.UploadPresenter;
import app.common.AppUtils;
import app.common.ImageLoader;
import app.net.api.HttpApi;
import app.ui.base.BaseTabFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * "Me" tab showing the profile, wallet, score and rights totals of the signed-in user. Views are
 * filled from the cached "loginData" preference and refreshed from two network responses that
 * arrive through onRequestSuccess. Throughout, context falls back to appContext when the fragment has
 * none.
 */
public class MeFragment extends BaseTabFragment implements HttpApi.HttpBasicOps {
    public Map<String, String> paramMap = new LinkedHashMap<>();
    /**
     * Replaced by a new instance on every onViewCreated call, including the one run by refreshMe,
     * and attached to this fragment as its HttpBasicOps view.
     */
    public UploadPresenter presenter;
    /**
     * Holds the last parsed get_my_info response. Every reply to that URL replaces it, whatever
     * its code.
     */
    public MyInfoData myInfo;
    /**
     * Parsed from the "loginData" preference in onViewCreated and left untouched when the early
     * return for signed-out users is taken. The click handlers fall back to empty extras when it
     * is null.
     */
    public LoginData loginData;
    @BindView(R.id.img_user)
    public ImageView imgUser;
    @BindView(R.id.img_vip)
    public CircleImageView imgVip;
    @BindView(R.id.tv_username)
    public TextView tvUsername;
    @BindView(R.id.tv_user_category)
    public TextView tvCategory;
    @BindView(R.id.img_settings)
    public ImageView imgSettings;
    @BindView(R.id.tv_wallet)
    public TextView tvWallet;
    /**
     * Each underscored view shares its click case with the view of the same name without the
     * underscore, so a tap on either one opens the same screen.
     */
    @BindView(R.id.tv_wallet_)
    public TextView tvWallet_;
    @BindView(R.id.tv_score)
    public TextView tvScore;
    @BindView(R.id.tv_score_)
    public TextView tvScore_;
    @BindView(R.id.tv_rights_)
    public TextView tvRights_;
    @BindView(R.id.tv_rights)
    public TextView tvRights;
    /**
     * Bound to R.id.cons_middle, whose click case opens a fixed page in WebViewActivity.
     */
    @BindView(R.id.cons_middle)
    public ImageView imgGoNow;
    @BindView(R.id.tv_platform)
    public TextView tvPlatform;
    @BindView(R.id.tv_course)
    public TextView tvCourse;
    @BindView(R.id.tv_concern)
    public TextView tvConcern;
    @BindView(R.id.tv_data)
    public TextView tvData;
    @BindView(R.id.tv_message)
    public TextView tvMessage;
    @BindView(R.id.tv_order)
    public TextView tvOrder;
    @BindView(R.id.img_next)
    public ImageView imgNext;
    /**
     * Badge made visible by hasNewMessage and hidden again only by the tv_message click, after the
     * login check passes.
     */
    @BindView(R.id.red_view)
    public TextView redView;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_me, container, false);
    }

    @Override
    public void onViewCreated(View view) {
        // A fresh presenter is made on each call, so a refreshMe call replaces the one that
        // earlier requests used.
        presenter = new UploadPresenter();
        presenter.attachView(this);
        // Signed-out users get a prompt to log in, and the return also skips the score request. If
        // tvUsername is not bound, the check falls through and the cached data is read anyway.
        if (!AppUtils.getBooleanDefaultFalse("isLogin") && tvUsername != null) {
            tvUsername.setText("尚未登录，点击登录");
            return;
        }
        // Gson returns null for a missing or empty preference string, which the following check
        // turns into an early return.
        loginData = AppUtils.gson.fromJson(AppUtils.getStringPref("loginData"), LoginData.class);
        if (loginData == null) {
            return;
        }

        ImageLoader.loadWithPlaceholder(context == null ? appContext : context, loginData.getData().getList().getAvatar(), imgUser, R.mipmap.img_zhanwei_touxiang);
        // An exception from the getter chain, such as a null nested object, is reported to
        // analytics. Views after the failing line keep their previous text, and the score request
        // is skipped if the failure comes before it.
        try {
            // Rank "3" shows the organisation label with the VIP badge, "4" the personal label,
            // and anything else the uncertified label. onRequestSuccess repeats this mapping, and the
            // tv_user_category click compares against the uncertified text, so all three places
            // must change together.
            if ("3".equals(loginData.getData().getList().getKqy_rank_id())){
                tvCategory.setText("机构认证");
                imgVip.setVisibility(View.VISIBLE);
            }else if ("4".equals(loginData.getData().getList().getKqy_rank_id())){
                imgVip.setVisibility(View.INVISIBLE);
                tvCategory.setText("个人认证");
            }else {
                imgVip.setVisibility(View.INVISIBLE);
                tvCategory.setText("未认证");
            }
            tvWallet.setText(loginData.getData().getList().getSum_money());
            // The empty-string concatenation turns the value into text; a null value would show as
            // the word null.
            tvRights.setText(""+loginData.getData().getList().getSum_equity()+"");

            // setKanToken runs before getParams, so the token can be part of the submitted
            // parameters.
            BaseRequestData requestData = new IntegralRequestData();
            requestData.setKanToken(AppUtils.getKanToken());
            // The score is not in the cached login data. It is fetched here and shown when the
            // my_score branch of onRequestSuccess runs.
            presenter.submit("https://www.video-site.example/Small/SmallComment/my_score", requestData.getParams());

            // The nickname is set last, so an exception anywhere earlier in the block leaves the
            // name view showing its previous text.
            tvUsername.setText(loginData.getData().getList().getUser_nicename());
        } catch (Exception e) {
            MobclickAgent.reportError(context == null ? appContext : context, e.getMessage());
        }
    }


    /**
     * Request failures change nothing, so the views keep whatever was last set from the cache or
     * an earlier reply.
     */
    @Override
    public void onRequestError() {

    }

    // Handles the response data of a finished request to the given url
    @Override
    public void onRequestSuccess(String data, String url) {
        // Responses are routed by exact URL match. These strings must stay identical to the ones
        // passed to presenter.submit in onViewCreated and refreshData.
        if ("https://apis.portal.example/Client/Index/get_my_info".equals(url)) {
            try {
                myInfo = AppUtils.gson.fromJson(data, MyInfoData.class);
                // Views change only for code 200. Any other code leaves the screen as it was, but
                // the cache below is still rewritten.
                if (myInfo.getCode() == 200) {
                    // Unlike the cached load in onViewCreated, this load passes no placeholder
                    // image.
                    ImageLoader.load(context == null ? appContext : context, myInfo.getData().getList().getAvatar(), imgUser);

                    if ("3".equals(myInfo.getData().getList().getKqy_rank_id())){
                        tvCategory.setText("机构认证");
                        imgVip.setVisibility(View.VISIBLE);
                    }else if ("4".equals(myInfo.getData().getList().getKqy_rank_id())){
                        imgVip.setVisibility(View.INVISIBLE);
                        tvCategory.setText("个人认证");
                    }else {
                        imgVip.setVisibility(View.INVISIBLE);
                        tvCategory.setText("未认证");
                    }

                    // This reply also carries the score, so whichever of get_my_info and my_score
                    // arrives later decides what tvScore shows.
                    tvWallet.setText(""+myInfo.getData().getList().getSum_money());
                    tvScore.setText(""+myInfo.getData().getList().getSum_score());
                    tvRights.setText(""+ myInfo.getData().getList().getSum_equity()+"");

                    tvUsername.setText(myInfo.getData().getList().getUser_nicename());
                }
                // Unlike the views, the cached login data is overwritten whatever the code is. It
                // is saved back under "loginData" so the next onViewCreated shows the refreshed values.
                if (loginData != null) {
                    // Fields are copied one by one, and the avatar URL fills both the avatar and
                    // the userface fields of the cached record.
                    loginData.getData().getList().setUser_nicename(myInfo.getData().getList().getUser_nicename());
                    loginData.getData().getList().setAvatar(myInfo.getData().getList().getAvatar());
                    loginData.getData().getList().setUserface(myInfo.getData().getList().getAvatar());
                    loginData.getData().getList().setSum_money(myInfo.getData().getList().getSum_money());
                    loginData.getData().getList().setSum_score(myInfo.getData().getList().getSum_score());
                    loginData.getData().getList().setSum_equity(myInfo.getData().getList().getSum_equity());
                    loginData.getData().getList().setKqy_rank_id(myInfo.getData().getList().getKqy_rank_id());
                    // saveStringPref takes the value first and the key second; the record is
                    // serialized with fastjson, although it is read back with Gson.
                    AppUtils.saveStringPref(JSON.toJSONString(loginData), "loginData", context == null ? appContext : context);
                }
            } catch (Exception e) {
                // The "me:" prefix marks errors reported from this handler apart from those
                // reported by onViewCreated.
                MobclickAgent.reportError(context == null ? appContext : context, "me:" + e.getMessage());
            }
        }else if ("https://www.video-site.example/Small/SmallComment/my_score".equals(url)){
            try {
                // my_score replies update only the score view and cache the value under
                // "sum_score". A non-200 code leaves both untouched.
                IntegralData integralData = AppUtils.gson.fromJson(data,IntegralData.class);
                if (integralData.getCode() == 200){
                    AppUtils.saveStringPref(integralData.getData().getList().getSum_score(),"sum_score",context == null ? appContext : context);
                    tvScore.setText(integralData.getData().getList().getSum_score());
                }
            } catch (Exception e) {
                MobclickAgent.reportError(context == null ? appContext : context, "me:" + e.getMessage());
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Delivered on the main thread because the response updates views. Relies on presenter having
     * been set by onViewCreated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(GetMyInfoEvent getUserEvent) {
        // The reply to this request is handled by the get_my_info branch of onRequestSuccess,
        // which also rewrites the cached login data. If the event arrives before onViewCreated has
        // run, presenter is still null here.
        BaseRequestData requestData = new MeRequestData();
        requestData.setKanToken(AppUtils.getKanToken());
        presenter.submit("https://apis.portal.example/Client/Index/get_my_info", requestData.getParams());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hasNewMessage(HasNewsEvent newsEvent) {
        // Only shows the badge. Nothing in this fragment counts messages; the tv_message click
        // hides it again.
        redView.setVisibility(View.VISIBLE);
    }


    /**
     * Re-runs the whole setup. onViewCreated never reads its view argument, so passing null is
     * accepted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMe(RefreshMeFragmentEvent refreshMeFragmentEvent) {
        // This also rebuilds the presenter and, when logged in, resends the score request. It does
        // not send get_my_info; that happens only through refreshData.
        onViewCreated(null);
    }



    @OnClick({R.id.cons_middle,R.id.img_settings,
            R.id.tv_wallet,R.id.tv_wallet_, R.id.tv_score,R.id.tv_score_, R.id.tv_rights,R.id.tv_rights_,
            R.id.img_user,R.id.tv_username, R.id.img_next, R.id.tv_user_category, R.id.tv_platform,R.id.tv_course
    ,R.id.tv_concern,R.id.tv_data,R.id.tv_message, R.id.tv_order})
    public void onViewClicked(View view) {
        // Every case except tv_user_category first drops taps that isFastClick reports as too
        // quick. The return in some cases and the break in others have the same effect, because
        // nothing follows the switch.
        switch (view.getId()) {
            case R.id.cons_middle:
                if (AppUtils.isFastClick()){
                    return;
                }
                // Opens a fixed external page with no login check, so it also works for signed-out
                // users.
                startActivity(new Intent(context == null ? appContext : context, WebViewActivity.class)
                        .putExtra("url","https://www.wenjuan.com/s/M3QBf2Q/"));
                break;
            case R.id.img_settings:
                if (AppUtils.isFastClick()) {
                    break;
                }
                // Settings receives the rank id as the "type" extra, or an empty string when no
                // login data was loaded.
                startActivity(new Intent(context == null ? appContext : context, SettingsActivity.class).putExtra("type", loginData != null ? loginData.getData().getList().getKqy_rank_id() : ""));
                break;
            case R.id.tv_wallet:
            case R.id.tv_wallet_:
                if (AppUtils.isFastClick()) {
                    break;
                }
                if (!AppUtils.getBooleanDefaultFalse("isLogin")) {
                    // Every guarded case sends the same "fromType" extra of "me" to LoginActivity,
                    // so a change to that value must be made in all of them.
                    startActivity(new Intent(context == null ? appContext : context, LoginActivity.class).putExtra("fromType", "me"));
                    break;
                }
                startActivity(new Intent(context == null ? appContext : context, MyWalletActivity.class));
                break;
            case R.id.tv_score:
            case R.id.tv_score_:
                if (AppUtils.isFastClick()) {
                    break;
                }
                if (!AppUtils.getBooleanDefaultFalse("isLogin")) {
                    startActivity(new Intent(context == null ? appContext : context, LoginActivity.class).putExtra("fromType", "me"));
                    break;
                }
                startActivity(new Intent(context == null ? appContext : context, IntegralActivity.class));
                break;
            case R.id.tv_rights_:
            case R.id.tv_rights:
                if (AppUtils.isFastClick()) {
                    break;
                }
                if (!AppUtils.getBooleanDefaultFalse("isLogin")) {
                    startActivity(new Intent(context == null ? appContext : context, LoginActivity.class).putExtra("fromType", "me"));
                    break;
                }
                startActivity(new Intent(context == null ? appContext : context, MyRightsActivity.class));
                break;
            case R.id.img_next:
            case R.id.img_user:
            case R.id.tv_username:
                if (AppUtils.isFastClick()) {
                    break;
                }
                if (!AppUtils.getBooleanDefaultFalse("isLogin")) {
                    startActivity(new Intent(context == null ? appContext : context, LoginActivity.class).putExtra("fromType", "me"));
                    break;
                }
                // userid falls back to an empty string when loginData is null, as in the
                // tv_concern case below.
                startActivity(new Intent(context == null ? appContext : context, UserHostPageActivity.class).putExtra("userid", loginData != null ?
                        loginData.getData().getList().getUserid() : ""));
                break;
            case R.id.tv_user_category:
                // The authentication screen opens only while the label holds the uncertified text
                // set by the rank mapping; for either certified label the tap does nothing. This
                // case has neither a fast-click check nor a login check.
                if (tvCategory != null && tvCategory.getText().toString() != null) {
                    if ("未认证".equals(tvCategory.getText().toString())) {
                        startActivity(new Intent(context == null ? appContext : context, AuthenticateActivity.class));
                    }
                }
                break;
            case R.id.tv_platform:
                if (AppUtils.isFastClick()){
                    return;
                }
                // Opens the platform tool screen without a login check, like the cons_middle case.
                startActivity(new Intent(context == null ? appContext : context, PlatformToolActivity.class));
                break;
            case R.id.tv_concern:
                if (AppUtils.isFastClick()) {
                    break;
                }
                if (!AppUtils.getBooleanDefaultFalse("isLogin")) {
                    startActivity(new Intent(context == null ? appContext : context, LoginActivity.class).putExtra("fromType", "me"));
                    break;
                }
                startActivity(new Intent(context == null ? appContext : context, CollectActivity.class).putExtra("userid", loginData != null ?
                        loginData.getData().getList().getUserid() : ""));
                break;
            case R.id.tv_course:
                if (AppUtils.isFastClick()) {
                    break;
                }
                if (!AppUtils.getBooleanDefaultFalse("isLogin")) {
                    startActivity(new Intent(context == null ? appContext : context, LoginActivity.class).putExtra("fromType", "me"));
                    break;
                }
                // The course and invite rows open WebViewActivity with both a url and a title
                // extra, while the cons_middle case passes only a url.
                startActivity(new Intent(context == null ? appContext : context,WebViewActivity.class)
                        .putExtra("url","https://xue.video-site.example/tocourse.html")
                        .putExtra("title","我的课程"));
                break;
            case R.id.tv_data:
                if (AppUtils.isFastClick()) {
                    break;
                }
                if (!AppUtils.getBooleanDefaultFalse("isLogin")) {
                    startActivity(new Intent(context == null ? appContext : context, LoginActivity.class).putExtra("fromType", "me"));
                    break;
                }
                startActivity(new Intent(context == null ? appContext : context,WebViewActivity.class)
                        .putExtra("url","https://www.video-site.example/pull_new.html")
                        .putExtra("title","邀请好友"));
                break;
            case R.id.tv_message:
                if (AppUtils.isFastClick()) {
                    break;
                }
                if (!AppUtils.getBooleanDefaultFalse("isLogin")) {
                    startActivity(new Intent(context == null ? appContext : context, LoginActivity.class).putExtra("fromType", "me"));
                    break;
                }
                // The badge is cleared before the message list opens, so it stays hidden until
                // another HasNewsEvent arrives.
                redView.setVisibility(View.INVISIBLE);
                startActivity(new Intent(context == null ? appContext : context,MyMessageActivity.class));
                break;
            case R.id.tv_order:
                if (AppUtils.isFastClick()) {
                    break;
                }
                if (!AppUtils.getBooleanDefaultFalse("isLogin")) {
                    startActivity(new Intent(context == null ? appContext : context, LoginActivity.class).putExtra("fromType", "me"));
                    break;
                }
                startActivity(new Intent(context == null ? appContext : context,MyOrderActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole lifetime, so events can arrive before onViewCreated has
        // created the presenter. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name must match the one given to onPageStart in onResume for analytics to pair
        // the two calls for this tab.
        MobclickAgent.onPageEnd("meFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("meFragment");
    }
}
