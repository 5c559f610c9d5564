/*
 * Exercises the wallet screens against the test backend, with a fresh login before every test. The
 * wallet() helper reaches the wallet through the Me tab and waits for the loaded state (800.00 and
 * one entry). The withdraw() helper then fills and submits the withdrawal form. Each test checks
 * both what the screens show and the store's balance for user "1". That balance is kept in
 * hundredths: 800.00 on screen is 80000 in the store.
 */
package cn.prirenia.niupianwang.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.common.AppUtils;

import cn.prirenia.niupianwang.BackendRule;
import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.Screens;
import cn.prirenia.niupianwang.Wait;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    @Rule
    public BackendRule backend = new BackendRule();
    @Rule
    public Screens screens = new Screens();

    @Before
    public void logIn() throws Exception {
        // Every test starts logged in as this phone; the third test then overwrites the saved
        // token so that the login no longer holds.
        backend.logIn("13800000001");
    }

    /**
     * Callers tap rows and buttons right after this returns, so it must first wait for the
     * asynchronous balance reply to fill both the amount and the entry list.
     */
    private MyWalletActivity wallet() {
        MyWalletActivity wallet = MeTab.open(screens, R.id.tv_wallet);
        Wait.until("the balance and the entries", () -> wallet.tvAmount.getText().toString().equals("800.00")
                && wallet.itemList.size() == 1);
        return wallet;
    }

    /**
     * Returns without waiting for the server's answer to the submit, so each caller waits on the
     * toast that the reply produces.
     */
    private WithdrawActivity withdraw(MyWalletActivity wallet, String amount) {
        WithdrawActivity withdraw = MeTab.next(screens, wallet, R.id.btn_withdraw);
        withdraw.etAmount.setText(amount);
        withdraw.etName.setText("张明");
        withdraw.etAlipay.setText("zhang@alipay.example");
        Wait.click(withdraw.btnWithdraw);
        return withdraw;
    }

    @Test
    public void theBalanceAndAnEntryShowAndAWithdrawalToAlipayLowersTheBalance() {
        MyWalletActivity wallet = wallet();
        // The first row's tap starts the detail screen; screens.next takes the intent the wallet
        // started, and screens.open launches it.
        Wait.click(Wait.row(wallet.recyclerWallet, 0));
        WalletDetailActivity detail = screens.open(screens.next(wallet));
        assertEquals("阶段收入", detail.tvFeiyongLeixing.getText().toString());
        assertEquals("+800.00", detail.tvAmount.getText().toString());
        assertEquals("陈客户", detail.tvName.getText().toString());

        WithdrawActivity withdraw = withdraw(wallet, "300");
        assertEquals("可提现800.00元", withdraw.etAmount.getHint().toString());
        Wait.until("the withdrawal", () -> "提现成功".equals(ShadowToast.getTextOfLatestToast()));
        // 80000 minus 300.00 expressed as 30000 hundredths gives 50000.
        assertEquals(50000, backend.store.balance("1"));

        // A new wallet screen is opened so its own balance request sees the lower balance; the
        // newest entry comes first, which is why the -300.00 line is at index 0.
        MyWalletActivity again = MeTab.open(screens, R.id.tv_wallet);
        Wait.until("the lower balance", () -> again.tvAmount.getText().toString().equals("500.00")
                && again.itemList.size() == 2);
        assertEquals("-300.00", again.itemList.get(0).getMoney());
    }

    @Test
    public void aWithdrawalAboveTheBalanceIsRefusedAndTheReasonShown() {
        // 900 is above the 800.00 balance, so the backend refuses it.
        withdraw(wallet(), "900");
        Wait.until("the refusal", () -> "输入的参数错误".equals(ShadowToast.getTextOfLatestToast()));
        // The refused request leaves the balance untouched at 80000.
        assertEquals(80000, backend.store.balance("1"));
    }

    @Test
    public void withoutABalanceWithdrawOpensNothing() {
        // the login has expired, so the balance reply carries no data
        AppUtils.saveStringPref("expired", "kan_token", RuntimeEnvironment.getApplication());
        // Opened by a bare intent rather than through wallet(), whose wait for 800.00 could never
        // end once the balance reply is empty.
        MyWalletActivity wallet = screens.open(MyWalletActivity.class, new Intent());
        Wait.until("the failed balance", () -> wallet.getString(R.string.net_error).equals(ShadowToast.getTextOfLatestToast()));
        Wait.click(wallet.btnWithdraw);
        // getNextStartedActivity gives null here, proving the tap started no screen.
        assertNull(shadowOf(wallet).getNextStartedActivity());
    }
}
