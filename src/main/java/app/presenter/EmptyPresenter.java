/*
 * Presenter whose load and submit are empty, typed to an HttpBasicOps view and holding an
 * HttpRequests client built from HttpClientImpl.
 */
package app.presenter;

import app.net.api.HttpApi.HttpBasicOps;
import app.net.api.HttpApi.HttpRequests;
import app.net.impl.HttpClientImpl;

import java.util.Map;

public class EmptyPresenter extends BasePresenter<HttpBasicOps> {

    public HttpRequests api = new HttpClientImpl();

    @Override
    public void load(String url) {

    }

    @Override
    public void submit(String url, Map<String, String> params) {


    }
}
