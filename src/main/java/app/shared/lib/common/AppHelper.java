/*
 * Keeps one Application reference in a final field, set once by the constructor and read directly
 * by callers.
 */
package app.shared.lib.common;

import android.app.Application;

/**
 * Holds the application for the app's helpers. It is made in the application's field
 * initializer, before a base context is attached, so it only keeps the reference.
 */
public class AppHelper {

    public final Application application;

    public AppHelper(Application application) {
        this.application = application;
    }
}
