/*
 * Shows a withdrawal form whose amount hint carries the available sum from the launching intent's
 * "money" extra. Before sending, it checks that amount, name and account are filled in, then hands
 * them to a WithdrawPresenter. The presenter reports back through onRequestSuccess and
 * onRequestError. Both callbacks move their toasts and event posting onto the UI thread with
 * runOnUiThread.
 */
package cn.prirenia.niupianwang.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.requestdatamodel.WithdrawRequestData;
import cn.prirenia.niupianwang.resultdatamodel.BaseLIstDataModel;
import cn.prirenia.niupianwang.resultdatamodel.GetMyInfoEvent;

import app.net.api.HttpApi;
import app.presenter.WithdrawPresenter;
import app.common.AppUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Collects amount, name and account, then posts a withdrawal request. Results come back through
 * the HttpBasicOps callbacks, onRequestSuccess and onRequestError.
 */
public class WithdrawActivity extends BaseActivity implements HttpApi.HttpBasicOps {

    @BindView(R.id.img_back)
    public ImageView imgBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.img_more)
    public ImageView imgMore;
    @BindView(R.id.et_amount)
    public EditText etAmount;
    @BindView(R.id.et_name)
    public EditText etName;
    @BindView(R.id.et_alipay)
    public EditText etAlipay;
    @BindView(R.id.btn_withdraw)
    public Button btnWithdraw;

    /**
     * Created and attached to this activity in initData; its responses arrive through the
     * HttpBasicOps callbacks below.
     */
    public WithdrawPresenter presenter;
    public String money = "";
    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        imgMore.setVisibility(View.INVISIBLE);
        tvTitle.setText("输入提现账号");
    }

    @Override
    public void initData() {
        presenter = new WithdrawPresenter();
        presenter.attachView(this);
        // Only feeds the hint; the amount actually sent is whatever the user types, and it is
        // never compared against this value.
        money = getIntent().getStringExtra("money");
        etAmount.setHint("可提现"+money+"元");
    }

    @Override
    public void onRequestSuccess(final String response, String baseUrl) {
        // Reacts only to the withdrawal endpoint's response; requestRaw below uses the same
        // literal, so the two strings must change together.
        if ("https://www.shortvideo.example/Small/SmallComment/money_out".equals(baseUrl)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A code of 200 counts as success; any other code shows the error text the
                    // server returned in the same model.
                    BaseLIstDataModel baseLIstDataModel = AppUtils.gson.fromJson(response, BaseLIstDataModel.class);
                    // The posted GetMyInfoEvent lets subscribers refresh the user's info; a refusal
                    // shows the server's reason.
                    if (baseLIstDataModel.getCode() == 200) {
                        EventBus.getDefault().post(new GetMyInfoEvent());
                        AppUtils.showShortToast(WithdrawActivity.this, "提现成功");
                    } else {
                        AppUtils.showShortToast(WithdrawActivity.this, baseLIstDataModel.getError());
                    }
                }
            });
        }
    }

    @Override
    public void onRequestError() {
        // Every failure shows the same generic network-error toast, and nothing is retried.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppUtils.showLongToast(WithdrawActivity.this, "网络错误");
            }
        });
    }

    /**
     * The binding class attaches this handler to both views through debouncing listeners, so rapid
     * repeat taps are dropped.
     */
    @OnClick({R.id.img_back, R.id.btn_withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_withdraw:
                // Checks run in the order amount, name, account, and the first empty field stops
                // the submit with its own prompt. Only emptiness is tested, so whitespace or a
                // non-numeric amount reaches the server as typed.
                if (etAmount.getText().toString().length() == 0) {
                    AppUtils.showShortToast(this, "请输入金额");
                    return;
                }
                if (etName.getText().toString().length() == 0) {
                    AppUtils.showShortToast(this, "请输入姓名");
                    return;
                }
                if (etAlipay.getText().toString().length() == 0) {
                    AppUtils.showShortToast(this, "请输入支付宝");
                    return;
                }
                WithdrawRequestData requestData = new WithdrawRequestData();
                // The session token travels with every request, alongside the three raw field
                // values.
                requestData.setKanToken(AppUtils.getKanToken());
                requestData.setMoney(etAmount.getText().toString());
                requestData.setAccount(etAlipay.getText().toString());
                requestData.setUsername(etName.getText().toString());
                presenter.requestRaw("https://www.shortvideo.example/Small/SmallComment/money_out", requestData.getParams());
                break;
        }
    }
}
