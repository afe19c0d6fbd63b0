/*
 * Handles a float click by sending a click signal, then opening the screen that matches the
 * prepared ad's mediation config, with the unit id as an extra. It reads the active ad view from
 * CampaignManager and the application context stored by init. It opens nothing before a mediation
 * adapter has prepared an ad.
 */
package com.greedygame.android.core.campaign.uii;

import android.content.Context;
import android.content.Intent;

import com.greedygame.android.commons.utilities.Logger;
import com.greedygame.android.core.campaign.CampaignManager;
import com.greedygame.android.core.mediation.GGAdView;
import com.greedygame.android.core.mediation.GGMediationActivity;
import com.greedygame.android.core.mediation.MediationConfig;
import com.greedygame.android.core.mediation.admob.GGAdMobActivity;
import com.greedygame.android.core.mediation.facebook.GGFacebookActivity;
import com.greedygame.android.core.mediation.greedygame.GGS2SActivity;
import com.greedygame.android.core.network.model.EventKeys;
import com.greedygame.android.core.reporting.signals.SignalManager;
import com.greedygame.android.core.reporting.signals.SignalProperty;
import com.greedygame.android.core.reporting.signals.SignalValue;

/**
 * Opens the ad screen of the prepared ad when a float is clicked.
 */
public class EngagementWindow {

    private Context context;

    private EngagementWindow() {
    }

    public static EngagementWindow getInstance() {
        return InstanceHolder.instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void open(String unitId) {
        // The click is signalled before the check, so it is counted even when no screen opens.
        SignalManager.getInstance().send(EventKeys.UNIT_CLICK,
                new SignalProperty("unit_id", SignalValue.ofString(unitId)));

        GGAdView adView = CampaignManager.getInstance().getActiveAdView();
        if (adView == null || context == null) {
            Logger.d("EngWndw", "[ERROR] No prepared ad to open for unit " + unitId);
            return;
        }
        MediationConfig config = adView.getMediationConfig();
        Class<?> screen;
        // Type "s2s" wins over the name; any name other than facebook, not just admob, gets the
        // AdMob screen.
        if (config.getType().equals("s2s")) {
            screen = GGS2SActivity.class;
        } else if (config.getName().equals("facebook")) {
            screen = GGFacebookActivity.class;
        } else {
            screen = GGAdMobActivity.class;
        }
        Intent intent = new Intent(context, screen);
        intent.putExtra(GGMediationActivity.EXTRA_UNIT_ID, unitId);
        // The stored context is the application's, not an activity, and Android requires this flag
        // to start an activity from it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static class InstanceHolder {
        private static final EngagementWindow instance = new EngagementWindow();
    }
}
