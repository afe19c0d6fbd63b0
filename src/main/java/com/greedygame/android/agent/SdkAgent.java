/*
 * Starts the SDK in one fixed order and keeps the float manager it builds. init writes the game id
 * and bundle to the shared config and signals, readies the request queue, and sets up the campaign
 * manager. One CampaignTimer is shared by the float manager, the beacon manager and the lifecycle
 * callbacks. Only after all of that is the campaign fetched. The float calls forward to that
 * manager and do nothing before init has run.
 */
package com.greedygame.android.agent;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.greedygame.android.core.campaign.AppStateListener;
import com.greedygame.android.core.campaign.CampaignManager;
import com.greedygame.android.core.campaign.CampaignTimer;
import com.greedygame.android.core.campaign.beacon.BeaconManager;
import com.greedygame.android.core.campaign.floatunit.FloatUnitManager;
import com.greedygame.android.core.campaign.uii.EngagementWindow;
import com.greedygame.android.core.config.SdkConfig;
import com.greedygame.android.core.network.RequestQueueManager;
import com.greedygame.android.core.reporting.signals.SignalManager;
import com.greedygame.android.core.reporting.signals.SignalValue;

import java.util.UUID;

/**
 * The SDK's start: the game calls init once, then shows and removes floats by unit id.
 */
public final class SdkAgent {

    /**
     * Null until init runs; each init replaces it with a manager over the new timer.
     */
    private static FloatUnitManager floatUnitManager;

    private SdkAgent() {
    }

    public static void init(Activity activity, String gameId, AdOptions adOptions,
                            PrivacyOptions privacyOptions) {
        Application application = activity.getApplication();
        // Set before fetchCampaign, which reads the game id and bundle from this config for its
        // request.
        SdkConfig.getInstance().setValue(SdkConfig.GAME_ID, gameId);
        SdkConfig.getInstance().setValue(SdkConfig.BUNDLE, application.getPackageName());

        SignalManager signals = SignalManager.getInstance();
        signals.putValue(SignalManager.SignalKey.INIT_TIMESTAMP, SignalValue.ofLong(System.currentTimeMillis()));
        signals.putValue(SignalManager.SignalKey.SESSION_ID, SignalValue.ofString(UUID.randomUUID().toString()));
        signals.putValue(SignalManager.SignalKey.GAME_ID, SignalValue.ofString(gameId));

        // The queue is readied before anything is added to it; fetchCampaign at the end adds the
        // campaign request.
        RequestQueueManager.getInstance().init(application);

        CampaignManager campaignManager = CampaignManager.getInstance();
        // init clears the state listeners, so the timer and beacon manager must be added after it;
        // added before, they would never hear of the campaign.
        campaignManager.init(application, adOptions, privacyOptions);
        CampaignTimer timer = new CampaignTimer();
        campaignManager.addStateListener(timer);
        floatUnitManager = new FloatUnitManager(campaignManager, timer);
        BeaconManager beaconManager = new BeaconManager(timer);
        campaignManager.addStateListener(beaconManager);
        EngagementWindow.getInstance().init(application);
        // Each call registers another set of callbacks on the application; the timer is passed
        // before the beacon manager, so it hears each life cycle event first.
        application.registerActivityLifecycleCallbacks(new AppStateCallbacks(timer, beaconManager));

        // Fetched last so every listener is in place before a result can arrive.
        campaignManager.fetchCampaign();
    }

    public static void showFloat(Activity activity, String unitId) {
        if (floatUnitManager != null) {
            floatUnitManager.showUnit(activity, unitId);
        }
    }

    public static void removeFloat(String unitId) {
        if (floatUnitManager != null) {
            floatUnitManager.removeUnit(unitId);
        }
    }

    public static void removeAllFloats() {
        if (floatUnitManager != null) {
            floatUnitManager.removeAllUnits();
        }
    }

    /**
     * Feeds the game's activity life cycle to every AppStateListener.
     */
    private static class AppStateCallbacks implements Application.ActivityLifecycleCallbacks {

        private final AppStateListener[] listeners;

        AppStateCallbacks(AppStateListener... listeners) {
            this.listeners = listeners;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Every activity's events are passed on, so moving between two of the game's
            // activities reports the second one's start and resume after the first one's pause.
            for (AppStateListener listener : listeners) {
                listener.onAppStart();
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            for (AppStateListener listener : listeners) {
                listener.onAppResume();
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            for (AppStateListener listener : listeners) {
                listener.onAppPause();
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            for (AppStateListener listener : listeners) {
                listener.onAppStop();
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            for (AppStateListener listener : listeners) {
                listener.onAppDestroy();
            }
        }
    }
}
