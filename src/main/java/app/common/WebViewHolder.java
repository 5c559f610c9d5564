/*
 * One shared instance creates WebViews for pages and tears them down again. Nothing is pooled:
 * every obtain, create or get call builds a fresh WebView for the given context, and every
 * release, recycle or recycleWebView call ends that view for good.
 */
package app.common;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * Hands out the WebViews the pages put into their containers, and takes them back when a page
 * closes. Each obtain gives a new WebView with no parent.
 */
public class WebViewHolder {

    private static final WebViewHolder instance = new WebViewHolder();

    public static WebViewHolder getInstance() {
        return instance;
    }

    public WebView obtainWebView(Context context) {
        return new WebView(context);
    }

    public WebView createWebView(Context context) {
        return obtainWebView(context);
    }

    public WebView getWebView(Context context) {
        return obtainWebView(context);
    }

    public ViewGroup.LayoutParams getLayoutParams() {
        // Returns a new MATCH_PARENT params object on each call, used when adding the WebView to a
        // container.
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public ViewGroup.LayoutParams createLayoutParams() {
        return getLayoutParams();
    }

    /** Removes the WebView from its container and destroys it; a second call does nothing. */
    public void releaseWebView(ViewGroup container, WebView webView) {
        if (webView == null || webView.getParent() == null) {
            return;
        }
        ((ViewGroup) webView.getParent()).removeView(webView);
        // The view is detached from the tree before destroy(), because a WebView is expected to be
        // out of the view hierarchy when it is destroyed.
        webView.stopLoading();
        webView.destroy();
    }

    public void recycle(ViewGroup container, WebView webView) {
        releaseWebView(container, webView);
    }

    public void recycleWebView(ViewGroup container, WebView webView) {
        releaseWebView(container, webView);
    }
}
