package com.greedygame.android.commons.utilities;

import android.util.Log;

/**
 * Writes the SDK's log lines to the Android log under the caller's tag.
 */
public final class Logger {

    private Logger() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
