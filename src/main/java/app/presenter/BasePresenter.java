/*
 * Abstract presenter that holds one view reference, set by attachView and cleared by detachView,
 * and a static application Context that every subclass uses for toasts.
 */
package app.presenter;

import android.content.Context;

import app.net.api.HttpApi.HttpTag;

import java.util.Map;

/**
 * 描述：Presenter基类
 */
public abstract class BasePresenter<T> implements HttpTag{

    /**
     * Static, so one attachContext call serves all presenters; it stays null until that call.
     */
    public static Context appContext;

    public T view;

    public static void attachContext(Context context) {
        appContext = context;
    }

    public boolean hasView() {
        return view != null;
    }

    public void attachView(T view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public abstract void load(String url);

    public abstract void submit(String url, Map<String, String> params);
}
