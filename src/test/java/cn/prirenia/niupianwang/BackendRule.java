/*
 * A JUnit rule for tests that talk to the backend. before starts the server, takes a fresh store
 * and clears OkHttpUtils' cached client, so the next client the app makes is built with the server
 * already running. offline moves the JVM's proxy port between the server and a dead port, and
 * after always restores the server. logIn goes through the SMS login against the server and saves
 * the same prefs the app keeps after its own login.
 */
package cn.prirenia.niupianwang;

import android.content.Context;

import app.common.AppUtils;
import backend.BackendServer;
import backend.Store;

import com.zhy.http.okhttp.OkHttpUtils;

import java.lang.reflect.Field;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the backend stand-in (once per JVM; from then on it answers every host the app names) and gives
 * each test a fresh store from the seed file. Use it as a {@code @Rule} in every test whose app talks to its
 * backend, so that the server is up before the app makes its first HTTP client.
 */
public class BackendRule extends ExternalResource {
    /**
     * Replaced on each before; logIn reads the SMS code from it.
     */
    public Store store;

    @Override
    protected void before() throws Exception {
        BackendServer.start();
        store = BackendServer.reset();
        // a client that an earlier test made before the server was up does not trust it: the app makes a new one
        Field shared = OkHttpUtils.class.getDeclaredField("instance");
        shared.setAccessible(true);
        shared.set(null, null);
    }

    @Override
    protected void after() {
        // Restoring the real port here keeps a test that went offline from leaving the next test
        // offline too.
        offline(false);
    }

    /** Cuts the app off from the backend, so that each request fails as without a network (true), or joins it again. */
    public void offline(boolean off) {
        // The http and https proxy ports are set for the whole JVM; with off, port 1 has nothing
        // listening, so every connection is refused.
        String port = off ? "1" : String.valueOf(BackendServer.start().port());
        System.setProperty("http.proxyPort", port);
        System.setProperty("https.proxyPort", port);
        // Pooled connections still point at the old proxy, so they are evicted and the next
        // request uses the new port.
        OkHttpUtils.getInstance().client.connectionPool().evictAll();
    }

    /**
     * Logs a seeded user in by phone and SMS code, as the login screens do, and keeps what they keep
     * (loginData, isLogin, kan_token); for tests whose job starts behind the login. Returns the token.
     */
    public String logIn(String phone) throws Exception {
        // This is a client of its own rather than the app's shared one, so logging in leaves the
        // app's client and its pool untouched.
        OkHttpClient client = new OkHttpClient();
        String base = "https://apis.videoapp.example/Client/Index/";
        // sen_code comes first so that the store holds a code for this phone; its reply is closed
        // unread.
        client.newCall(new Request.Builder().url(base + "sen_code")
                .post(new FormBody.Builder().add("mobile", phone).build()).build()).execute().close();
        String reply = client.newCall(new Request.Builder().url(base + "code_do_login")
                .post(new FormBody.Builder().add("phone", phone).add("vcode", store.smsCode(phone)).build()).build())
                .execute().body().string();
        // The token is read from data.list.kan_token in the reply; if any step of that path is
        // missing, the call throws.
        String token = AppUtils.gson.fromJson(reply, com.google.gson.JsonObject.class).getAsJsonObject("data")
                .getAsJsonObject("list").get("kan_token").getAsString();
        Context context = RuntimeEnvironment.getApplication();
        // These are the pref keys the app reads, so screens opened afterwards act as if logged in.
        AppUtils.saveStringPref(reply, "loginData", context);
        AppUtils.saveBooleanPref(true, "isLogin", context);
        AppUtils.saveStringPref(token, "kan_token", context);
        return token;
    }
}
