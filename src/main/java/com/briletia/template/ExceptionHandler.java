package com.briletia.template;

import android.util.Log;

/**
 * Release builds' handler of uncaught exceptions: the crash is logged, then handed on to the
 * handler that was in place before, which ends the app.
 */
public class ExceptionHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Read when this object is made, so it must be made before it is installed as default;
     * otherwise it would hand crashes on to itself.
     */
    private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e("ExceptionHandler", "Uncaught exception in " + thread.getName(), throwable);
        // With no earlier handler the crash is only logged.
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
