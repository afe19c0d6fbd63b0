/*
 * Stores the text unchanged; toLong on this type always yields 0.
 */
package com.greedygame.android.core.reporting.signals;

public class StringSignalValue extends SignalValue {
    public StringSignalValue(String value) {
        this.text = value;
    }
}
