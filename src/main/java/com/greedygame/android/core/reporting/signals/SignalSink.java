/*
 * Implemented by SignalManager: putValue stores values by key, and send builds a signal request
 * from them.
 */
package com.greedygame.android.core.reporting.signals;

import com.greedygame.android.core.network.model.EventKeys;

public interface SignalSink {
    boolean send(EventKeys signalSubject, SignalProperty... properties);
    void putValue(SignalManager.SignalKey key, SignalValue value);
}
