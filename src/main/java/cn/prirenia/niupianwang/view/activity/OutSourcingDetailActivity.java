/*
 * Shows one part-time recruitment post and lets both its author and an applicant act on it.
 * loadDetail sends the detail request, and onRequestSuccess picks a branch by request URL. For the
 * detail response it fills the header views and then switches layout according to whether the
 * viewer is the author, the post's status and the applicant's enter state. Every phase action from
 * the adapters, and every button, posts a request through the shared OutSourcingPresenter. Most of
 * those responses, and any child activity that returns result code 88 for request code 99, trigger
 * loadDetail again, so the screen is always rebuilt from the server. projectId, enterId, endDate
 * and phaseList are filled by the detail response and read later by the action requests.
 */
package cn.prirenia.niupianwang.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.adapter.ApplyListAdapter;
import cn.prirenia.niupianwang.adapter.CooperationListAdapter;
import cn.prirenia.niupianwang.requestdatamodel.BaseRequestData;
import cn.prirenia.niupianwang.requestdatamodel.OutSourcingRequestData;
import cn.prirenia.niupianwang.resultdatamodel.AlipayResultData;
import cn.prirenia.niupianwang.resultdatamodel.ApplyData;
import cn.prirenia.niupianwang.resultdatamodel.BaseLIstDataModel;
import cn.prirenia.niupianwang.resultdatamodel.BaseMessageModel;
import cn.prirenia.niupianwang.resultdatamodel.ContactAuthorResultData;
import cn.prirenia.niupianwang.resultdatamodel.OutSourcingDetailData;
import cn.prirenia.niupianwang.resultdatamodel.SimpleData;

