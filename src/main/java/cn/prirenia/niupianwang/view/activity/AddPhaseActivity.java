/*
 * Lets the user enter one or more project phases and submit them or, when the intent extra "from"
 * is "modify", change or delete one existing phase. initData copies the intent extras into the
 * shared requestData, seeds dataList with one row and gives that same list to AddPhaseAdapter,
 * which edits the rows in place. The submit text or button checks every row, serializes the rows
 * into the request and sends it through AddPhasePresenter. Replies arrive in onRequestSuccess or
 * onRequestError, and the URL decides which message is shown; a successful reply ends in a dialog
 * whose confirm closes the screen with result code 88.
 */
package cn.prirenia.niupianwang.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.adapter.AddPhaseAdapter;
import cn.prirenia.niupianwang.requestdatamodel.AddPhaseData;
import cn.prirenia.niupianwang.requestdatamodel.AddPhaseRequestData;
import cn.prirenia.niupianwang.resultdatamodel.AddPhaseOneData;
import cn.prirenia.niupianwang.resultdatamodel.BaseLIstDataModel;
import cn.prirenia.niupianwang.resultdatamodel.OutSourcingDetailData;

import app.net.api.HttpApi;
import app.common.AppUtils;
import app.presenter.AddPhasePresenter;
import app.ui.widget.CommentInputDialog;
import app.ui.widget.ConfirmDialog;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the network callback attached to the presenter and as the adapter's delete
 * listener, so row deletions and server replies all meet here.
 */
public class AddPhaseActivity extends BaseActivity implements HttpApi.HttpBasicOps, AddPhaseAdapter.OnDeleteListener {

