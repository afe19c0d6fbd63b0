/*
 * Owns the current set of beacons for a campaign. It registers itself with the CampaignTimer on
 * construction and replaces its beacons whenever a new beacon array arrives. It starts or pauses
 * all of them as the app moves to the foreground or background. Two flags coordinate this: active
 * records whether the app is in the foreground, and started whether the current set is running.
 * Because of them, repeated resume or pause callbacks never start or pause the set twice.
 */
package com.greedygame.android.core.campaign.beacon;

import android.support.annotation.VisibleForTesting;

import com.greedygame.android.commons.utilities.Logger;
import com.greedygame.android.core.campaign.AppStateListener;
import com.greedygame.android.core.campaign.CampaignStateListener;
import com.greedygame.android.core.campaign.CampaignTimer;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class BeaconManager implements CampaignStateListener, AppStateListener, CampaignTimer.Listener {

    private AtomicBoolean started = new AtomicBoolean(false);
    private AtomicBoolean active = new AtomicBoolean(true);

    private Set<Beacon> beacons = new HashSet<>();

    private CampaignTimer campaignTimer;

    public BeaconManager(CampaignTimer campaignTimer) {
        this.campaignTimer = campaignTimer;
        this.campaignTimer.addListener(this);
    }

    @Override
    public void onAvailable(String conf) {

    }

    @Override
    public void onUnavailable() {
        // Cancels before clearing so no timer of a dropped beacon keeps firing.
        for (Beacon b : beacons) {
            b.cancel();
        }
        beacons.clear();
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onBeaconsReceived(JSONArray beacons) {

        // A null or empty array leaves the current beacons untouched and running.
        if (beacons != null && beacons.length() > 0) {
            for (Beacon b : this.beacons) {
                b.cancel();
            }
            this.beacons.clear();

            //restart here
            started.set(false);
            // started was cleared above so that startBeacons() starts the new set. If the app is
            // in the background that call does nothing, and onAppResume() starts the set later.
            int len = beacons.length();

            for (int i = 0; i < len; i++) {
                JSONObject beaconObj = beacons.optJSONObject(i);
                if (beaconObj != null) {
                    Logger.d("BecMngr", beaconObj.toString());
                    Beacon b = new Beacon(beaconObj);
                    // Drops beacons built without any url, which the constructor already marked
                    // CANCELLED.
                    if (b.isActive()) {
                        this.beacons.add(b);
                    }
                }
            }

            Logger.d("BecMngr", "Active beacons: " + this.beacons.size());

            startBeacons();
        } else {
            Logger.d("BecMngr", "No Beacons available.");
        }
    }

    @Override
    public void unregister() {
        campaignTimer.removeListener(this);
    }

    /**
     * _Starts all beacons if the app is active and they are not already started_
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    public synchronized void startBeacons() {
        // compareAndSet lets only one caller start the set until pauseBeacons() clears the flag.
        if (active.get() && started.compareAndSet(false, true)) {
            for (Beacon b : beacons) {
                b.start();
                Logger.d("BecMngr", "Beacon id  " + b.getId() + " started.");
            }
        }
    }

    /**
     * _Pauses all started beacons if the app is not active_
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    public synchronized void pauseBeacons() {
        // getAndSet(false) pauses only a set that was started, and clears the flag so the next
        // resume restarts it.
        if (!active.get() && started.getAndSet(false)) {
            for (Beacon b : beacons) {
                b.pause();
                Logger.d("BecMngr", "Beacon id  " + b.getId() + " paused.");
            }
        }
    }

    @Override
    public void onRegistered() {

    }

    @Override
    public void onAppStart() {

    }

    @Override
    public void onAppResume() {
        active.set(true);
        startBeacons();
    }

    @Override
    public void onAppPause() {
        active.set(false);
        pauseBeacons();
    }

    @Override
    public void onAppDestroy() {

    }

    @Override
    public void onAppStop() {

    }

}
