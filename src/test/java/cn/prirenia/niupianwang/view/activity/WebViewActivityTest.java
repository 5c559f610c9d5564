package cn.prirenia.niupianwang.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.prirenia.niupianwang.BackendRule;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    public final List<ActivityController<WebViewActivity>> opened = new ArrayList<>();

    /** Opens a page as the me tab does; the page stays registered on the EventBus until it is destroyed. */
    WebViewActivity open(String url, String title) {
        opened.add(Robolectric.buildActivity(WebViewActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", url).putExtra("title", title)).setup());
        return opened.get(opened.size() - 1).get();
    }

    @After
    public void close() {
        for (ActivityController<WebViewActivity> page : opened) page.destroy();
    }

    static String loaded(WebViewActivity a) {
        return shadowOf(a.webView).getLastLoadedUrl();
    }

    @Test
    public void pagesGetTheTokenParametersAndTheBridgeShowsTheInvitation() throws Exception {
        String token = backend.logIn("13800000004");
        assertEquals("https://xue.video-site.example/tocourse.html?token=" + token + "&type=1",
                loaded(open("https://xue.video-site.example/tocourse.html", "我的课程")));
        assertEquals("https://www.videosite.example/yx.html?kan_token=" + token,
                loaded(open("https://www.videosite.example/yx.html", null)));
        WebViewActivity invite = open("https://www.video-site.example/pull_new.html", "邀请好友");
        assertEquals("https://www.video-site.example/pull_new.html?token=" + token + "&mtype=3", loaded(invite));

        WebViewActivity.JsBridge bridge = (WebViewActivity.JsBridge) shadowOf(invite.webView).getJavascriptInterface("JsBridge");
        bridge.operationResult("https://www.video-site.example/invite.html?code=4");
        assertTrue(invite.invitePopup.isShowing());
    }
}
