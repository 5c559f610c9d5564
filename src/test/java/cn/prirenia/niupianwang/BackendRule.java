package cn.prirenia.niupianwang;

import backend.BackendServer;
import backend.Store;

import org.junit.rules.ExternalResource;

/**
 * Starts the backend stand-in (once per JVM; from then on it answers every host the app names) and gives
 * each test a fresh store from the seed file. Use it as a {@code @Rule} in every test whose app talks to its
 * backend, so that the server is up before the app makes its first HTTP client.
 */
public class BackendRule extends ExternalResource {
    public Store store;

    @Override
    protected void before() {
        BackendServer.start();
        store = BackendServer.reset();
    }
}
