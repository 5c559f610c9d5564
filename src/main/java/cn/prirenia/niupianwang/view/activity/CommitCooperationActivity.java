/*
 * Lets the user confirm a cooperation for a job passed in by intent. It shows the job and address,
 * collects an amount and a settlement mode, requires the protocol checkbox, and posts the data
 * through CommitCooperationPresenter. The settlement mode lives in tvPayWay's tag: initView seeds
 * it, each tap flips it, and submit sends it as the type field. The presenter is created and
 * attached in initData and detached in onDestroy. Its replies reach onRequestSuccess, which
 * matches them by request URL.
 */
package cn.prirenia.niupianwang.view.activity;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.requestdatamodel.SetCooperationRequestData;
import cn.prirenia.niupianwang.resultdatamodel.BaseLIstDataModel;

import app.common.AppUtils;
import app.net.api.HttpApi;
import app.presenter.CommitCooperationPresenter;

/**
 * Screen where a cooperation is confirmed with an amount and a pay method. The server reply comes
 * back through onRequestSuccess, and success returns result code 88 to the caller.
 */
public class CommitCooperationActivity extends BaseActivity implements HttpApi.HttpBasicOps {

    @BindView(R.id.img_back)
    public ImageView imgBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.img_more)
    public ImageView imgMore;
    @BindView(R.id.tv_job)
    public TextView tvJob;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.et_amount)
    public EditText etAmount;
    @BindView(R.id.tv_pay_way)
    public TextView tvPayWay;
    @BindView(R.id.checkbox)
    public AppCompatCheckBox checkbox;
    @BindView(R.id.tv_protocol)
    public TextView tvProtocol;
    @BindView(R.id.btn_commit_coo)
    public Button btnCommitCoo;
    @BindView(R.id.tv_pay_intro)
    public TextView tvPayIntro;

    public CommitCooperationPresenter presenter;
    /**
     * Only the part from the opening 《 to the end becomes the underlined link. initView finds that
     * start with indexOf, so if the text loses the 《 character, setSpan gets a start of -1 and
     * throws.
     */
    public String protocolText = "提交即代表同意《临时招募协议》";
    public SetCooperationRequestData cooperationRequest = new SetCooperationRequestData();
    /**
     * initData overwrites these with intent extras. getStringExtra returns null for a missing key,
     * so the empty defaults do not survive when an extra is absent.
     */
    public String cooperationId = "", profession = "", workAddress = "";

    /**
     * These values are stored as tvPayWay's tag and sent as the request's type, for example "2"
     * for platform settlement.
     */
    public static final int PAY_WAY_OFFLINE = 1;//线下自行结算
    public static final int PAY_WAY_PLATFORM = 2;//平台担保结算

    @Override
    public int getLayoutId() {
        return R.layout.activity_commit_cooperation;
    }

    @Override
    public void initView() {
        tvTitle.setText("达成合作");
        imgMore.setVisibility(View.INVISIBLE);
        // The tag starts at PAY_WAY_PLATFORM while the text shown at first comes from the layout.
        // onViewClicked decides by the tag, never by the text.
        tvPayWay.setTag(PAY_WAY_PLATFORM);
        SpannableString spannableString = new SpannableString(protocolText);
        // With the current text, indexOf returns 7 and length is 15, so characters 7 to 15 (the
        // bracketed title) get both spans.
        spannableString.setSpan(new UnderlineSpan(), protocolText.indexOf("《"), protocolText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // protocolSpan is already non-null here because field initializers run when the activity
        // is constructed, before any lifecycle callback.
        spannableString.setSpan(protocolSpan, protocolText.indexOf("《"), protocolText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvProtocol.setText(spannableString);
        // Without LinkMovementMethod, the TextView does not pass taps on to the ClickableSpan.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public ClickableSpan protocolSpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View view) {
            // Opens the protocol page bundled in the app's assets inside WebViewActivity, with
            // needPrams set to false as an extra for that screen.
            startActivity(new Intent(CommitCooperationActivity.this, WebViewActivity.class).putExtra("url", "file:////android_asset/protocol.html").putExtra("needPrams",false));
        }
    };

    @Override
    public void onRequestSuccess(final String response, String requestUrl) {
        // Replies are routed by exact URL string, which must match the one passed to fetchData in
        // onViewClicked. Any other URL falls through the switch and is ignored.
        switch (requestUrl) {
            case "https://apis.service.example/Api/NewPartime/set_cooperation"://达成合作
                // runOnUiThread runs the block on the main thread, immediately if already on it.
                // The parse, toast, setResult and finish therefore all happen there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("22", response);
                        BaseLIstDataModel model = AppUtils.gson.fromJson(response, BaseLIstDataModel.class);
                        // Only code 200 counts as success. Any other code keeps the screen open
                        // and shows the server's error text as a toast.
                        if (model.getCode() == 200) {
                            AppUtils.showShortToast(CommitCooperationActivity.this, "提交合作成功");
                            setResult(88, new Intent());
                            finish();
                        } else {
                            AppUtils.showShortToast(CommitCooperationActivity.this, model.getError());
                        }
                    }
                });

                break;


        }
    }

    @Override
    public void onRequestError() {
        AppUtils.showShortToast(CommitCooperationActivity.this, "网络错误");
    }

    @Override
    public void initData() {
        // A missing extra comes back as null and would appear as "null" in the labels set below.
        profession = getIntent().getStringExtra("profession");
        workAddress = getIntent().getStringExtra("work_address");
        cooperationId = getIntent().getStringExtra("id");

        presenter = new CommitCooperationPresenter();
        presenter.attachView(this);

        tvJob.setText("招聘岗位：" + profession);
        tvAddress.setText("工作地点：" + workAddress);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @OnClick({R.id.img_back, R.id.tv_pay_way, R.id.btn_commit_coo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_pay_way:
                // The Integer tag is unboxed by the cast. A tap in platform mode switches to
                // offline (tag 2 becomes 1), and the next tap switches back. Any other tag value
                // leaves both the text and the tag unchanged.
                if (PAY_WAY_PLATFORM == (int) tvPayWay.getTag()) {
                    tvPayWay.setText("线下自行结算");
                    tvPayWay.setTag(PAY_WAY_OFFLINE);
                } else if (PAY_WAY_OFFLINE == (int) tvPayWay.getTag()) {
                    tvPayWay.setText("平台担保结算");
                    tvPayWay.setTag(PAY_WAY_PLATFORM);
                }
                break;
            case R.id.btn_commit_coo:
                // The checks run in order: a blank amount after trimming is rejected first, then
                // an unticked protocol box. Either one returns before any request field is set.
                if (TextUtils.isEmpty(etAmount.getText().toString().trim())) {
                    AppUtils.showShortToast(this, "请输入合作费用");
                    return;
                }
                if (!checkbox.isChecked()) {
                    AppUtils.showShortToast(this, "请阅读并同意临时招募协议");
                    return;
                }
                // The same request object is reused on every submit, and each field is overwritten
                // here. c_type is always "1".
                cooperationRequest.setKanToken(AppUtils.getKanToken());
                cooperationRequest.setId(cooperationId);
                cooperationRequest.setMoney(etAmount.getText().toString().trim());
                cooperationRequest.setC_type("1");
                // The tag becomes "1" or "2" through string concatenation.
                cooperationRequest.setType((int) tvPayWay.getTag() + "");
                presenter.fetchData("https://apis.service.example/Api/NewPartime/set_cooperation", cooperationRequest.getParams());


                break;
        }
    }
}