    @BindView(R.id.img_back)
    public ImageView imgBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.img_more)
    public ImageView imgMore;
    @BindView(R.id.tv_more)
    public TextView tvMore;
    @BindView(R.id.recycler_new_phase)
    public RecyclerView recyclerNewPhase;
    @BindView(R.id.btn_add_phase)
    public Button btnAddPhase;

    /**
     * Kept for the whole screen: enter_id, p_id and the token are set once in initData, while the
     * phase list is emptied and refilled on each submit.
     */
    public AddPhaseData requestData = new AddPhaseData();
    public String projectId = "";
    public String enterId = "";
    /**
     * Passed to the adapter; it is read from the "date" extra in both modes, at a different step
     * in each.
     */
    public String date = "";
    /**
     * True only when "from" is "modify". It turns the bottom button into a submit, selects the
     * edit_phase endpoint and makes deleting a row ask for a reason and call the server.
     */
    public boolean editMode;
    public AddPhasePresenter presenter;
    /**
     * The same list object the adapter shows, so the adapter's edits and this class's additions
     * and removals act on one list; each structural change here must be followed by a notify call
     * on the adapter.
     */
    public List<AddPhaseOneData> dataList = new ArrayList<>();
    /**
     * Set only in edit mode; its id is the one sent with a delete request.
     */
    public OutSourcingDetailData.DataBeanX.ListBean.PhaseBean originalPhase;
    public AddPhaseAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_phase;
    }

    @Override
    public void initView() {
        tvTitle.setText("添加新阶段");
        // The more icon is hidden and its text slot becomes the submit action, which onViewClicked
        // handles.
        imgMore.setVisibility(View.INVISIBLE);
        tvMore.setVisibility(View.VISIBLE);
        tvMore.setText("提交");
        tvMore.setTextColor(getResources().getColor(R.color.color_fea406));
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // The list always starts with one blank row; in edit mode this row is filled from
        // originalPhase below.
        dataList.add(new AddPhaseOneData());
        // The phase list must exist before submitPhases calls getPhase().clear(), or that call
        // would fail.
        requestData.setPhase(new ArrayList<>());
        if ("modify".equals(getIntent().getStringExtra("from"))) {
            // In edit mode only the bottom button submits, and the top-right submit is hidden.
            tvMore.setVisibility(View.INVISIBLE);
            btnAddPhase.setText("提交修改");
            tvTitle.setText("修改阶段");
            editMode = true;
            originalPhase = (OutSourcingDetailData.DataBeanX.ListBean.PhaseBean) getIntent().getSerializableExtra("data");
        } else {
            date = getIntent().getStringExtra("date");
        }
        projectId = getIntent().getStringExtra("p_id");
        enterId = getIntent().getStringExtra("enter_id");
        requestData.setEnter_id(enterId);
        requestData.setP_id(projectId);
        requestData.setKan_token(AppUtils.getKanToken());
        // In edit mode the single row is prefilled with the phase being modified
        if (editMode) {
            dataList.get(0).setName(originalPhase.getName());
            dataList.get(0).setMoney(originalPhase.getMoney());
            dataList.get(0).setTime(originalPhase.getTime());
            dataList.get(0).setDesc(originalPhase.getDesc());
            dataList.get(0).setId(originalPhase.getId());
            date = getIntent().getStringExtra("date");
        }
        presenter = new AddPhasePresenter();
        presenter.attachView(this);
        // The adapter receives editMode and date along with the shared row list.
        adapter = new AddPhaseAdapter(dataList, this, date, editMode);
        adapter.setListener(this);
        recyclerNewPhase.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerNewPhase.setAdapter(adapter);
    }

    // Called when a request fails
    @Override
    public void onRequestError() {
        // The toast is posted to the UI thread, so this callback may be called from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppUtils.showShortToast(AddPhaseActivity.this, getResources().getString(R.string.net_error));
            }
        });
    }

    @OnClick({R.id.tv_more, R.id.img_back, R.id.btn_add_phase})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_more:
                submitPhases();
                break;
            case R.id.btn_add_phase:
                // Outside edit mode the button appends a blank row. With two rows the new one goes
                // in at index 2, the adapter is told about that index only, and the list scrolls
                // to it.
                if (editMode) {
                    submitPhases();
                } else {
                    dataList.add(new AddPhaseOneData());
                    adapter.notifyItemInserted(dataList.size() - 1);
                    recyclerNewPhase.scrollToPosition(dataList.size() - 1);
                }
                break;
        }
    }

    public void submitPhases() {
        // The list is empty only after every row has been deleted in add mode.
        if (dataList.size() == 0) {
            AppUtils.showShortToast(this, "至少添加一个阶段");
            return;
        }
        boolean ok = true;
        // One row with an empty or null name, money, time or desc blocks the whole submit; the
        // check stops at the first such row.
        for (AddPhaseOneData data : dataList) {
            if (TextUtils.isEmpty(data.getName()) || TextUtils.isEmpty(data.getMoney()) || TextUtils.isEmpty(data.getTime())
                    || TextUtils.isEmpty(data.getDesc())) {
                ok = false;
                break;
            }
        }
        if (!ok) {
            AppUtils.showShortToast(this, "阶段信息必须完整");
            return;
        }
        final AddPhaseRequestData addPhaseRequestData = new AddPhaseRequestData();
        // The rows replace those of an earlier press in the shared requestData, which already holds
        // enter_id, p_id and the token set in initData.
        requestData.getPhase().clear();
        for (AddPhaseOneData data : dataList) {
            requestData.addPhaseBean(data);
        }
        // The whole AddPhaseData, with its phase rows, goes through Gson and is stored as the outer
        // request's data field.
        addPhaseRequestData.setData(new Gson().toJson(requestData));
        // The endpoint depends on editMode. onRequestSuccess matches these same URL strings, so the two
        // must change together.
        presenter.submitWithCallback(editMode ? "https://apis.service.example/Api/AddPase/edit_phase" : "https://apis.service.example/Api/AddPase/add_pase_data", addPhaseRequestData.getParams());
    }

    // Handles the responses of the add, edit and delete requests
    @Override
    public void onRequestSuccess(final String result, final String url) {
        // The outer switch lets through only the three phase endpoints and ignores any other URL;
        // the inner switch picks the success message.
        switch (url) {
            case "https://apis.service.example/Api/AddPase/add_pase_data":
            case "https://apis.service.example/Api/AddPase/edit_phase":
            case "https://apis.service.example/Api/AddPase/del_phase": {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("res", result);
                        // A code of 200 counts as success. Any other code shows the server's error
                        // text and leaves the screen open so the rows can be corrected.
                        BaseLIstDataModel listDataModel = AppUtils.gson.fromJson(result, BaseLIstDataModel.class);
                        if (listDataModel.getCode() == 200) {
                            switch (url) {
                                case "https://apis.service.example/Api/AddPase/edit_phase": {
                                    // cancelVisible is true, so the user may dismiss the dialog
                                    // and stay on the screen.
                                    showConfirmDialog("提示", "修改成功", true);
                                    break;
                                }
                                case "https://apis.service.example/Api/AddPase/del_phase": {
                                    showConfirmDialog("提示", "删除成功", true);
                                    break;
                                }
                                case "https://apis.service.example/Api/AddPase/add_pase_data": {
                                    showConfirmDialog("提示", "添加成功", true);
                                    break;
                                }
                            }
                        } else {
                            AppUtils.showShortToast(AddPhaseActivity.this, listDataModel.getError());
                        }
                    }
                });
                break;
            }
        }
    }

    /**
     * Confirming closes the screen with result code 88. Cancelling only dismisses the dialog, and
     * cancelVisible decides whether the cancel button is shown.
     */
    public void showConfirmDialog(String title, String content, boolean cancelVisible) {
        final ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.initView();
        dialog.setConfirmTextColor(R.color.color_52c41a);
        dialog.setTitle(title);
        dialog.setContent(content);
        dialog.setCancelVisible(cancelVisible);
        dialog.show();
        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                // An empty intent is returned; only the code 88 carries the outcome.
                setResult(88, new Intent());
                finish();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onDelete(final int position) {
        // Rows in add mode exist only on this screen, so they are removed at once; in edit mode a
        // reason is required and the phase is deleted on the server.
        if (editMode) {
            confirmDeletePhase("请输入删除理由", position);
        } else {
            dataList.remove(position);
            adapter.notifyDataSetChanged();
        }
    }

    // Asks for a deletion reason, then removes the row and sends the delete request
    public void confirmDeletePhase(String hint, final int position) {
        final CommentInputDialog dialog = new CommentInputDialog(this);
        dialog.initView();
        dialog.setHint(hint);
        dialog.show();
        dialog.setListener(new CommentInputDialog.CommentInputListener() {
            @Override
            public void onSend() {
                String con = dialog.getComment();
                // An empty reason leaves the dialog open and sends nothing.
                if(!TextUtils.isEmpty(con)) {
                    dialog.dismiss();
                    // The row leaves the list before the server replies. The request names
                    // originalPhase's id, not the row at position.
                    dataList.remove(position);
                    adapter.notifyDataSetChanged();
                    AddPhaseRequestData deleteRequest = new AddPhaseRequestData();
                    deleteRequest.setKanToken(AppUtils.getKanToken());
                    deleteRequest.setCon(con);
                    deleteRequest.setPid(projectId);
                    deleteRequest.setId(originalPhase.getId());
                    presenter.submitWithCallback("https://apis.service.example/Api/AddPase/del_phase", deleteRequest.getParams());
                }
            }

            @Override
            public void onClose() {
                dialog.dismiss();
            }
        });
    }
}
