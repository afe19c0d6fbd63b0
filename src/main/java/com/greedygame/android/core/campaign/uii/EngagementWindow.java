package com.greedygame.android.core.campaign.uii;

import com.greedygame.android.core.network.model.EventKeys;
import com.greedygame.android.core.reporting.signals.SignalManager;
import com.greedygame.android.core.reporting.signals.SignalProperty;
import com.greedygame.android.core.reporting.signals.SignalValue;

/**
 * Opens the ad screen of the prepared ad when a float is clicked.
 */
public class EngagementWindow {

    private EngagementWindow() {
    }

    public static EngagementWindow getInstance() {
        return InstanceHolder.instance;
    }

    public void open(String unitId) {
        SignalManager.getInstance().send(EventKeys.UNIT_CLICK,
                new SignalProperty("unit_id", SignalValue.ofString(unitId)));
    }

    private static class InstanceHolder {
        private static final EngagementWindow instance = new EngagementWindow();
    }
}
