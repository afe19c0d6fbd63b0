/*
 * Pairs a param name with a SignalValue for a single send call. send skips any property whose name
 * or value is null.
 */
package com.greedygame.android.core.reporting.signals;

public class SignalProperty {
    private String name;
    private SignalValue value;

    public SignalProperty(String name, SignalValue value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public SignalValue getValue() {
        return value;
    }
}
