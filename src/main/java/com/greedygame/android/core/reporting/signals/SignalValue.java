/*
 * Holds a value's text form for requests. ofLong and ofString pick the subclass, and toLong parses
 * the text back only for long values, returning 0 otherwise.
 */
package com.greedygame.android.core.reporting.signals;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class SignalValue {
    String text;

    SignalValue() {
    }

    @NonNull
    public static SignalValue ofLong(long time) {
        return new LongSignalValue(time);
    }

    @Nullable
    public static SignalValue ofString(String string) {
        // Returns null for null input, which putValue then rejects.
        return string == null ? null : new StringSignalValue(string);
    }

    @Override
    public String toString() {
        return text;
    }

    long toLong() {
        if (this instanceof LongSignalValue) {
            // Only LongSignalValue text reaches this parse, and that text always comes from
            // Long.toString.
            return Long.valueOf(text).longValue();
        } else {
            return 0;
        }
    }
}
