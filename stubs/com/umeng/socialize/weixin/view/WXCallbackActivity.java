// Stand-in for Umeng share (com.umeng.socialize, not served; it hands shares to the WeChat app and
// other hosts): a plain stand-in that lets the app's code run.
// The app's WeChat entry screen does this work itself and names this class only for a log tag.
package com.umeng.socialize.weixin.view;

import android.app.Activity;

/**
 * Empty here; Umeng's activity takes WeChat's replies and hands them to the share handler.
 */
public class WXCallbackActivity extends Activity {
}
