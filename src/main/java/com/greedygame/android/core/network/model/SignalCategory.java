package com.greedygame.android.core.network.model;

/**
 * The backend path under /v1.6/signals/sdk/ that a signal goes to.
 */
public enum SignalCategory {
    CAMPAIGN("campaign"),
    UII("uii"),
    UNIT_CLICK("unit_click");

    private final String path;

    SignalCategory(String path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return path;
    }
}
