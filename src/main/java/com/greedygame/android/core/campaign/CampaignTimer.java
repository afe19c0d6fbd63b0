/*
 * Turns campaign and app life cycle events into a one-second tick on the main looper. Ticking runs
 * only while a campaign is available and the game is in front, tracked by the available,
 * foreground and ticking flags. Each change is reported to timer listeners as start, pause, resume
 * or finish. Beacon listeners get the beacons array of each available campaign, and are told at
 * once when they register.
 */
package com.greedygame.android.core.campaign;

import android.os.Handler;
import android.os.Looper;

import com.greedygame.android.commons.utilities.Logger;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hands the available campaign's beacons to its listeners, and ticks each second on the main
 * looper while a campaign is available and the game is in front.
 */
public class CampaignTimer implements CampaignStateListener, AppStateListener {

    public interface Listener {
        void onRegistered();

        void onBeaconsReceived(JSONArray beacons);

        void unregister();
    }

    public interface TimerListener {
        void onStart();

        void onTick();

        void onPause();

        void onResume();

        void onStop();

        void onFinish();
    }

    private static final long TICK_INTERVAL = 1000;

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final List<TimerListener> timerListeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private boolean available;
    /**
     * Starts true so a campaign that arrives before any resume event starts ticking at once.
     */
    private boolean foreground = true;
    private boolean ticking;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            for (TimerListener listener : timerListeners) {
                listener.onTick();
            }
            // Each tick posts the next, so ticking continues until stopTicking removes the pending
            // run.
            handler.postDelayed(this, TICK_INTERVAL);
        }
    };

    public void addListener(Listener listener) {
        listeners.add(listener);
        listener.onRegistered();
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public void addTimerListener(TimerListener listener) {
        timerListeners.add(listener);
    }

    @Override
    public void onAvailable(String conf) {
        // An unreadable campaign, or one without a beacons array, passes null to the listeners.
        JSONArray beacons = null;
        try {
            beacons = new JSONObject(conf).optJSONArray("beacons");
        } catch (JSONException e) {
            Logger.d("CmpTmr", "[ERROR] Campaign not readable: " + e.getMessage());
        }
        for (Listener listener : listeners) {
            listener.onBeaconsReceived(beacons);
        }
        available = true;
        // A second onAvailable while ticking hands over the new beacons but sends no second
        // onStart.
        if (foreground && !ticking) {
            startTicking();
            for (TimerListener listener : timerListeners) {
                listener.onStart();
            }
        }
    }

    @Override
    public void onUnavailable() {
        available = false;
        // Stops ticking and reports onFinish even when no ticking had started.
        stopTicking();
        for (TimerListener listener : timerListeners) {
            listener.onFinish();
        }
    }

    @Override
    public void onError(String error) {
        // The campaign in use, if any, stays.
    }

    @Override
    public void onAppStart() {
    }

    @Override
    public void onAppResume() {
        foreground = true;
        // Nothing restarts without a campaign; with one, ticking resumes and the first tick comes
        // one interval later.
        if (available && !ticking) {
            startTicking();
            for (TimerListener listener : timerListeners) {
                listener.onResume();
            }
        }
    }

    @Override
    public void onAppPause() {
        foreground = false;
        if (ticking) {
            stopTicking();
            for (TimerListener listener : timerListeners) {
                listener.onPause();
            }
        }
    }

    @Override
    public void onAppStop() {
        for (TimerListener listener : timerListeners) {
            listener.onStop();
        }
    }

    @Override
    public void onAppDestroy() {
    }

    private void startTicking() {
        ticking = true;
        // The first tick runs one interval after the start: a campaign available at 0 ms ticks at
        // 1000, 2000 and so on.
        handler.postDelayed(tick, TICK_INTERVAL);
    }

    private void stopTicking() {
        ticking = false;
        handler.removeCallbacks(tick);
    }
}
