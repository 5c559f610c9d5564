/*
 * Handles the phone-code step of login. Six one-character boxes collect the code, the confirm tap
 * posts the phone and code through LoginPresenter, and a successful reply is saved to preferences,
 * followed by a TUIKit chat login and a refresh event. Focus moves from box to box through
 * listeners that focusCodeBox installs. Pasting a six-character clipboard text fills all boxes,
 * either through PasteEdittext's callback or through a paste key. The resend link posts a
 * send-code request, and its success starts a 60-second countdown that keeps the link disabled.
 * Replies to both requests arrive in onRequestSuccess and are told apart by URL.
 */
package cn.prirenia.niupianwang.view.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.requestdatamodel.InputCodeRequestData;
import cn.prirenia.niupianwang.resultdatamodel.BaseMessageModel;
import cn.prirenia.niupianwang.resultdatamodel.LoginData;
import cn.prirenia.niupianwang.resultdatamodel.RefreshMeFragmentEvent;
import cn.prirenia.niupianwang.view.customview.PasteEdittext;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import app.net.api.HttpApi;
import app.presenter.LoginPresenter;
import app.common.AppUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InputCodeActivity extends BaseActivity implements View.OnClickListener, HttpApi.HttpBasicOps, PasteEdittext.PasteCallBack {

    @BindView(R.id.img_back)
    public ImageView back;
    @BindView(R.id.img_more)
    public ImageView more;
    @BindView(R.id.tv_code_num)
    public TextView tvCodeSent;
    @BindView(R.id.et_code_1)
    public PasteEdittext code_1;
    @BindView(R.id.et_code_2)
    public EditText code_2;
    @BindView(R.id.et_code_3)
    public EditText code_3;
    @BindView(R.id.et_code_4)
    public EditText code_4;
    @BindView(R.id.et_code_5)
    public EditText code_5;
    @BindView(R.id.et_code_6)
    public EditText code_6;
    @BindView(R.id.tv_register)
    public TextView tvOK;
    @BindView(R.id.tv_code_fail)
    public TextView tvCodeFail;
    @BindView(R.id.tv_down)
    public TextView tvDown;

    public LoginPresenter presenter;
    /**
     * Filled in initData from the "phone" intent extra and reused for both the login and the
     * resend request.
     */
    public String phone = "";
    /**
     * Reused for every confirm tap and cleared before each one, so codes from earlier attempts do
     * not build up.
     */
    public StringBuilder codeBuilder = new StringBuilder();
    /**
     * The order of this list, from box 1 at index 0 to box 6 at index 5, drives focus movement and
     * paste filling. It is filled in initView, and focusCodeBox(0) in initListener reads it.
     */
    public List<EditText> codeInputs = new ArrayList<>();
    /**
     * Runs for 60000 ms with one tick per second. Each tick shows the whole seconds left, so 42500
     * ms shows 42s. When it finishes, the plain label returns and the resend link is enabled
     * again.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvDown.setText("重新发送" + millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            tvDown.setText("重新发送");
            tvDown.setEnabled(true);
        }
    };
    /**
     * Kept as a field because the UI-thread runnable, loginIm and modifyImProfile all read it
     * after onRequestSuccess has returned.
     */
    public LoginData loginData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_input_code;
    }

    @Override
    public void initView() {
        codeInputs.add(code_1);
        codeInputs.add(code_2);
        codeInputs.add(code_3);
        codeInputs.add(code_4);
        codeInputs.add(code_5);
        codeInputs.add(code_6);
        more.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initListener() {
        tvOK.setOnClickListener(this);
        tvCodeFail.setOnClickListener(this);
        back.setOnClickListener(this);
        // Starts the focus chain on the first box. Each later box gets its listeners when the box
        // before it receives a character.
        focusCodeBox(0);
        tvDown.setOnClickListener(this);
        code_1.setPasteCallBack(this);
    }

    @Override
    public void initData() {
        presenter = new LoginPresenter();
        presenter.attachView(this);
        phone = getIntent().getStringExtra("phone");
        // Keeps the first three and last two characters of the number and replaces the run between
        // them with six asterisks. For an 11-digit number, the characters at positions 3 to 8 are
        // hidden.
        tvCodeSent.setText("验证码已发送至你的手机" + phone.replace(phone.substring(3, phone.length() - 2), "******"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_code_fail:
                startActivity(new Intent(this, WebViewActivity.class).putExtra("url", "http://p.qiao.baidu.com/cps/chat?siteId=YOUR_SITE_ID&userId=YOUR_USER_ID&cp=&cr=mzhan&cw="));
                finish();
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_register:
                // The six box texts are concatenated. If the total is under six characters, for
                // example because one box is empty, the tap does nothing.
                codeBuilder.setLength(0);
                codeBuilder.append(code_1.getText().toString());
                codeBuilder.append(code_2.getText().toString());
                codeBuilder.append(code_3.getText().toString());
                codeBuilder.append(code_4.getText().toString());
                codeBuilder.append(code_5.getText().toString());
                codeBuilder.append(code_6.getText().toString());
                if (codeBuilder.length() < 6)
                    return;
                // This dialog is dismissed when the login reply arrives in onRequestSuccess.
                showProgressDialog("登录中", false);
                InputCodeRequestData requestData = new InputCodeRequestData();
                requestData.setPhone(phone);
                requestData.setVcode(codeBuilder.toString());

                presenter.requestRaw("https://apis.videoapp.example/Client/Index/code_do_login", requestData.getParams());
                break;
            case R.id.tv_down:
                InputCodeRequestData sendCodeRequest = new InputCodeRequestData();
                // A resend request carries the number as mobile with c_type "1"; the countdown
                // starts only when this request succeeds.
                sendCodeRequest.setMobile(phone);
                sendCodeRequest.setC_type("1");
                presenter.submit("https://apis.videoapp.example/Client/Index/sen_code", sendCodeRequest.getParams());
                break;
        }
    }

    @Override
    public void onRequestSuccess(String result, String url) {
        if ("https://apis.videoapp.example/Client/Index/code_do_login".equals(url)) {
            try {
                // Dismissed before parsing so the dialog closes whether the reply parses or not.
                dismissProgressDialog();
                loginData = AppUtils.gson.fromJson(result, LoginData.class);
                if (loginData.getCode() == 200) {
                    // Saves the raw reply, a logged-in flag and kan_token to preferences before
                    // any follow-up work reads them.
                    AppUtils.saveStringPref(result, "loginData", this);
                    AppUtils.saveBooleanPref(true, "isLogin", this);
                    AppUtils.saveStringPref(loginData.getData().getList().getKan_token(), "kan_token", this);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A score of 0 shows no toast. After that, the chat login, the refresh
                            // event and closing the screen run in that order.
                            if (loginData.getData().getList().getScore() != 0) {
                                AppUtils.showShortToast(InputCodeActivity.this, "登录成功，获得" + loginData.getData().getList().getScore() + "积分");
                            }
                            loginIm();
                            EventBus.getDefault().post(new RefreshMeFragmentEvent());
                            finish();
                        }
                    });
                } else {
                    // For a code other than 200, the server's error text is shown and the screen
                    // stays open.
                    AppUtils.showShortToast(this, loginData.getError());
                }
            } catch (Exception e) {
                AppUtils.showShortToast(this, "数据错误");
            }
        } else if ("https://apis.videoapp.example/Client/Index/sen_code".equals(url)) {
            try {
                BaseMessageModel messageModel = AppUtils.gson.fromJson(result, BaseMessageModel.class);
                if (messageModel.getCode() == 200) {
                    // The countdown starts and the link is disabled only on code 200. Any other
                    // code, or a parse failure, leaves the link as it was.
                    countDownTimer.start();
                    tvDown.setEnabled(false);
                    AppUtils.showShortToast(this, "发送成功");
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onRequestError() {
    }

    /**
     * Only the first clip item is read, and only text of exactly six characters fills the boxes,
     * one character each. A five-character text such as 12345 leaves every box unchanged.
     */
    @Override
    public void onPaste() {
        ClipboardManager clipboardManager = (ClipboardManager) this.getSystemService(CLIPBOARD_SERVICE);
        ClipData clipData = clipboardManager.getPrimaryClip();
        if (clipData != null && clipData.getItemCount() > 0) {
            CharSequence text = clipData.getItemAt(0).getText();
            String data = text != null ? text.toString() : null;
            if (data != null && data.length() == 6) {
                for (int i = 0; i < codeInputs.size(); i++) {
                    codeInputs.get(i).setText(data.charAt(i) + "");
                }
            }
        }
    }

    /**
     * Focuses the box at index and adds two listeners to it. A text watcher moves on to the next
     * box once the box holds one character. A key listener moves back on delete and fills all
     * boxes on paste. The call recurses forward, and the last box, index 5, never moves further.
     */
    public void focusCodeBox(final int index) {
        final EditText input = codeInputs.get(index);
        input.requestFocus();
        input.setSelection(0);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher moves on only when the box holds exactly one character; for the last
                // box the inner check stops it.
                if (s != null && s.length() == 1) {
                    if (index < codeInputs.size() - 1) {
                        input.clearFocus();
                        focusCodeBox(index + 1);
                    }
                }
            }
        });
        input.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {//删除键
                    // A delete key in an already empty box moves focus to the previous box, with
                    // the cursor after its single character at position 1.
                    if (input.getText().toString().length() == 0 && index > 0) {
                        input.clearFocus();
                        codeInputs.get(index - 1).requestFocus();
                        codeInputs.get(index - 1).setSelection(1);
                    }
                } else if (keyCode == KeyEvent.KEYCODE_PASTE) { //粘贴
                    // The paste key follows the same rule as onPaste: only a six-character clip
                    // fills the boxes.
                    ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData clipData = clipboardManager.getPrimaryClip();
                    if (clipData != null && clipData.getItemCount() > 0) {
                        CharSequence text = clipData.getItemAt(0).getText();
                        String data = text != null ? text.toString() : null;
                        if (data != null && data.length() == 6) {
                            for (int i = 0; i < codeInputs.size(); i++) {
                                codeInputs.get(i).setText(data.charAt(i) + "");
                            }
                        }
                    }
                }
                // Returning false lets the EditText handle the key as usual, so delete still
                // removes the character in a box that is not empty.
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from updating tvDown after the screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Signs in to TUIKit with the userid and im_sign from the login reply. On success the chat
     * profile is updated; a login error is ignored.
     */
    public void loginIm() {
        if (loginData == null) {
            AppUtils.showShortToast(this, "聊天登录失败");
            return;
        }
        String userSig = loginData.getData().getList().getIm_sign();
        TUIKit.login(loginData.getData().getList().getUserid(), userSig, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                modifyImProfile();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }
        });
    }

    public void modifyImProfile() {
        HashMap<String, Object> profileMap = new HashMap<>();
        // Image, nickname and gender are added only when an avatar is present. Without one, an
        // empty map is still passed to modifySelfProfile.
        if (!TextUtils.isEmpty(loginData.getData().getList().getAvatar())) {
            profileMap.put("Tag_Profile_IM_Image", loginData.getData().getList().getAvatar());
            profileMap.put("Tag_Profile_IM_Nick", loginData.getData().getList().getUser_nicename());
            profileMap.put("Tag_Profile_IM_Gender", loginData.getData().getList().getSex());
        }

        // The outcome is only logged under the "im" tag, and the login flow does not wait for it.
        TIMFriendshipManager.getInstance().modifySelfProfile(profileMap, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Log.e("im", "modifySelfProfile err code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess() {
                Log.i("im", "modifySelfProfile success");
            }
        });
    }

}
