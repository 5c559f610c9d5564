/*
 * Ends a paid phase early. The base activity's hooks run in order: initView finds the two inputs,
 * initData reads the intent extras and attaches the presenter, and initListener wires the back and
 * stop buttons. A stop click checks the inputs and builds the request from the phase and the
 * intent extras. The presenter answers through the HttpBasicOps callbacks, which move to the UI
 * thread, and onDestroy detaches the presenter.
 */
package cn.prirenia.niupianwang.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.requestdatamodel.OutSourcingRequestData;
import cn.prirenia.niupianwang.resultdatamodel.BaseLIstDataModel;
import cn.prirenia.niupianwang.resultdatamodel.OutSourcingDetailData;

import app.common.AppUtils;
import app.net.api.HttpApi;
import app.presenter.OutSourcingPresenter;

/**
 * Asks to terminate a paid phase ("data", with its row number "ps" and project "pid"): the amount
 * to settle and the reason go to stop_phase, and success returns result 88 so the detail reloads.
 */
public class StopPhaseActivity extends BaseActivity implements HttpApi.HttpBasicOps {

    /**
     * The endpoint that submitWithCallback posts the stop request to.
     */
    public static final String URL_STOP = "https://apis.service.example/Api/AddPase/stop_phase";
    /**
     * Read from the "data" extra in initData; its id goes into the request, and its name and money
     * go into the header.
     */
    public OutSourcingDetailData.DataBeanX.ListBean.PhaseBean phase;
    public EditText etStopMoney, etStopReason;
    public OutSourcingPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_stop_phase;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("终止阶段");
        // The shared title bar's menu icon has no use on this screen, so it is hidden.
        findViewById(R.id.img_more).setVisibility(View.INVISIBLE);
        etStopMoney = findViewById(R.id.et_stop_money);
        etStopReason = findViewById(R.id.et_stop_reason);
    }

    @Override
    public void initData() {
        // The caller must put a serializable PhaseBean under "data" and a string under "ps"; with
        // ps "2" the header reads "P2阶段 | <name>  ¥<money>".
        phase = (OutSourcingDetailData.DataBeanX.ListBean.PhaseBean) getIntent().getSerializableExtra("data");
        ((TextView) findViewById(R.id.tv_phase)).setText("P" + getIntent().getStringExtra("ps") + "阶段 | "
                + phase.getName() + "  ¥" + phase.getMoney());
        presenter = new OutSourcingPresenter();
        // The presenter is attached here, before any click can submit, so that its callbacks reach
        // this activity.
        presenter.attachView(this);
    }

    @Override
    public void initListener() {
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_stop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String money = etStopMoney.getText().toString().trim();
                String reason = etStopReason.getText().toString().trim();
                // Both fields are trimmed first, so input that is only spaces counts as empty and
                // gets the toast without any request; the amount is sent as the trimmed text.
                if (TextUtils.isEmpty(money) || TextUtils.isEmpty(reason)) {
                    AppUtils.showShortToast(StopPhaseActivity.this, "请输入结算金额和终止理由");
                    return;
                }
                // A new request object is built on each click, from the current inputs, the phase
                // id, and the "pid" and "ps" extras.
                OutSourcingRequestData data = new OutSourcingRequestData();
                data.setKanToken(AppUtils.getKanToken());
                data.setId(phase.getId());
                data.setPid(getIntent().getStringExtra("pid"));
                data.setPs(getIntent().getStringExtra("ps"));
                data.setStop_money(money);
                data.setStop_reason(reason);
                presenter.submitWithCallback(URL_STOP, data.getParams());
            }
        });
    }

    @Override
    public void onRequestSuccess(final String response, String url) {
        // The result is posted with runOnUiThread so that the toast and finish run on the main
        // thread, whatever thread the presenter calls from.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BaseLIstDataModel model = AppUtils.gson.fromJson(response, BaseLIstDataModel.class);
                // Only code 200 closes the screen; any other code shows the server's error text
                // and leaves the inputs in place for another try.
                if (model.getCode() == 200) {
                    // The intent is empty; the caller acts only on result code 88.
                    setResult(88, new Intent());
                    finish();
                } else {
                    AppUtils.showShortToast(StopPhaseActivity.this, model.getError());
                }
            }
        });
    }

    @Override
    public void onRequestError() {
        // A failed request leaves the screen open and shows the generic network error string.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppUtils.showShortToast(StopPhaseActivity.this, getResources().getString(R.string.net_error));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching after super.onDestroy stops the presenter from holding or calling back into a
        // destroyed activity.
        presenter.detachView();
    }
}
