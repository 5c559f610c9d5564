// Stand-in for Umeng analytics (com.umeng.analytics; served in part as com.umeng.umsdk:*, but it
// reports to Umeng's service, which cannot be reached here): a plain stand-in that lets the app's code
// run. Reports and page views go to the log.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public final class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public enum PageMode {
        AUTO
    }

    private MobclickAgent() {
    }

    /**
     * The mode is ignored here, while Umeng's agent uses it to decide how pages are collected.
     */
    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void reportError(Context context, String error) {
        Log.e(TAG, String.valueOf(error));
    }

    public static void onPageStart(String page) {
        Log.i(TAG, "page start " + page);
    }

    public static void onPageEnd(String page) {
        Log.i(TAG, "page end " + page);
    }
}
