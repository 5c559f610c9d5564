package cn.prirenia.niupianwang.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.prirenia.niupianwang.BackendRule;
import cn.prirenia.niupianwang.Wait;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void logIn() throws Exception {
        backend.logIn("13800000001");
    }

    private MyWalletActivity wallet() {
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        Wait.until("the balance and the entries", () -> wallet.tvAmount.getText().toString().equals("800.00")
                && wallet.itemList.size() == 1);
        return wallet;
    }

    private WithdrawActivity withdraw(MyWalletActivity wallet, String amount) {
        wallet.btnWithdraw.performClick();
        Intent intent = shadowOf(wallet).getNextStartedActivity();
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class, intent).setup().get();
        withdraw.etAmount.setText(amount);
        withdraw.etName.setText("张明");
        withdraw.etAlipay.setText("zhang@alipay.example");
        withdraw.btnWithdraw.performClick();
        return withdraw;
    }

    @Test
    public void theBalanceAndAnEntryShowAndAWithdrawalToAlipayLowersTheBalance() {
        MyWalletActivity wallet = wallet();
        Wait.row(wallet.recyclerWallet, 0).performClick();
        WalletDetailActivity detail = Robolectric.buildActivity(WalletDetailActivity.class,
                shadowOf(wallet).getNextStartedActivity()).setup().get();
        assertEquals("阶段收入", detail.tvFeiyongLeixing.getText().toString());
        assertEquals("+800.00", detail.tvAmount.getText().toString());
        assertEquals("陈客户", detail.tvName.getText().toString());

        WithdrawActivity withdraw = withdraw(wallet, "300");
        assertEquals("可提现800.00元", withdraw.etAmount.getHint().toString());
        Wait.until("the withdrawal", () -> "提现成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(50000, backend.store.balance("1"));

        MyWalletActivity again = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        Wait.until("the lower balance", () -> again.tvAmount.getText().toString().equals("500.00")
                && again.itemList.size() == 2);
        assertEquals("-300.00", again.itemList.get(0).getMoney());
    }

    @Test
    public void aWithdrawalAboveTheBalanceIsRefusedAndTheReasonShown() {
        withdraw(wallet(), "900");
        Wait.until("the refusal", () -> "输入的参数错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(80000, backend.store.balance("1"));
    }
}
