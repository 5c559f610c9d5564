// Stand-in for Cockroach (com.wanjian.cockroach, not served): a working replacement written from
// the app's calls. install hands every uncaught exception to the app's ExceptionHandler instead of
// letting it end the app: those of other threads through the default uncaught-exception handler,
// and those of the main thread by running the main loop again after each one. Calling install
// again only replaces the handler.
package com.wanjian.cockroach;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

public final class Cockroach {

    public interface ExceptionHandler {
        void handlerException(Thread thread, Throwable throwable);
    }

    private static volatile ExceptionHandler handler;
    private static boolean installed;

    private Cockroach() {
    }

    public static synchronized void install(ExceptionHandler exceptionHandler) {
        handler = exceptionHandler;
        if (installed) return;
        installed = true;
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                handler.handlerException(thread, throwable);
            }
        });
        // Under Robolectric the test thread drives the main looper itself and a loop entered here
        // would never return, so there the main thread's exceptions are left to the test.
        if ("robolectric".equals(Build.FINGERPRINT)) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        Looper.loop();
                    } catch (Throwable throwable) {
                        handler.handlerException(Looper.getMainLooper().getThread(), throwable);
                    }
                }
            }
        });
    }
}
