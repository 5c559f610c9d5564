/*
 * Checks the URLs loaded into the app's WebViews against the token that backend.logIn returns. The
 * course tab's page loads with token and type=1, and a link tapped there opens in a new page
 * screen, unchanged. The Me tab's course and invitation entries each build their own URL form. The
 * pages refuse mixed content, and the page screen's registered "JsBridge" object shows the
 * invitation popup when called as page script would.
 */
package cn.prirenia.niupianwang.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;

import cn.prirenia.niupianwang.BackendRule;
import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.Screens;
import cn.prirenia.niupianwang.view.activity.MainActivity;
import cn.prirenia.niupianwang.view.activity.WebViewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Map;

/** J24: the course tab and the web pages load with the token parameters the code adds; the page's JS bridge answers. */
@RunWith(RobolectricTestRunner.class)
public class CourseFragmentTest {
    @Rule
    public BackendRule backend = new BackendRule();
    @Rule
    public Screens screens = new Screens();

    /** A tap on a link in a page, as the WebView hands it to its client. */
    static WebResourceRequest link(final String url) {
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(url);
            }

            @Override
            public boolean isForMainFrame() {
                return true;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return true;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }

    static String loaded(WebViewActivity page) {
        // Reads the shadow's record of the last URL given to the page's WebView, which is how each
        // screen's target is compared as a full string.
        return shadowOf(page.webView).getLastLoadedUrl();
    }

    @Test
    public void coursesAndInvitationPagesCarryTheTokenAndTheBridgeShowsTheInvitation() throws Exception {
        // The returned token is the value every expected URL below must embed.
        String token = backend.logIn("13800000004");
        MainActivity main = screens.open(MainActivity.class, new Intent());
        screens.tap(main.findViewById(R.id.rb_course));
        // Index 3 of MainActivity's fragment array is taken to be the course tab.
        CourseFragment course = (CourseFragment) main.fragments[3];
        assertEquals("https://learn.example/course.html?token=" + token + "&type=1", shadowOf(course.webView).getLastLoadedUrl());
        // the pages carry the token: a secure page loads nothing over plain transport
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, course.webView.getSettings().getMixedContentMode());
        String lesson = "https://learn.example/lesson.html?id=7";
        // Called as the WebView would call it on a tap. The course WebView must not load the
        // lesson itself; instead a new page screen must receive exactly the lesson URL, with no
        // token appended.
        shadowOf(course.webView).getWebViewClient().shouldOverrideUrlLoading(course.webView, link(lesson));
        assertEquals(lesson, loaded(screens.open(screens.next(main))));

        screens.tap(main.findViewById(R.id.rb_me));
        MeFragment me = (MeFragment) main.fragments[4];
        screens.tap(me.getView().findViewById(R.id.tv_course));
        // The course entry uses its own host with type=1, while the invitation below uses mtype=3,
        // so each URL is checked whole.
        assertEquals("https://xue.video-site.example/tocourse.html?token=" + token + "&type=1", loaded(screens.open(screens.next(main))));
        screens.tap(me.getView().findViewById(R.id.tv_data));
        WebViewActivity invite = screens.open(screens.next(main));
        assertEquals("https://www.video-site.example/pull_new.html?token=" + token + "&mtype=3", loaded(invite));
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, invite.webView.getSettings().getMixedContentMode());

        // Fetches the object the page screen registered under the name "JsBridge" and calls it
        // directly, standing in for the page's script.
        WebViewActivity.JsBridge bridge = (WebViewActivity.JsBridge) shadowOf(invite.webView).getJavascriptInterface("JsBridge");
        bridge.operationResult("https://www.video-site.example/invite.html?code=4");
        // An invite URL passed through the bridge must end with the invitation popup open.
        assertTrue(invite.invitePopup.isShowing());
    }
}
