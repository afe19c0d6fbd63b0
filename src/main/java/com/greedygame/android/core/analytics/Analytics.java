/*
 * Writes each event as a debug log line under a fixed tag; no event leaves the device.
 */
package com.greedygame.android.core.analytics;

import com.greedygame.android.commons.utilities.Logger;

/**
 * Logs the SDK's analytics events.
 */
public final class Analytics {

    private Analytics() {
    }

    public static void log(String event) {
        Logger.d("Anlytcs", event);
    }
}
