/*
 * Fires tracking-pixel requests on a schedule set by one JSON config. Each countdown of the tick
 * interval ends with a PixelRequest to every url, and the countdown restarts until it has run
 * repeat_count + 1 times. An Android CountDownTimer drives the cycle, and its onTick records the
 * remaining time and the tick moment. pause() uses those to keep the unspent time, and a later
 * start() resumes from it. The State value gates every transition.
 */
package com.greedygame.android.core.campaign.beacon;

import android.os.CountDownTimer;

import com.greedygame.android.commons.utilities.Logger;
import com.greedygame.android.core.network.requests.PixelRequest;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

public final class Beacon {

    private State state;
    private long tickInterval = 1000;
    private long timeLeft = 1000;
    private long checkTickInterval = 500;
    private int repeatCount = 0;
    private ArrayList<String> urls = new ArrayList<>();
    private long expiryTime;
    private int runCount;

    private CountDownTimer timer;

    private int beaconId;
    /**
     * Per beacon: pause() measures time since this beacon's last tick.
     */
    private long lastTickTime = 0;
    private long elapsedSinceTick = 0;
    private static int NO_EXPIRY = -1;

    /**
     * Static, so ids are unique across all beacons in the process; addAndGet makes the first id 1.
     */
    private static AtomicInteger idCounter = new AtomicInteger(0);//Keeping IDs for beacons, has been used only for logging.

    /**
     * The config is read before the state is set. A beacon with an empty url list ends CANCELLED
     * at once, and BeaconManager drops it through isActive(). Expiry is not checked here but in
     * start().
     */
    Beacon(JSONObject json) {
        beaconId = idCounter.addAndGet(1);
        readConfig(json);

        Logger.d("BecnObj", "Initializing Beacon " + beaconId);
        state = State.INITIALISED;

        if (urls.size() == 0) {
            Logger.d("BecnObj", "[ERROR] Beacon cancelled because no url has been found.");
            state = State.CANCELLED;
        }
    }

    public int getId() {
        return beaconId;
    }

    private void readConfig(JSONObject json) {
        // The tick must be set before check_tick, because setCheckTickInterval compares against
        // the tick interval already stored. A missing repeat_count reads as 0, so the beacon runs
        // once.
        setTickInterval(json.optInt("tick", 1000));
        setCheckTickInterval(json.optInt("check_tick", 500));
        setRepeatCount(json.optInt("repeat_count"));
        setExpiry(json.optInt("expiry", NO_EXPIRY));

        JSONArray urls = json.optJSONArray("url");
        if (urls != null) {
            for (int i = 0; i < urls.length(); i++) {
                this.urls.add(urls.optString(i));
            }
        }
    }

    private void setCheckTickInterval(long tick) {
        // The check interval must lie in [500, tickInterval). For example, with a tick of 2000, a
        // check of 300 or 2000 becomes 500, while 800 is kept.
        if (tick < 500 || tick >= tickInterval) {
            checkTickInterval = 500;
        } else {
            checkTickInterval = tick;
        }
    }

    /**
     * _Set the number of times to repeat_
     * _value set is 0 minimum_
     *
     * @param repeatCount _count of repetition_
     */
    private void setRepeatCount(int repeatCount) {
        if (repeatCount >= 0) {
            this.repeatCount = repeatCount;
        } else {
            this.repeatCount = 0;
        }
    }

    /**
     * _Set the value of tick interval_
     * _Minimum value is 1 second_
     *
     * @param tickInterval tick interval in milliseconds
     */
    private void setTickInterval(long tickInterval) {
        // Values under one second are ignored and the 1000 ms default stays. timeLeft is reset
        // too, so the first countdown uses the new interval: a tick of 3000 gives a first run of
        // 3000 ms.
        if (tickInterval >= 1000) {
            this.tickInterval = tickInterval;
            timeLeft = tickInterval;
        }
    }

    /**
     * _Set the expiry time of Beacon_
     *
     * @param expiry expiry in time interval in milliseconds
     */
    private void setExpiry(long expiry) {
        // The expiry becomes an absolute wall-clock deadline when the beacon is built, not when it
        // starts; -1 means never.
        if (expiry == NO_EXPIRY) {
            expiryTime = Long.MAX_VALUE;
        } else if (expiry >= 0) {
            // Caps the sum at Long.MAX_VALUE so a huge expiry cannot overflow into a negative
            // deadline.
            if (expiry > (Long.MAX_VALUE - System.currentTimeMillis())) {
                expiryTime = Long.MAX_VALUE;
            } else {
                expiryTime = System.currentTimeMillis() + expiry;
            }
        } else {
            // Any other negative value gives a deadline of 0, so hasExpired() is true at once and
            // start() moves the beacon straight to EXPIRED.
            expiryTime = 0;
        }
    }

