/*
 * Collects named string parameters for one request in a single map. Subclasses extend it through
 * putString, and callers read it through getParams.
 */
package cn.prirenia.niupianwang.requestdatamodel;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the form parameters of one request. Each setter records its parameter under a key spelled
 * like its name. putString records null as "", so kan_token is always sent, empty when logged
 * out, and the login check in HttpClientImpl sees it.
 */
public class BaseRequestData {

    /**
     * Holds one value per key, so setting the same parameter twice keeps the later value, and a
     * key is present only once its setter has run.
     */
    protected Map<String, String> params = new HashMap<>();

    protected void putString(String key, String value) {
        params.put(key, value == null ? "" : value);
    }

    /**
     * Returns the live map, so any change made through it shows up in this request.
     */
    public Map<String, String> getParams() {
        return params;
    }

    public void setKanToken(String kan_token) {
        this.putString("kan_token", kan_token);
    }

    public void setId(String id) {
        this.putString("id", id);
    }

    public void setPage(String page) {
        this.putString("page", page);
    }

    public void setType(String type) {
        this.putString("type", type);
    }

    public void setC_type(String c_type) {
        this.putString("c_type", c_type);
    }

    public void setS_type(String s_type) {
        this.putString("s_type", s_type);
    }
}
