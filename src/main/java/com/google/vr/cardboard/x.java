package com.google.vr.cardboard;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread.
 */
public final class x {

    /**
     * Runs the runnable at once when called on the main thread, else posts it to the main Looper.
     */
    public static void a(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
