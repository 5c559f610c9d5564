// Stand-in for the Alipay SDK (com.alipay.sdk.app; served as com.alipay.sdk:alipaysdk-android, but it
// is a billing service that pays through Alipay's app and servers, which cannot run here): a plain
// stand-in that lets the app's code run. Every payment answers unpaid; only a test's own call to
// setPaidForTests may make it answer paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * payV2 ignores the activity, the order string and the loading flag and answers at once, unlike
 * Alipay's SDK, which runs a payment flow first.
 */
public class PayTask {
    /** The status Alipay gives a completed payment; the app reads any other as unpaid. */
    private static final String PAID = "9000";
    private static final String UNPAID = "4000";
    private static volatile boolean paidForTests;

    public PayTask(Activity activity) {
    }

    /** For tests only: makes the following payments answer paid (true) or unpaid (false). */
    public static void setPaidForTests(boolean paid) {
        paidForTests = paid;
    }

    /** Answers at once, with the result map the app reads. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paidForTests ? PAID : UNPAID);
        result.put("result", "");
        result.put("memo", paidForTests ? "" : "payment not made");
        return result;
    }
}
