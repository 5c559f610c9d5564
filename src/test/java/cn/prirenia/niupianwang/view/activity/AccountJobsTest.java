/*
 * Runs the account flows end to end through the screens, against a backend stub whose store the
 * tests seed and read: registering, logging in by code or password, WeChat login and binding,
 * account safety, settings, and replies that come after their screen is left. The Screens rule
 * opens activities, taps views and returns the intent an activity started (screens.next), which is
 * then opened as the following screen. Replies arrive asynchronously, so anything that depends on
 * the server is awaited with Wait.until or awaitToast. Refusals made on the device are read
 * straight after the tap. Login state is checked through the AppUtils preferences.
 */
package cn.prirenia.niupianwang.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;

import cn.prirenia.niupianwang.BackendRule;
import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.Screens;
import cn.prirenia.niupianwang.Wait;
import cn.prirenia.niupianwang.view.fragment.MeFragment;
import cn.prirenia.niupianwang.wxapi.WXEntryActivity;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import app.common.AppUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** J2-J6: register, log in, WeChat login and binding, account safety, settings; and their rules. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    @Rule
    public BackendRule backend = new BackendRule();
    @Rule
    public Screens screens = new Screens();

    final Application app = RuntimeEnvironment.getApplication();

    void awaitToast(String text) {
        // Only the most recent toast is compared, so a later toast can hide an expected one before
        // the poll sees it.
        Wait.until("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    void confirmDialog() {
        // Confirms whichever dialog is showing through its btn_confirm button.
        screens.tap(screens.dialogButton(R.id.btn_confirm));
    }

    /** WeChat's reply to the app's authorisation request. */
    Intent weChatReply(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        // fromWeChat wraps the response in the intent that WXEntryActivity receives, as if WeChat
        // had replied to the authorisation request.
        return Screens.fromWeChat(resp);
    }

    @Test
    public void registerWithAnSmsCodeThenLogInWithTheNewAccount() throws Exception {
        LoginActivity login = screens.open(LoginActivity.class, new Intent());
        screens.tap(login.findViewById(R.id.tv_register));
        RegisterActivity register = screens.open(screens.next(login));
        register.etPhone.setText("13900000009");
        screens.tap(register.btnGetCode);
        awaitToast("发送成功");
        // The SMS code is generated by the backend, so the test reads it from the store for the
        // number it was sent to.
        register.etCode.setText(backend.store.smsCode("13900000009"));
        register.etPwd.setText("abc123");
        register.checkBox.setChecked(true);
        screens.tap(register.tvRegister);
        // A successful registration opens a new LoginActivity, and the success toast is already
        // the latest one.
        LoginActivity again = screens.open(screens.next(register));
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

        again.etPhone.setText("13900000009");
        again.etPwd.setText("abc123");
        screens.tap(again.findViewById(R.id.tv_login));
        // The login screen finishing is the sign that the reply was handled; only after that are
        // isLogin and the user id checked.
        Wait.until("again to close", again::isFinishing);
        assertTrue(AppUtils.getBooleanDefaultFalse("isLogin"));
        assertEquals(backend.store.user("13900000009").id, AppUtils.getUserId());
    }

    @Test
    public void registerRefusesAShortPhoneEmptyCodeAndATakenPhone() throws Exception {
        RegisterActivity register = screens.open(RegisterActivity.class, new Intent());
        // A seven-digit number is refused on the device: the toast shows and the store records no
        // SMS.
        register.etPhone.setText("1380000");
        screens.tap(register.btnGetCode);
        assertEquals("手机号不正确", ShadowToast.getTextOfLatestToast());
        assertTrue("no code was asked for", backend.store.sms.isEmpty());

        register.etPhone.setText("13800000001");
        register.etPwd.setText("abc123");
        register.checkBox.setChecked(true);
        screens.tap(register.tvRegister);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());

        register.etCode.setText("123456");
        // 13800000001 already belongs to a seeded account, so with a code filled in, the refusal
        // comes from the server and has to be awaited.
        screens.tap(register.tvRegister);
        awaitToast("账号已存在");
    }

    @Test
    public void codeLoginFromTheMeTabShowsTheUserThere() throws Exception {
        MainActivity main = screens.open(MainActivity.class, new Intent());
        screens.tap(main.findViewById(R.id.rb_me));
        // Index 4 of MainActivity.fragments is the Me tab opened by rb_me.
        MeFragment me = (MeFragment) main.fragments[4];
        assertEquals("尚未登录，点击登录", me.tvUsername.getText().toString());
        screens.tap(me.tvUsername);
        Intent toLogin = screens.next(main);
        // The login screen is told it was opened from the Me tab through the fromType extra "me".
        assertEquals("me", toLogin.getStringExtra("fromType"));
        LoginActivity login = screens.open(toLogin);

        login.etPhone.setText("13800000003");
        screens.tap(login.findViewById(R.id.btn_get_code));
        InputCodeActivity input = screens.open(screens.next(login));
        // the paste key (its listener, then the box's paste) with a link, which holds no text, fills nothing
        app.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newRawUri("link", Uri.parse("https://m.share.example/")));
        input.codeInputs.get(0).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_PASTE));
        assertEquals("", input.codeInputs.get(1).getText().toString());
        String code = backend.store.smsCode("13800000003");
        // The code is entered one digit per box across the six codeInputs before tvOK submits it.
        for (int i = 0; i < 6; i++) {
            input.codeInputs.get(i).setText(String.valueOf(code.charAt(i)));
        }
        screens.tap(input.tvOK);
        Wait.until("input to close", input::isFinishing);
        Wait.until("login to close", login::isFinishing);
        assertTrue(AppUtils.getBooleanDefaultFalse("isLogin"));
        assertFalse(AppUtils.getKanToken().isEmpty());
        assertEquals("3", AppUtils.getUserId());
        // The Me fragment already shown picks up the logged-in user's name without being reopened.
        assertEquals("李摄影", me.tvUsername.getText().toString());
    }

    @Test
    public void codeLoginRefusesAWrongCodeWithTheServersMessage() {
        LoginActivity login = screens.open(LoginActivity.class, new Intent());
        // Ten digits are refused locally as well, before any code is requested.
        login.etPhone.setText("1380000000");
        screens.tap(login.findViewById(R.id.btn_get_code));
        assertEquals("手机号不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.store.sms.isEmpty());

        login.etPhone.setText("13800000003");
        screens.tap(login.findViewById(R.id.btn_get_code));
        InputCodeActivity input = screens.open(screens.next(login));
        // Picks a six-digit code that is certain to differ from the real one, whatever the backend
        // generated.
        String wrong = backend.store.smsCode("13800000003").equals("000000") ? "111111" : "000000";
        for (int i = 0; i < 6; i++) {
            input.codeInputs.get(i).setText(String.valueOf(wrong.charAt(i)));
        }
        screens.tap(input.tvOK);
        awaitToast("验证码错误");
        // A wrong code leaves the input screen open and the user logged out.
        assertFalse(input.isFinishing());
        assertFalse(AppUtils.getBooleanDefaultFalse("isLogin"));
    }

    @Test
    public void weChatLoginBindsAnUnboundWeChatToAnExistingAccount() throws Exception {
        LoginActivity login = screens.open(LoginActivity.class, new Intent());
        screens.tap(login.findViewById(R.id.tv_wechat));
        // Tapping tv_wechat starts WeChat with the SENDAUTH command; the intent is only recorded,
        // so WeChat's reply is supplied by hand below.
        Intent toWeChat = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        assertEquals(ConstantsAPI.COMMAND_SENDAUTH, toWeChat.getIntExtra("_wxapi_command_type", 0));

        // WXEntryActivity finishes at once after passing the code on. The code "new-wx" has no
        // account, so a dialog asks to bind, and confirming it starts the bind screen with type 2.
        WXEntryActivity entry = screens.open(WXEntryActivity.class, weChatReply("new-wx"));
        assertTrue(entry.isFinishing());
        confirmDialog();
        Intent toBind = screens.next(login);
        assertEquals(2, toBind.getIntExtra("type", 0));
        BindAccountActivity bind = screens.open(toBind);
        bind.etPhoneNumber.setText("13800000003");
        bind.etPhonePwd.setText("123456");
        screens.tap(bind.tvRegister);
        Wait.until("bind to close", bind::isFinishing);
        Wait.until("login to close", login::isFinishing);
        assertEquals("3", AppUtils.getUserId());
        // The stub stores the openid as "wx-" plus the code, so this shows that the WeChat account
        // was bound to user 3.
        assertEquals("wx-new-wx", backend.store.user("3").openid);
    }

    @Test
    public void weChatLoginLogsABoundAccountInAndBindsANewPhone() throws Exception {
        LoginActivity login = screens.open(LoginActivity.class, new Intent());
        // The seeded code "seeded-6" belongs to bound user 6, so login completes without a dialog.
        screens.open(WXEntryActivity.class, weChatReply("seeded-6"));
        Wait.until("login to close", login::isFinishing);
        assertEquals("6", AppUtils.getUserId());

        // isLogin is cleared so that a second login screen can run the WeChat flow again.
        AppUtils.saveBooleanPref(false, "isLogin", app);
        LoginActivity second = screens.open(LoginActivity.class, new Intent());
        screens.open(WXEntryActivity.class, weChatReply("other-wx"));
        // Cancelling the bind dialog opens the bind screen with the password row hidden, for a
        // phone number with no account.
        screens.tap(screens.dialogButton(R.id.btn_cancel));
        BindAccountActivity bind = screens.open(screens.next(second));
        assertEquals(View.GONE, bind.llPwd.getVisibility());
        bind.etPhoneNumber.setText("13900000008");
        screens.tap(bind.btnGetCode);
        awaitToast("发送成功");
        String code = backend.store.smsCode("13900000008");
        bind.etPhoneCode.setText(code.equals("000000") ? "111111" : "000000");
        screens.tap(bind.tvRegister);
        // A wrong code is refused by the server with a toast. The password row appears only after
        // the right code is accepted, and a third tap with a password completes the binding.
        awaitToast("手机号或验证码错误");
        bind.etPhoneCode.setText(code);
        screens.tap(bind.tvRegister);
        Wait.until("the reply", () -> bind.llPwd.getVisibility() == View.VISIBLE);
        bind.etPhonePwd.setText("abc123");
        screens.tap(bind.tvRegister);
        Wait.until("second to close", second::isFinishing);
        assertEquals("wx-other-wx", backend.store.user("13900000008").openid);
        assertEquals(backend.store.user("13900000008").id, AppUtils.getUserId());
    }

    @Test
    public void accountSafetyShowsTheAccountThenChangesPasswordAndPhone() throws Exception {
        backend.logIn("13800000001");
        // Settings is opened with a type extra of "4". Account safety then loads user 1's details
        // asynchronously.
        SettingsActivity settings = screens.open(SettingsActivity.class, new Intent().putExtra("type", "4"));
        screens.tap(settings.consAccount);
        AccountSafetyActivity safety = screens.open(screens.next(settings));
        Wait.until("the reply", () -> "13800000001".equals(safety.tvPhoneNum.getText().toString()));
        assertEquals("修改密码", safety.tvPwd.getText().toString());
        // User 1 has a password and no WeChat bound, so the rows read as a password change and as
        // unbound.
        assertEquals("未绑定", safety.tvAccountName.getText().toString());

        screens.tap(safety.consPwd);
        Intent toPwd = screens.next(safety);
        // The password row starts ModifyPwdActivity with type 1; the last password test shows that
        // this mode requires the old password.
        assertEquals(1, toPwd.getIntExtra("type", 0));
        ModifyPwdActivity pwd = screens.open(toPwd);
        pwd.etPhonePwd.setText("123456");
        pwd.etNewPwd.setText("654321");
        screens.tap(pwd.tvConfirm);
        // On success the screen's viewswitcher moves to child 1, and the store then holds the new
        // password.
        Wait.until("the reply", () -> pwd.viewswitcher.getDisplayedChild() == 1);
        assertEquals("654321", backend.store.user("1").pwd);

        screens.tap(safety.consPhone);
        SetPhoneActivity phone = screens.open(screens.next(safety));
        phone.etPhoneNumber.setText("13900000001");
        screens.tap(phone.btnGetCode);
        awaitToast("发送成功");
        phone.etPhoneCode.setText(backend.store.smsCode("13900000001"));
        screens.tap(phone.tvOK);
        Wait.until("the reply", () -> phone.viewswitcher.getDisplayedChild() == 1);
        assertEquals("13900000001", backend.store.user("1").phone);
    }

    @Test
    public void accountSafetyRowsDoNothingWhenTheServerRefusesTheAccount() throws Exception {
        // The session token is removed from the store right after login, so the account request is
        // refused. The rows must then start nothing and open no dialog.
        backend.store.tokens.remove(backend.logIn("13800000001"));
        AccountSafetyActivity safety = screens.open(AccountSafetyActivity.class, new Intent());
        awaitToast("获取信息失败");
        screens.tap(safety.consPwd);
        screens.tap(safety.consWechat);
        assertNull(shadowOf(safety).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aPasswordIsSetWithoutAnOldOneAndChangedOnlyWithTheRightOne() throws Exception {
        backend.logIn("13800000006");
        AccountSafetyActivity safety = screens.open(AccountSafetyActivity.class, new Intent());
        // User 6 has no password and has WeChat bound, so the password row opens a screen that
        // hides the old-password field.
        Wait.until("the reply", () -> "未设置".equals(safety.tvPwd.getText().toString()));
        assertEquals("已绑定", safety.tvAccountName.getText().toString());
        screens.tap(safety.consPwd);
        ModifyPwdActivity set = screens.open(screens.next(safety));
        assertEquals(View.GONE, set.etPhonePwd.getVisibility());
        set.etNewPwd.setText("abc123");
        screens.tap(set.tvConfirm);
        Wait.until("the reply", () -> set.viewswitcher.getDisplayedChild() == 1);
        assertEquals("abc123", backend.store.user("6").pwd);

        // In type 1 mode an empty old password is refused on the device. A wrong one is refused by
        // the server, the switcher stays on child 0, and the stored password keeps the value set
        // above.
        ModifyPwdActivity change = screens.open(ModifyPwdActivity.class, new Intent().putExtra("type", 1));
        change.etNewPwd.setText("xyz789");
        screens.tap(change.tvConfirm);
        assertEquals("旧密码不能为空", ShadowToast.getTextOfLatestToast());
        change.etPhonePwd.setText("wrong1");
        screens.tap(change.tvConfirm);
        awaitToast("旧密码错误");
        assertEquals(0, change.viewswitcher.getDisplayedChild());
        assertEquals("abc123", backend.store.user("6").pwd);
    }

    @Test
    public void settingsKeepTheDataSwitchClearTheCacheAndLogOut() throws Exception {
        backend.logIn("13800000003");
        MainActivity main = screens.open(MainActivity.class, new Intent());
        screens.tap(main.findViewById(R.id.rb_me));
        MeFragment me = (MeFragment) main.fragments[4];
        assertEquals("李摄影", me.tvUsername.getText().toString());
        screens.tap(me.imgSettings);
        SettingsActivity settings = screens.open(screens.next(main));

        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is made to look like a connected mobile connection, so playback must warn
        // while the switch is on.
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals("正在使用流量播放", playOnce());
        assertTrue(settings.switchBtn.checked);
        screens.tap(settings.switchBtn.switchLayout);
        // Turning the switch off stores isMobileNetOpen as false. A new settings screen reads it
        // back, and playback then shows no toast.
        assertFalse(AppUtils.getBooleanDefaultTrue("isMobileNetOpen"));
        assertFalse(screens.open(SettingsActivity.class, new Intent()).switchBtn.checked);
        assertEquals(null, playOnce());

        screens.tap(settings.consClearCache);
        confirmDialog();
        // Clearing the cache after confirming shows a size of "0M".
        assertEquals("0M", settings.tvSize.getText().toString());

        screens.tap(settings.consLogout);
        confirmDialog();
        // Logging out starts the home screen with FLAG_ACTIVITY_CLEAR_TASK, finishes settings,
        // clears isLogin and the token, and a fresh MainActivity shows the logged-out name.
        Intent home = screens.next(settings);
        assertTrue(settings.isFinishing());
        assertNotEquals(0, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        assertFalse(AppUtils.getBooleanDefaultFalse("isLogin"));
        assertEquals("", AppUtils.getKanToken());
        MainActivity fresh = screens.open(home);
        screens.tap(fresh.findViewById(R.id.rb_me));
        assertEquals("尚未登录，点击登录", ((MeFragment) fresh.fragments[4]).tvUsername.getText().toString());
    }

    @Test
    public void repliesThatComeAfterTheirScreenIsLeftAreDropped() throws Exception {
        // The activity is driven by its controller, not through screens. AppUtils.lastClickTime is
        // zeroed before each performClick, and leaveAsTheRepliesCome leaves the screen while the
        // replies arrive.
        ActivityController<RegisterActivity> register = Robolectric.buildActivity(RegisterActivity.class, new Intent()).setup();
        register.get().etPhone.setText("13900000009");
        AppUtils.lastClickTime = 0;
        register.get().btnGetCode.performClick();
        Screens.leaveAsTheRepliesCome(register);
        // The request still reached the backend; the test passes only if handling the late replies
        // throws nothing.
        assertTrue(backend.store.sms.containsKey("13900000009"));

        backend.logIn("13800000006");
        ActivityController<ModifyPwdActivity> pwd = Robolectric.buildActivity(ModifyPwdActivity.class, new Intent()).setup();
        pwd.get().etNewPwd.setText("abc123");
        AppUtils.lastClickTime = 0;
        pwd.get().tvConfirm.performClick();
        Screens.leaveAsTheRepliesCome(pwd);
        assertEquals("abc123", backend.store.user("6").pwd);
    }

    /** Opens a video's screen and taps its play button, as a user starts a video; the toast it shows, if any. */
    String playOnce() {
        // Waits for playerHelper before tapping, and resets the toasts so that only a toast shown
        // by this tap is returned; it returns null when there is none.
        VideoPlayActivity video = screens.open(VideoPlayActivity.class, new Intent().putExtra("id", "101"));
        Wait.until("the video", () -> video.playerHelper != null);
        ShadowToast.reset();
        screens.tap(video.imgStart_Stop);
        return ShadowToast.getTextOfLatestToast();
    }
}
