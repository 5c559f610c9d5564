/*
 * Tests HttpClientImpl's login guard under Robolectric. The first test checks when
 * shouldBlockRequest fires: for a kan_token that is empty or null. It also checks that a blocked
 * getWithParams opens the login screen as a new task and calls neither callback, and that a true
 * "isLogin" pref lifts the block. The second test checks that needsLoginCheck exempts certain
 * paths whatever the host, and that the match is on the exact path.
 */
package app.net.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.common.AppUtils;
import okhttp3.Call;

@RunWith(RobolectricTestRunner.class)
public class HttpClientImplTest {

    private final HttpClientImpl client = new HttpClientImpl();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The map has "page" set to "1" and the token under "kan_token"; a HashMap accepts null, so a
     * null token tests that case.
     */
    private static Map<String, String> params(String kanToken) {
        Map<String, String> params = new HashMap<>();
        params.put("page", "1");
        params.put("kan_token", kanToken);
        return params;
    }

    @Test
    public void loggedOutWithEmptyTokenIsSentToLoginAndTheRequestIsNotMade() {
        String url = "https://api.service.example/Client/Enter/index";
        assertTrue(client.shouldBlockRequest(params(""), url));
        assertTrue(client.shouldBlockRequest(params(null), url));
        // With no kan_token key at all the guard does not apply, so the request goes ahead.
        assertFalse("a request without kan_token is not guarded", client.shouldBlockRequest(new HashMap<String, String>(), url));

        // Both callbacks throw, so the test passes only if the blocked call reaches neither of
        // them.
        client.getWithParams(url, params(""), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                throw new AssertionError("blocked request was sent");
            }

            @Override
            public void onResponse(String response, int id) {
                throw new AssertionError("blocked request was sent");
            }
        });
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("cn.prirenia.niupianwang.view.activity.LoginActivity", started.getComponent().getClassName());
        // The flag is needed because the login screen is started from the application context, not
        // from an activity.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // The pref is saved after the blocked checks, and the same empty token then passes, so the
        // block depends on the login flag as well as on the token.
        AppUtils.saveBooleanPref(true, "isLogin", app);
        assertFalse(client.shouldBlockRequest(params(""), url));
    }

    @Test
    public void publicPagesAreExemptUnderTheHostsTheScreensUse() {
        // The hosts differ on purpose: the exemption is decided by the path alone.
        String[] exempt = {
                "https://apis.service.example/Client/NewPartime/detail",
                "https://www.videosite.example/Small/SmallComment/find_person",
                "https://apis.service.example/Client/Index/searech_data",
                "https://www.videoshare.example/Small/SmallComment/get_video_comment",
                "https://api.portal.example/Client/Index/is_collection",
                "https://www.filmhub.example/Small/SmallComment/get_article_comment",
                "https://api.example/Client/Index/get_userinfo"};
        for (String url : exempt) {
            assertFalse(url, client.needsLoginCheck(url));
            assertFalse(url, client.shouldBlockRequest(params(""), url));
        }
        assertTrue(client.needsLoginCheck("https://api.example/Client/Index/concern"));
        // A trailing slash makes the path differ from the exempt one, so this URL is checked.
        assertTrue(client.needsLoginCheck("https://api.example/Client/Index/get_userinfo/"));
    }
}