    /**
     * _Called by BeaconManager_
     * _Prepares Timer for action and start it _if_ it is not expired_
     * _Can also be a resume when a beacon was paused_
     */
    protected synchronized void start() {
        // RUNNING, CANCELLED, EXPIRED and COMPLETE only log, so a second start() never creates a
        // second timer. A PAUSED beacon resumes with the timeLeft that pause() reduced and keeps
        // its runCount.
        switch (state) {
            case INITIALISED:
                runCount = 0;
                if (!hasExpired()) {
                    startTimer(timeLeft);
                } else {
                    state = State.EXPIRED;
                    onExpired();
                }
                break;
            case PAUSED:
                //resume
                if (!hasExpired()) {
                    startTimer(timeLeft);
                } else {
                    state = State.EXPIRED;
                    onExpired();
                }
                break;
            default:
                Logger.d("BecnObj", "Beacon " + beaconId + " start called with a not valid state");
        }
    }

    /**
     * _Starts a countdown timer for the given interval and marks the beacon as running_
     *
     * @param interval time to run the timer for
     */
    private void startTimer(long interval) {
        // checkTickInterval is the onTick period, so expiry during a countdown is noticed within
        // that many milliseconds rather than only at the end.
        timer = new CountDownTimer(interval, checkTickInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeLeft = millisUntilFinished;
                lastTickTime = System.currentTimeMillis();

                if (hasExpired() && state != State.EXPIRED) {
                    Logger.d("BecnObj", "Beacon " + beaconId + " onTick initialize " + millisUntilFinished +
                            " ms leftCHECK interval system time" + lastTickTime);
                    state = State.EXPIRED;
                    onExpired();
                    timer.cancel();
                }
            }

            @Override
            public void onFinish() {
                Logger.d("BecnObj", "Beacon " + beaconId + " finished");
                // Urls fire only if the deadline has not passed, but the run is counted either
                // way.
                if (expiryTime >= System.currentTimeMillis()) {
                    fireUrls();
                }
                timeLeft = 0;
                runCount++;

                // Restarts with the full tick interval until runCount reaches repeatCount + 1. For
                // example, repeatCount 2 gives three runs, each firing the urls if not expired,
                // and then COMPLETE.
                if (runCount < repeatCount + 1) {
                    startTimer(tickInterval);
                } else if (runCount == repeatCount + 1) {
                    state = State.COMPLETE;
                }

            }
        };
        timer.start();
        state = State.RUNNING;
    }

    synchronized void pause() {
        Logger.d("BecnObj", "Beacon " + beaconId + " paused");

        // Example: timeLeft was 1500 at the last tick and the pause comes 300 ms later, so
        // timeLeft becomes 1200 and a resume counts down from there. Only a RUNNING beacon
        // changes; in other states this only logs.
        elapsedSinceTick = System.currentTimeMillis() - lastTickTime;

        if (state == State.RUNNING) {
            timer.cancel();
            if (elapsedSinceTick > 0) {
                timeLeft = timeLeft - elapsedSinceTick;
            }
            Logger.d("BecnObj", "cancelling timer with time left" + timeLeft + "SECONDS UNTIL PAUSE"
                    + elapsedSinceTick);
            state = State.PAUSED;

            Logger.d("BecnObj", "Beacon " + beaconId + " has run " + runCount + " times and" +
                    " " + "shall last for " + timeLeft);
        }
    }

    synchronized void cancel() {
        // timer is null if the beacon never started. CANCELLED is set from any state, and start()
        // then ignores the beacon.
        if (timer != null) {
            timer.cancel();
        }
        state = State.CANCELLED;
    }

    /**
     * Used by BeaconManager to fetch the usability
     *
     * @return if Beacon is active/usable
     */
    boolean isActive() {

        // INITIALISED, RUNNING and PAUSED count as active.
        switch (state) {
            case CANCELLED:
            case COMPLETE:
            case EXPIRED:
                return false;
            default:
                return true;
        }


    }

    private boolean hasExpired() {
        // Strict comparison, so a deadline of Long.MAX_VALUE never expires.
        return expiryTime < System.currentTimeMillis();
    }

    private void onExpired() {
        Logger.d("BecnObj", "Beacon " + beaconId + " expired at " + System.currentTimeMillis());
    }

    //Private Helper methods

    private void fireUrls() {
        for (int i = 0; i < urls.size(); i++) {
            new PixelRequest(urls.get(i), false).fire();
            Logger.d("BecnObj", "Beacon " + beaconId + " time period complete: runCount " +
                    runCount);
        }
    }

    private enum State {
        INITIALISED,
        RUNNING,
        PAUSED,
        CANCELLED,
        EXPIRED,
        COMPLETE
    }

}
