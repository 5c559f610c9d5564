package app.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.net.api.HttpApi;

/** A presenter's GET and POST against a local server, with the replies on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class UploadPresenterTest {

    private HttpServer server;
    private String base;
    private final StringBuilder events = new StringBuilder();

    private final HttpApi.HttpBasicOps view = new HttpApi.HttpBasicOps() {
        @Override
        public void setHeader(String body, String url) {
            assertEquals(Looper.getMainLooper(), Looper.myLooper());
            events.append(body).append(" from ").append(url);
        }

        @Override
        public void cancel() {
            events.append("cancel");
        }
    };

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            boolean ok = !exchange.getRequestURI().getPath().endsWith("/fail");
            String query = exchange.getRequestURI().getQuery();
            byte[] body = ("{\"code\":200,\"query\":\"" + query + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(ok ? 200 : 500, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        BasePresenter.attachContext(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void waitFor(String text) throws InterruptedException {
        waitUntil(() -> events.toString().contains(text));
        assertTrue(events.toString(), events.toString().contains(text));
    }

    @Test
    public void replyGoesToSetHeaderAndFailureToCancel() throws Exception {
        UploadPresenter presenter = new UploadPresenter();
        presenter.attachView(view);
        Map<String, String> params = new HashMap<>();
        params.put("page", "2");

        presenter.submit(base + "/Client/Enter/index", params);
        waitFor("{\"code\":200,\"query\":\"page=2\"} from " + base + "/Client/Enter/index");

        presenter.submit(base + "/Client/Enter/fail", params);
        waitFor("cancel");
    }

    @Test
    public void detachedViewGetsAToastFromTheWorkerThreadCallback() throws Exception {
        UploadPresenter presenter = new UploadPresenter();
        presenter.submitWithCallback(base + "/Client/Index/post", Collections.singletonMap("a", "1"));
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("网络错误，请退出重试", ShadowToast.getTextOfLatestToast());
    }
}