import com.alipay.sdk.app.PayTask;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import app.lib.common.base.ItemAdapterBase;
import app.net.api.HttpApi;
import app.presenter.OutSourcingPresenter;
import app.ui.widget.CommentInputDialog;
import app.ui.widget.ConfirmDialog;
import app.common.AppUtils;
import app.common.ImageLoader;
import app.common.ScreenUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OutSourcingDetailActivity extends BaseActivity implements HttpApi.HttpBasicOps, ApplyListAdapter.ApplyListener
        , ItemAdapterBase.ItemClickListener<OutSourcingDetailData.DataBeanX.ListBean.ChildBean>
        , CooperationListAdapter.PhaseActionListener, OnRefreshListener {

    /**
     * Pull-to-refresh container; onRefresh reloads the detail, and both the detail handler and
     * onRequestError stop its spinner.
     */
    @BindView(R.id.smart)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.img_back)
    public ImageView imgBack;
    @BindView(R.id.img_more)
    public ImageView imgMore;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    /**
     * Switches the lower part of the page. Child 1 is the apply form that the app_enter response
     * shows.
     */
    @BindView(R.id.viewswitcher)
    public ViewSwitcher viewswitcher;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_people_num)
    public TextView tvPeopleNum;
    @BindView(R.id.tv_job)
    public TextView tvJob;
    @BindView(R.id.tv_date)
    public TextView tvDate;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.tv_require_content)
    public TextView tvRequireContent;
    @BindView(R.id.btn_sign_in)
    public Button btnSignIn;
    @BindView(R.id.tv_apply_list)
    public TextView tvApplyList;
    @BindView(R.id.recycler_apply)
    public RecyclerView recyclerApply;
    @BindView(R.id.tv_warn)
    public TextView tvWarn;
    @BindView(R.id.tv_warn_top)
    public TextView tvWarnTop;
    @BindView(R.id.tv_status)
    public TextView tvStatus;
    /**
     * Inflated once by bindAuthor into the cooperation panel; the stub is not touched anywhere
     * else.
     */
    @BindView(R.id.viewstub)
    public ViewStub viewStub;
    @BindView(R.id.tv_protocol)
    public TextView tvProtocol;
    @BindView(R.id.tv_close)
    public TextView tvClose;
    @BindView(R.id.img_status)
    public ImageView imgStatus;
    @BindView(R.id.et_description)
    public EditText etDescription;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.btn_sign_in_now)
    public Button btnSignInNow;
    @BindView(R.id.ll_success)
    public LinearLayout llSuccess;
    @BindView(R.id.btn_add_new_phase)
    public Button btnAddPhase;
    @BindView(R.id.ll_step)
    public LinearLayout llStep;

    /**
     * Backs ApplyListAdapter in the author's view before anyone is selected; it is cleared and
     * refilled on each detail load.
     */
    public List<OutSourcingDetailData.DataBeanX.ListBean.ChildBean> applyList = new ArrayList<>();
    public ApplyListAdapter applyAdapter;
    public String brand = "";
    public String protocolText = "报名即代表同意《临时招募协议》";

    /**
     * Shared by reference with CooperationListAdapter; the detail handler clears and refills it
     * before bindAuthor builds a new adapter over it.
     */
    public List<OutSourcingDetailData.DataBeanX.ListBean.PhaseBean> phaseList = new ArrayList<>();

    /**
     * Picks the value sent to stopRecruit ("1" while true, "2" while false) and the close-button
     * label. It starts true, becomes false when the list status is STATUS_CLOSED, and flips after
     * each successful stopRecruit call.
     */
    public boolean recruiting = true;
    public OutSourcingPresenter requester;
    /**
     * Holds the last app_enter response, which fills the apply form's phone and quota.
     */
    public ApplyData applyData;
    /**
     * Filled by the detail response. projectId is sent as id or pid in phase requests, enterId
     * identifies the selected applicant, and profession and workAddress are passed on to
     * CommitCooperationActivity. Until the first detail load, all four are empty strings.
     */
    public String profession = "", workAddress = "", projectId = "", enterId = "";
    /**
     * Completion date in milliseconds, as a decimal string, passed to AddPhaseActivity under
     * "date".
     */
    public String endDate = "";
    /**
     * Post id taken from the launching intent's "id" extra; it is sent as p_id, partime_id or id
     * depending on the request.
     */
    public String partimeId;
    /**
     * The text forms are compared with string status fields. The int forms match the int codes
     * used in the switch statements of onRequestSuccess.
     */
    public static final int C_TYPE = 1, ENTER_NONE = 0, STATUS_SELECTED = 4;
    /**
     * Compared with the data bean's string status in the author branch to detect that an applicant
     * has been selected.
     */
    public static final String STATUS_SELECTED_TEXT = "4";
    public static final int STATUS_RECRUITING = 3;
    /**
     * Status "3" shows the sign-in button to a viewer who has not applied. The s_type values "5"
     * and "6" both mark a cooperation as ended.
     */
    public static final String STATUS_RECRUITING_TEXT = "3", S_TYPE_OVER = "5", S_TYPE_STOP = "6";
    /**
     * STATUS_OVER and STATUS_CLOSED are cases of the list-level status switch in the author
     * branch. The ENTER_ codes are cases of the data bean's is_enter switch in the non-author
     * branch. TYPE_AGREE and TYPE_REJECT are sent as the type of approve and reject requests.
     */
    public static final int STATUS_OVER = 100, STATUS_CLOSED = 5, TYPE_AGREE = 1, TYPE_NONE = 0, TYPE_REJECT = 2,
            ENTER_SELECTED = 2, ENTER_FINISHED = 3, ENTER_REFUSED = 4;
    //合作信息
    public TextView protocolCooView, scheduleView;
    /**
     * Set only when bindAuthor runs with isCooperating true.
     */
    public CircleImageView avatarView;

    public TextView usernameView, realNameView, phoneCoopView;
    public ViewSwitcher viewSwitcher;
    public Button contactAuthorButton, protocolButton;
    /**
     * Caches the view inflated from viewStub, so repeated detail loads reuse it rather than
     * inflating again.
     */
    public View inflatedView;
    /**
     * Rebuilt on every bindAuthor call and set as recyclerApply's adapter in place of
     * ApplyListAdapter.
     */
    public CooperationListAdapter cooperationAdapter;
    /**
     * Checked before dialing; callPhone asks for any of these that are still denied.
     */
    public String[] requiredPermissions = {Manifest.permission.CALL_PHONE};
    /**
     * Set as the what of the message carrying the payment result to payHandler; handleMessage does
     * not read it.
     */
    public static final int SDK_PAY_FLAG = 66;
    /**
     * Relay phone number from the middleNumber response; callPhone dials it.
     */
    public String servingNumber = "";

    @Override
    public int getLayoutId() {
        // Layout inflated by BaseActivity; the @BindView ids above must exist in it.
        return R.layout.activity_out_sourcing_detail;
    }

    @Override
    public void initData() {
        // May be null when the intent has no "brand" extra, in which case loadDetail sends a null
        // brand.
        brand = getIntent().getStringExtra("brand");
        partimeId = getIntent().getStringExtra("id");
        // The presenter must be attached before loadDetail, which uses it to submit and relies on
        // it to call back into onRequestSuccess or onRequestError.
        requester = new OutSourcingPresenter();
        requester.attachView(this);
        showLoadingDialog("玩命加载中");
        loadDetail();
    }

    @Override
    public void initView() {
        // The title text changes to the apply-form title when the app_enter response switches to
        // the form.
        tvTitle.setText("兼职详情");
        imgMore.setVisibility(View.INVISIBLE);
        SpannableString spannableString = new SpannableString(protocolText);
        // Underlines from the first "《" to the end of the string. With the shown protocolText, "《"
        // is at index 7 and the length is 15, so the span covers characters 7 to 14, the bracketed
        // agreement name.
        spannableString.setSpan(new UnderlineSpan(), protocolText.indexOf("《"), protocolText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The same range gets the clickable span, which opens the local protocol page.
        spannableString.setSpan(protocolSpan, protocolText.indexOf("《"), protocolText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvProtocol.setText(spannableString);
        // LinkMovementMethod is needed for the ClickableSpan to receive taps inside a TextView.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshListener(this);
    }

    /**
     * Shared by initView and bindAuthor. It opens the bundled protocol HTML in WebViewActivity
     * with "needPrams" false.
     */
    public ClickableSpan protocolSpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            startActivity(new Intent(OutSourcingDetailActivity.this, WebViewActivity.class)
                    .putExtra("url", "file:////android_asset/protocol.html")
                    .putExtra("needPrams", false));
        }
    };


    @Override
    public void rejectDelete(final String id, final String ps) {

        OutSourcingRequestData data = new OutSourcingRequestData();
        data.setKanToken(AppUtils.getKanToken());
        data.setType(TYPE_REJECT + "");
        data.setId(id);
        data.setPs(ps);
        requester.submitWithCallback("https://apis.service.example/Api/AddPase/agree_phase", data.getParams());
    }

    @Override
    public void agreePhase(final String id) {
        OutSourcingRequestData data = new OutSourcingRequestData();
        data.setKanToken(AppUtils.getKanToken());
        data.setC_type(C_TYPE + "");
        data.setId(projectId);
        data.setPhase_id(id);
        requester.submitWithCallback("https://apis.service.example/Api/NewPartime/agree_phases", data.getParams());
    }

    @Override
    public void rejectPhase(final String id, String ps) {
        showRejectDialog("请输入驳回理由", id);
    }

    @Override
    public void confirmTermination(final OutSourcingDetailData.DataBeanX.ListBean.PhaseBean phaseBean, final String ps) {
        OutSourcingRequestData data = new OutSourcingRequestData();
        data.setKanToken(AppUtils.getKanToken());
        data.setType(TYPE_AGREE + "");
        data.setPs(ps);
        data.setId(phaseBean.getId());
        data.setPid(projectId);
        data.setC_type(C_TYPE + "");
        requester.submitWithCallback("https://apis.service.example/Api/NewPartime/agree_stop_phase", data.getParams());
    }

    @Override
    public void rejectTermination(final OutSourcingDetailData.DataBeanX.ListBean.PhaseBean phaseBean, final String ps) {
        OutSourcingRequestData data = new OutSourcingRequestData();
        data.setKanToken(AppUtils.getKanToken());
        data.setType(TYPE_REJECT + "");
        data.setPs(ps);
        data.setId(phaseBean.getId());
        data.setPid(projectId);
        data.setC_type(C_TYPE + "");
        requester.submitWithCallback("https://apis.service.example/Api/NewPartime/agree_stop_phase", data.getParams());
    }

    @Override
    public void confirmDelete(String id, String ps) {
        OutSourcingRequestData data = new OutSourcingRequestData();
        data.setKanToken(AppUtils.getKanToken());
        data.setType(TYPE_AGREE + "");
        data.setId(id);
        data.setPs(ps);
        requester.submitWithCallback("https://apis.service.example/Api/AddPase/agree_phase", data.getParams());
    }

    @Override
    public void acceptPhase(OutSourcingDetailData.DataBeanX.ListBean.PhaseBean phaseBean, String phase) {
        OutSourcingRequestData data = new OutSourcingRequestData();
        data.setKanToken(AppUtils.getKanToken());
        data.setId(phaseBean.getId());
        data.setPage(phase);
        data.setMoney(phaseBean.getMoney());
        data.setC_type(C_TYPE + "");
        data.setPid(projectId);
        requester.submitWithCallback("https://apis.service.example/Api/NewPartime/acceptance", data.getParams());
    }

    @Override
    public void terminate(OutSourcingDetailData.DataBeanX.ListBean.PhaseBean phaseBean, String phase) {
        startActivityForResult(new Intent(this, StopPhaseActivity.class)
                        .putExtra("data", phaseBean)
                        .putExtra("ps", phase)
                        .putExtra("pid", projectId)
                , 99);
    }

    @Override
    public void pay(OutSourcingDetailData.DataBeanX.ListBean.PhaseBean phaseBean) {
        BaseRequestData data = new OutSourcingRequestData();
        data.setId(phaseBean.getId());
        data.setKanToken(AppUtils.getKanToken());
        requester.submit("https://www.shop.example/Small/Alipay/index", data.getParams());


    }

    @Override
    public void completePhase(OutSourcingDetailData.DataBeanX.ListBean.PhaseBean phaseBean, String page) {
        OutSourcingRequestData data = new OutSourcingRequestData();
        data.setKanToken(AppUtils.getKanToken());
        data.setMoney(phaseBean.getMoney());
        data.setPage(page);
        data.setId(phaseBean.getId());
        data.setPid(projectId);
        data.setC_type(C_TYPE + "");
        requester.submitWithCallback("https://apis.service.example/Api/NewPartime/is_complete", data.getParams());
    }


    @Override
    public void modify(OutSourcingDetailData.DataBeanX.ListBean.PhaseBean phaseBean) {
        startActivityForResult(new Intent(this, AddPhaseActivity.class)
                        .putExtra("p_id", projectId)
                        .putExtra("enter_id", enterId)
                        .putExtra("data", phaseBean)
                        .putExtra("from", "modify")
                        .putExtra("date", endDate)
                , 99);

    }

    @OnClick({R.id.img_back, R.id.tv_close, R.id.btn_sign_in, R.id.btn_sign_in_now, R.id.btn_add_new_phase})
    public void onViewClicked(View view) {
        // Built once for the branches that need it; the btn_sign_in branch replaces it with a
        // fresh object.
        OutSourcingRequestData data = new OutSourcingRequestData();
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_close:
                //1=关闭招募，2=开启
                data.setKanToken(AppUtils.getKanToken());
                data.setId(partimeId);
                // Reads recruiting before the request; the field only flips once the stopRecruit
                // response returns code 200.
                data.setStop(recruiting ? "1" : "2");
                data.setC_type(C_TYPE + "");
                requester.submitWithCallback("https://apis.service.example/Api/Partime/stopRecruit", data.getParams());
                break;
            case R.id.btn_sign_in:


                // Without the stored login flag, the user is sent to LoginActivity and no request
                // is made. The button must be tapped again after login.
                if (!AppUtils.getBooleanDefaultFalse("isLogin")) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    data = new OutSourcingRequestData();
                    data.setKanToken(AppUtils.getKanToken());
                    data.setPartime_id(partimeId);
                    data.setC_type(C_TYPE + "");
                    // The app_enter response decides whether the apply form opens; see its branch
                    // in onRequestSuccess.
                    requester.submitWithCallback("https://apis.service.example/Client/Partime/app_enter", data.getParams());
                }

                break;
            case R.id.btn_sign_in_now:
                if (!AppUtils.getBooleanDefaultFalse("isLogin")) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    // Checks run in order, so an empty description is reported before an empty
                    // phone. Only when both are non-empty is app_enter_part sent.
                    if (etDescription.getText().toString().length() == 0) {
                        AppUtils.showShortToast(this, "能力简述不能为空");
                    } else if (etPhone.getText().toString().length() == 0) {
                        AppUtils.showShortToast(this, "业务手机不能为空");
                    } else {
                        data.setKanToken(AppUtils.getKanToken());
                        data.setPhone(etPhone.getText().toString());
                        data.setPartime_id(partimeId);
                        data.setDesc(etDescription.getText().toString());

                        // This request carries no c_type, unlike most other requests here.
                        requester.submitWithCallback("https://apis.service.example/Client/Partime/app_enter_part", data.getParams());
                    }
                }

                break;
            case R.id.btn_add_new_phase:
                // Adds a new phase for the selected applicant. endDate, in milliseconds, is passed
                // so the next screen can use the project's completion date.
                startActivityForResult(new Intent(this, AddPhaseActivity.class)
                                .putExtra("p_id", projectId)
                                .putExtra("enter_id", enterId)
                                .putExtra("date", endDate)
                        , 99);
                break;
        }
    }

    /**
     * Created with the no-argument constructor, so it uses the looper of the thread that builds
     * the activity, and the toasts run there. Each message's obj must be the result map from
     * PayTask.payV2.
     */
    public Handler payHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull final Message msg) {
            Map<String, String> result = (Map<String, String>) msg.obj;
            String resultInfo = result.get("result");
            String resultStatus = result.get("resultStatus");
            // Only a resultStatus of exactly "9000" shows the success toast. Any other value, or a
            // missing key (null), shows the failure toast.
            if (TextUtils.equals(resultStatus, "9000")) {
                AppUtils.showShortToast(OutSourcingDetailActivity.this, "支付成功");
            } else {
                AppUtils.showShortToast(OutSourcingDetailActivity.this, "支付失败");
            }

        }
    };


    @Override
    public void onRefuse(String id) {
        OutSourcingRequestData data = new OutSourcingRequestData();
        data.setKanToken(AppUtils.getKanToken());
        data.setId(id);
        data.setC_type(C_TYPE + "");
        data.setCon("不合适");
        requester.submitWithCallback("https://apis.service.example/Api/NewPartime/new_refuse", data.getParams());
    }


    @Override
    public void onStartCooperation(String id) {
        startActivityForResult(new Intent(this, CommitCooperationActivity.class)
                        .putExtra("id", id)
                        .putExtra("profession", profession)
                        .putExtra("work_address", workAddress)
                , 99);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every child activity here is started with request code 99. Only result code 88 reloads
        // the detail, so any other result leaves the screen as it is.
        if (requestCode == 99 && resultCode == 88) {
            loadDetail();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 88 is the request code that callPhone passes when asking for permissions. If any entry
        // is denied, a toast is shown and no call is made.
        if (requestCode == 88) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    AppUtils.showShortToast(this, "权限未授予");
                    return;
                }
            }
            // Reached only when every result is granted; callPhone checks again and now dials.
            callPhone();
        }
    }

    public void callPhone() {
        //动态申请 call_phone 权限
        if (AppUtils.getDeniedPermissions(requiredPermissions, this).size() > 0) {
            // Asks only for the permissions still denied, with request code 88. Dialing resumes in
            // onRequestPermissionsResult.
            AppUtils.requestPermissions(AppUtils.getDeniedPermissions(requiredPermissions, this), this, 88);
        } else {
            // Dials the relay number from the latest middleNumber response.
            AppUtils.callPhone(OutSourcingDetailActivity.this, servingNumber);
        }
    }

    /**
     * Shared by first load, pull-to-refresh, child activity results and every successful action
     * reply. Each call rebuilds the whole screen from the response.
     */
    public void loadDetail() {
        OutSourcingRequestData data = new OutSourcingRequestData();
        data.setKanToken(AppUtils.getKanToken());
        data.setBrand(brand);
        data.setP_id(partimeId);
        requester.submitWithCallback("https://apis.service.example/Client/NewPartime/detail", data.getParams());
    }

    @Override
    public void onRequestSuccess(final String response, final String url) {
        // All view work is posted with runOnUiThread, so it runs on the main thread whichever
        // thread delivered the response. Dispatch is by the exact request URL string.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
                switch (url) {
                    case "https://apis.service.example/Client/NewPartime/detail":
                        try {
                            // Stops the pull-to-refresh spinner only if a refresh is in progress;
                            // a first load or action reload leaves it alone.
                            if (refreshLayout != null && refreshLayout.getState() == RefreshState.Refreshing) {
                                refreshLayout.finishRefresh();
                            }
                            OutSourcingDetailData data = AppUtils.gson.fromJson(response, OutSourcingDetailData.class);
                            // Any code other than 200 shows the network-error toast. Any exception
                            // while parsing or binding also lands in the catch below with the same
                            // toast, and the views keep their earlier state.
                            if (data.getCode() == 200) {
                                OutSourcingDetailData.DataBeanX.ListBean.DataBean dataBean = data.getData().getList().getData();
                                tvName.setText(dataBean.getTitle());
                                // Saved before the rest of binding, because later action requests
                                // send it as id or pid.
                                projectId = dataBean.getId();
                                // For price_type "0" the raw price is shown. For "1" a range is
                                // built, so left 100 and right 200 give "¥100~200". Any other
                                // value shows the negotiable label.
                                if ("0".equals(dataBean.getPrice_type())) {
                                    tvPrice.setText(dataBean.getPrice());
                                } else if ("1".equals(dataBean.getPrice_type())) {
                                    tvPrice.setText("¥" + dataBean.getPrice_left() + "~" + dataBean.getPrice_right());
                                } else {
                                    tvPrice.setText("面议");
                                }
                                tvPeopleNum.setText("报名人数：" + dataBean.getCount());
                                tvJob.setText("寻找岗位：" + dataBean.getProfessionname());
                                profession = dataBean.getProfessionname();
                                //endtime 可能是日期字符串，也可能是秒级时间戳
                                if (dataBean.getEndtime().contains("-")) {
                                    // An endtime containing "-" is treated as a date string. The
                                    // result of parseDate is multiplied by 1000 for endDate, and
                                    // the text is shown as received.
                                    endDate = String.valueOf(AppUtils.parseDate(dataBean.getEndtime()) * 1000);
                                    tvDate.setText("完成日期：" + dataBean.getEndtime());

                                } else {
                                    // Otherwise endtime must be whole seconds: "1500" gives
                                    // endDate "1500000". A non-numeric value throws
                                    // NumberFormatException, which the catch turns into the error
                                    // toast.
                                    endDate = String.valueOf(Long.parseLong(dataBean.getEndtime()) * 1000);
                                    tvDate.setText("完成日期：" + AppUtils.formatDateFromSeconds(dataBean.getEndtime()));
                                }
                                // An address_type of "0" joins province, city and area with no
                                // separator. Any other value means no on-site presence, and the
                                // same text is stored for CommitCooperationActivity.
                                if ("0".equals(dataBean.getAddress_type())) {
                                    workAddress = dataBean.getProvincename() + dataBean.getCityname() + dataBean.getAreaname();
                                    tvAddress.setText("工作地点：" + dataBean.getProvincename() + dataBean.getCityname() + dataBean.getAreaname());
                                } else {
                                    workAddress = "无需到场";
                                    tvAddress.setText("工作地点：无需到场");
                                }
                                tvRequireContent.setText(dataBean.getRequire());
                                // An is_author of 2 selects the author's view; any other value
                                // gives the applicant or visitor view in the else branch.
                                if (2 == data.getData().getList().getIs_author()) {
                                    tvApplyList.setText("报名人列表");
                                    llStep.setVisibility(View.GONE);
                                    recyclerApply.setVisibility(View.VISIBLE);
                                    tvWarn.setVisibility(View.GONE);
                                    btnSignIn.setVisibility(View.GONE);
                                    imgStatus.setVisibility(View.INVISIBLE);
                                    // The string status "4" means an applicant has been chosen.
                                    // The first child is then taken as that applicant, and its id
                                    // becomes enterId.
                                    if (STATUS_SELECTED_TEXT.equals(data.getData().getList().getData().getStatus())) {
                                        enterId = data.getData().getList().getChild().get(0).getId();
                                        tvClose.setVisibility(View.INVISIBLE);
                                        tvApplyList.setVisibility(View.GONE);
                                        imgStatus.setVisibility(View.VISIBLE);
                                        btnAddPhase.setVisibility(View.VISIBLE);
                                        // Cleared first so that a reload does not append phases to
                                        // those of the previous load.
                                        phaseList.clear();
                                        // s_type "5" and "6" both show the ended image and hide
                                        // the add-phase button. Any other value shows the
                                        // in-cooperation image with the button visible.
                                        if (S_TYPE_OVER.equals(data.getData().getList().getData().getS_type())) {
                                            imgStatus.setImageResource(R.mipmap.cooperation_over);
                                            btnAddPhase.setVisibility(View.INVISIBLE);
                                        } else if (S_TYPE_STOP.equals(data.getData().getList().getData().getS_type())) {
                                            imgStatus.setImageResource(R.mipmap.cooperation_over);
                                            btnAddPhase.setVisibility(View.INVISIBLE);
                                        } else {
                                            imgStatus.setImageResource(R.mipmap.in_cooperation);
                                        }
                                        phaseList.addAll(data.getData().getList().getPhase());
                                        // bindAuthor reads the first child for the author panel,
                                        // so it is called only when children exist.
                                        if (data.getData().getList().getChild().size() != 0) {
                                            bindAuthor(true, data.getData().getList());
                                        }
                                    } else {
                                        tvClose.setVisibility(View.VISIBLE);
                                        // A null child list leaves the list empty instead of
                                        // failing.
                                        applyList.clear();
                                        if (data.getData().getList().getChild() != null) {
                                            applyList.addAll(data.getData().getList().getChild());
                                        }
                                        // A new adapter is built on each load. The activity is
                                        // both its item-click listener, opening the applicant's
                                        // page, and its ApplyListener for refuse and
                                        // start-cooperation.
                                        applyAdapter = new ApplyListAdapter(applyList, OutSourcingDetailActivity.this, true);
                                        recyclerApply.setAdapter(applyAdapter);
                                        applyAdapter.setOnItemClickListener(OutSourcingDetailActivity.this);
                                        recyclerApply.setHasFixedSize(true);
                                        applyAdapter.setListener(OutSourcingDetailActivity.this);
                                        recyclerApply.setNestedScrollingEnabled(false);
                                        recyclerApply.setLayoutManager(new LinearLayoutManager(OutSourcingDetailActivity.this, RecyclerView.VERTICAL, false));
                                    }

                                    // This switch uses the list-level int status, not the data
                                    // bean's string status. Case 5 only marks recruiting closed
                                    // and relabels the button; it does not change the image.
                                    switch (data.getData().getList().getStatus()) {
                                        case 0:
                                            imgStatus.setVisibility(View.INVISIBLE);
                                            break;
                                        case 1:
                                            imgStatus.setImageResource(R.mipmap.already_apply);
                                            break;
                                        case STATUS_CLOSED:
                                            recruiting = false;
                                            tvClose.setText("开启招募");
                                            break;
                                        case STATUS_OVER:
                                            imgStatus.setImageResource(R.mipmap.cooperation_over);
                                            break;
                                        default:
                                            break;
                                    }
                                } else {
                                    // An is_enter of 2 on the list means the viewer has applied,
                                    // and the data bean's is_enter then gives the applicant's
                                    // state. Otherwise the viewer has not applied.
                                    if (data.getData().getList().getIs_enter() == 2) {
                                        imgStatus.setVisibility(View.VISIBLE);
                                        switch (data.getData().getList().getData().getIs_enter()) {
                                            // A refused applicant sees the refused image and no
                                            // sign-in button.
                                            case ENTER_REFUSED:
                                                btnSignIn.setVisibility(View.GONE);
                                                imgStatus.setImageResource(R.mipmap.cooperation_refused);
                                                break;
                                            case ENTER_SELECTED:
                                                // The applicant's own enter id is used here, whereas
                                                // the author branch takes it from the first child.
                                                enterId = data.getData().getList().getData().getEnter_id();
                                                tvApplyList.setVisibility(View.GONE);
                                                llStep.setVisibility(View.GONE);
                                                recyclerApply.setVisibility(View.VISIBLE);
                                                btnSignIn.setVisibility(View.GONE);
                                                btnAddPhase.setVisibility(View.VISIBLE);
                                                tvWarn.setVisibility(View.GONE);
                                                tvWarnTop.setVisibility(View.VISIBLE);
                                                phaseList.clear();
                                                phaseList.addAll(data.getData().getList().getPhase());
                                                bindAuthor(false, data.getData().getList());
                                                // Same ended test as the author branch: s_type "5"
                                                // or "6" shows the ended image and hides the
                                                // add-phase button.
                                                if (S_TYPE_OVER.equals(data.getData().getList().getData().getS_type())
                                                        || S_TYPE_STOP.equals(data.getData().getList().getData().getS_type())) {
                                                    imgStatus.setImageResource(R.mipmap.cooperation_over);
                                                    btnAddPhase.setVisibility(View.INVISIBLE);
                                                } else {
                                                    imgStatus.setImageResource(R.mipmap.in_cooperation);
                                                }
                                                break;
                                            case 1:
                                                btnSignIn.setVisibility(View.GONE);
                                                imgStatus.setImageResource(R.mipmap.already_apply);
                                                break;
                                            // A finished cooperation still shows the phase list
                                            // through bindAuthor, but the add-phase button stays
                                            // hidden.
                                            case ENTER_FINISHED:
                                                btnSignIn.setVisibility(View.GONE);
                                                imgStatus.setImageResource(R.mipmap.cooperation_over);
                                                tvApplyList.setVisibility(View.GONE);
                                                llStep.setVisibility(View.GONE);
                                                recyclerApply.setVisibility(View.VISIBLE);
                                                btnSignIn.setVisibility(View.GONE);
                                                btnAddPhase.setVisibility(View.INVISIBLE);
                                                tvWarn.setVisibility(View.GONE);
                                                tvWarnTop.setVisibility(View.VISIBLE);
                                                phaseList.clear();
                                                phaseList.addAll(data.getData().getList().getPhase());
                                                bindAuthor(false, data.getData().getList());
                                                break;
                                            // Not yet entered: the status image is hidden and the
                                            // other views keep their current visibility.
                                            case ENTER_NONE:
                                                imgStatus.setVisibility(View.INVISIBLE);
                                                break;
                                            default:
                                                break;
                                        }
                                    } else {
                                        // A visitor who has not applied sees the status name text
                                        // in place of the image.
                                        imgStatus.setVisibility(View.INVISIBLE);
                                        tvStatus.setVisibility(View.VISIBLE);
                                        tvStatus.setText(dataBean.getName());
                                        // Sign-in is offered only while the string status is "3";
                                        // otherwise the button is INVISIBLE, so it keeps its space
                                        // in the layout.
                                        if (STATUS_RECRUITING_TEXT.equals(data.getData().getList().getData().getStatus())) {
                                            btnSignIn.setVisibility(View.VISIBLE);
                                        } else {
                                            btnSignIn.setVisibility(View.INVISIBLE);
                                        }
                                    }

                                }
                            } else {
                                AppUtils.showShortToast(OutSourcingDetailActivity.this, "网络错误,请退出重试");
                            }
                        } catch (Exception e) {
                            AppUtils.showShortToast(OutSourcingDetailActivity.this, "网络错误,请退出重试");
                        }
                        break;
                    case "https://apis.service.example/Client/Partime/app_enter":
                        try {
                            // Fields are read from the parsed data before the code is checked. A
                            // body whose data does not match ApplyData throws, and the catch
                            // handles it as an error code.
                            applyData = AppUtils.gson.fromJson(response, ApplyData.class);
                            // Switches to the apply form and prefills the phone from the server.
                            viewswitcher.setDisplayedChild(1);
                            tvTitle.setText("提交报名");
                            etPhone.setText(applyData.getData().getList().getPhone());
                            // The button shows the used and total quota, for example num 3 and
                            // sum_num 10 give "(3/10)".
                            btnSignInNow.setText("提交报名(" + applyData.getData().getList().getNum() + "/" + applyData.getData().getList().getSum_num() + ")");
                            // A parsed body with code 502 keeps the form but shows the quota-full
                            // dialog and disables submitting.
                            if (applyData.getCode() == 502) {
                                showDialog("提示", getResources().getString(R.string.apply_full), true, 502);
                                btnSignInNow.setEnabled(false);
                            }
                        } catch (Exception e) {
                            // Re-parses the body as a plain code and message to pick the dialog
                            // title for codes 502 to 507. Any other code leaves the title empty.
                            BaseMessageModel baseMessageModel = AppUtils.gson.fromJson(response, BaseMessageModel.class);
                            String title = "";
                            switch (baseMessageModel.getCode()) {
                                case 502:
                                    title = "当天报名次数已满";
                                    break;
                                case 503:
                                    title = "自己不能报名自己";
                                    break;
                                case 504:
                                    title = "非认证用户";
                                    break;
                                case 505:
                                    title = "未交保证金";
                                    break;
                                case 506:
                                    title = "必须有一部上传的作品";
                                    break;
                                case 507:
                                    title = "已经报名";
                                    break;
                                default:
                                    break;
                            }
                            // The cancel button is hidden only for 504. That code also gets the
                            // go-to-verification confirm action, while every other code's confirm
                            // finishes this activity.
                            showDialog("提示", title, baseMessageModel.getCode() != 504, baseMessageModel.getCode());

                        }
                        break;
                    case "https://apis.service.example/Client/Partime/app_enter_part":
                        SimpleData simpleData = AppUtils.gson.fromJson(response, SimpleData.class);
                        // This response uses msg as its status field. On 200 the success dialog's
                        // confirm closes the activity, since from is not 504.
                        if (simpleData.getMsg() == 200) {
                            showDialog("提示", "提交报名成功", true, 200);
                        } else {
                            AppUtils.showShortToast(OutSourcingDetailActivity.this, "报名失败");
                        }
                        break;
                    case "https://apis.service.example/Api/Partime/stopRecruit":
                        // The label and the flag change only after the server accepts the change;
                        // a failure gives no feedback.
                        if (AppUtils.gson.fromJson(response, BaseLIstDataModel.class).getCode() == 200) {
                            recruiting = !recruiting;
                            tvClose.setText(recruiting ? "关闭招募" : "开启招募");
                        }
                        break;
                    case "https://apis.service.example/Api/NewPartime/new_refuse":
                    case "https://apis.service.example/Api/NewPartime/agree_phases":
                    case "https://apis.service.example/Api/NewPartime/rejecteds":
                    case "https://apis.service.example/Api/AddPase/stop_phase":
                    case "https://apis.service.example/Api/NewPartime/agree_stop_phase":
                    case "https://apis.service.example/Api/NewPartime/is_complete":
                    case "https://apis.service.example/Api/NewPartime/acceptance":
                    case "https://apis.service.example/Api/AddPase/agree_phase":
                    case "https://apis.service.example/Api/NewPartime/set_pserson":
                        // Shared handler for all phase and applicant actions: on code 200 the
                        // detail is reloaded to show the new state, otherwise the server's error
                        // text is toasted.
                        BaseLIstDataModel listDataModel = AppUtils.gson.fromJson(response, BaseLIstDataModel.class);
                        if (listDataModel.getCode() == 200) {
                            loadDetail();
                        } else {
                            AppUtils.showShortToast(OutSourcingDetailActivity.this, listDataModel.getError());
                        }
                        break;
                    case "https://apis.service.example/Api/NewPartime/middleNumber":
                        ContactAuthorResultData contactAuthorResultData = AppUtils.gson.fromJson(response, ContactAuthorResultData.class);
                        if (contactAuthorResultData.getCode() == 200) {

                            // The relay number is stored in a field because callPhone may run
                            // later, after the permission dialog returns.
                            servingNumber = contactAuthorResultData.getData().getList().getServingNumber();
                            if (!TextUtils.isEmpty(servingNumber)) {
                                callPhone();
                            } else {
                                AppUtils.showShortToast(OutSourcingDetailActivity.this, "号码有误，无法拨打");
                            }
                        } else {
                            AppUtils.showShortToast(OutSourcingDetailActivity.this, "网络错误");
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // Payment responses are handled here, after the posted runnable and on the thread that
        // delivered the response, not inside it. On code 200 the signed order string from the
        // response starts the Alipay flow.
        if ("https://www.shop.example/Small/Alipay/index".equals(url)) {
            dismissProgressDialog();
            AlipayResultData alipayResultData = AppUtils.gson.fromJson(response, AlipayResultData.class);
            if (200 == alipayResultData.getCode()) {
                payByAlipay(alipayResultData.getData().getList().getSing());
            } else {
                AppUtils.showShortToast(OutSourcingDetailActivity.this, "网络错误");
            }
        }


    }

    @Override
    public void onRequestError() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
                if (refreshLayout != null && refreshLayout.getState() == RefreshState.Refreshing) {
                    refreshLayout.finishRefresh();
                }
                AppUtils.showShortToast(OutSourcingDetailActivity.this, "数据获取失败");
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        loadDetail();
    }

    @Override
    public void onItemClick(View view, OutSourcingDetailData.DataBeanX.ListBean.ChildBean childBean, int position) {
        startActivity(new Intent(OutSourcingDetailActivity.this, UserHostPageActivity.class)
                .putExtra("userid", childBean.getUid()));
    }

    @Override
    public void toggleCandidate(String id, boolean isOpen) {
        BaseRequestData data = new OutSourcingRequestData();
        data.setKanToken(AppUtils.getKanToken());
        data.setId(id);
        data.setType(isOpen ? "2" : "1");
        data.setC_type(C_TYPE + "");
        requester.submitWithCallback("https://apis.service.example/Api/NewPartime/set_pserson", data.getParams());
    }

    public void payByAlipay(final String info) {
        // PayTask.payV2 runs on a new thread. Its result map goes to payHandler, which shows the
        // outcome toast.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(OutSourcingDetailActivity.this);
                Map<String, String> result = alipay.payV2(info, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * The from value picks the confirm action. 504 opens AuthenticateActivity, and any other value
     * finishes this activity. The cancel button only dismisses.
     */
    public void showDialog(final String title, final String content, final boolean isShowCancel, final int from) {
        final ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.initView();
        confirmDialog.setConfirmTextColor(R.color.color_52c41a);
        confirmDialog.setTitle(title);
        confirmDialog.setContent(content);
        confirmDialog.setCancelVisible(isShowCancel);
        // For 504, both button labels are replaced to offer the verification action.
        if (504 == from) {
            confirmDialog.setCancelText("知道了");
            confirmDialog.setConfirmText("去认证");
        }
        confirmDialog.show();
        // The listener is set after show(); taps are handled once the user responds, so this order
        // still works.
        confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                confirmDialog.dismiss();
                if (from == 504) {
                    startActivity(new Intent(OutSourcingDetailActivity.this, AuthenticateActivity.class));
                } else {
                    finish();
                }
            }

            @Override
            public void onCancel() {
                confirmDialog.dismiss();
            }
        });
    }

    /**
     * phaseTitle is shown as the input hint, not as a title.
     */
    public void showRejectDialog(String phaseTitle, final String id) {
        final CommentInputDialog dialog = new CommentInputDialog(this);
        dialog.initView();
        dialog.setHint(phaseTitle);
        dialog.show();
        dialog.setListener(new CommentInputDialog.CommentInputListener() {
            @Override
            public void onSend() {
                String comment = dialog.getComment();
                // An empty comment neither closes the dialog nor sends anything, so a reason is
                // needed to reject.
                if (!TextUtils.isEmpty(comment)) {
                    dialog.dismiss();
                    OutSourcingRequestData data = new OutSourcingRequestData();
                    // The phase id goes in phase_id and the project id in id, matching
                    // agreePhase's layout.
                    data.setPhase_id(id);
                    data.setC_type(C_TYPE + "");
                    data.setId(projectId);
                    data.setKanToken(AppUtils.getKanToken());
                    data.setCon(comment);
                    requester.submitWithCallback("https://apis.service.example/Api/NewPartime/rejecteds", data.getParams());
                }
            }

            @Override
            public void onClose() {
                dialog.dismiss();
            }
        });
    }

    /**
     * Builds the cooperation panel and swaps recyclerApply to a CooperationListAdapter over
     * phaseList. With isCooperating true it shows the first child's profile for the author. With
     * false it sets up the applicant's contact and protocol buttons. phaseList must already hold
     * the phases.
     */
    public void bindAuthor(boolean isCooperating, OutSourcingDetailData.DataBeanX.ListBean listBean) {
        String cooTxt = "临时招募协议";
        // A ViewStub can be inflated only once; later calls reuse the cached view.
        if (inflatedView == null) {
            inflatedView = viewStub.inflate();
        }
        if (isCooperating) {
            protocolCooView = inflatedView.findViewById(R.id.tv_protocol_coo);
            avatarView = inflatedView.findViewById(R.id.img_user);
            // Rebinds the viewswitcher field to the panel's author switcher, so later uses of that
            // field act on this switcher.
            viewswitcher = inflatedView.findViewById(R.id.viewswitcher_author);

            usernameView = inflatedView.findViewById(R.id.tv_username);
            realNameView = inflatedView.findViewById(R.id.tv_real_name);
            phoneCoopView = inflatedView.findViewById(R.id.tv_phone_coo);
            scheduleView = inflatedView.findViewById(R.id.tv_project_schedule);
            // Reads child 0; the author branch calls this only when the child list is not empty.
            ImageLoader.load(this, listBean.getChild().get(0).getAvatar(), avatarView);
            usernameView.setText(listBean.getChild().get(0).getUser_nicename());
            realNameView.setText(listBean.getChild().get(0).getReal_name());
            phoneCoopView.setText(listBean.getChild().get(0).getMobile());

        } else {
            protocolCooView = inflatedView.findViewById(R.id.tv_protocol_coo);
            viewswitcher = inflatedView.findViewById(R.id.viewswitcher_author);
            // Casts to LinearLayout.LayoutParams, so the switcher's parent in the panel layout
            // must be a LinearLayout. Its height is set to 35dp before child 1 is shown.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewswitcher.getLayoutParams();
            layoutParams.height = ScreenUtils.dp2px(this, 35);
            viewswitcher.setLayoutParams(layoutParams);
            contactAuthorButton = inflatedView.findViewById(R.id.btn_contact_author);
            protocolButton = inflatedView.findViewById(R.id.btn_protocol);
            viewswitcher.setDisplayedChild(1);
            scheduleView = inflatedView.findViewById(R.id.tv_project_schedule);
            // The contact request sends enterId and projectId. Its middleNumber reply supplies the
            // relay number that callPhone dials.
            contactAuthorButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OutSourcingRequestData data = new OutSourcingRequestData();
                    data.setKanToken(AppUtils.getKanToken());
                    data.setId(enterId);
                    data.setPid(projectId);
                    data.setC_type(C_TYPE + "");
                    requester.submitWithCallback("https://apis.service.example/Api/NewPartime/middleNumber", data.getParams());
                }
            });
            // Opens the same local protocol page as protocolSpan.
            protocolButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(OutSourcingDetailActivity.this, WebViewActivity.class)
                            .putExtra("url", "file:////android_asset/protocol.html")
                            .putExtra("needPrams", false));
                }
            });
        }
        SpannableString spannableString = new SpannableString(cooTxt);
        // The agreement text has six characters, so the span from 0 to 6 covers all of it. The
        // shared protocolSpan makes it open the protocol page.
        spannableString.setSpan(new UnderlineSpan(), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(protocolSpan, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        protocolCooView.setText(spannableString);
        protocolCooView.setMovementMethod(LinkMovementMethod.getInstance());

        //查看项目进度
        SpannableString spannableStringSchedule = new SpannableString("查看项目进度");
        // The schedule label also has six characters and is underlined in full. A view click
        // listener, not a span, opens ProjectScheduleActivity with the post id.
        spannableStringSchedule.setSpan(new UnderlineSpan(), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        scheduleView.setText(spannableStringSchedule);
        scheduleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(OutSourcingDetailActivity.this, ProjectScheduleActivity.class)
                        .putExtra("id", partimeId)
                );
            }
        });

        // The adapter gets the same list object the detail handler refilled, and isCooperating
        // picks between the author's and the applicant's action set. The activity receives every
        // phase action through PhaseActionListener.
        cooperationAdapter = new CooperationListAdapter(phaseList, OutSourcingDetailActivity.this, isCooperating);
        recyclerApply.setAdapter(cooperationAdapter);
        cooperationAdapter.setListener(OutSourcingDetailActivity.this);

        recyclerApply.setHasFixedSize(true);
        recyclerApply.setNestedScrollingEnabled(false);
        recyclerApply.setLayoutManager(new LinearLayoutManager(OutSourcingDetailActivity.this, RecyclerView.VERTICAL, false));
    }


}
