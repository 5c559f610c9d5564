/*
 * Declares a presenter for a HttpBasicOps view whose api field is typed as the
 * HttpApi.HttpRequests interface and holds a HttpClientImpl instance.
 */
package app.presenter;

import app.net.api.HttpApi;
import app.net.impl.HttpClientImpl;

import java.util.Map;

public class PersonalSettingsPresenter extends BasePresenter<HttpApi.HttpBasicOps> {
    public HttpApi.HttpRequests api = new HttpClientImpl();

    public PersonalSettingsPresenter() { }


    /**
     * Both overrides are empty, so this presenter never sends a request on its own.
     */
    @Override
    public void load(String url) {

    }

    @Override
    public void submit(String url, Map<String, String> params) {

    }
}
