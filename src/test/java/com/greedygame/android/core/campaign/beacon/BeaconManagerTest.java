/*
 * Runs the whole SDK under Robolectric against a local backend and checks campaign beacons by
 * counting the requests that backend receives. Simulated time moves only through advance, and the
 * activity's pause and resume bracket a stretch in which no beacon may fire.
 */
package com.greedygame.android.core.campaign.beacon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.greedygame.android.agent.AdOptions;
import com.greedygame.android.agent.PrivacyOptions;
import com.greedygame.android.agent.SdkAgent;
import com.greedygame.android.testing.Backend;
import com.greedygame.android.testing.CampaignFolder;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BeaconManagerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Idles the main looper for the given simulated time, then sleeps 200 ms of wall time so
     * requests already sent have real time to reach the backend before the counts are read.
     */
    private static void advance(long millis) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        Thread.sleep(200);
    }

    @Test
    public void beaconRepeatsOncePausesWithTheAppAndAnExpiredOneNeverFires() throws Exception {
        // {server} stands for the backend's address; the third beacon has no URL at all, and the
        // test only requires that it not disturb the other two.
        Backend backend = new Backend(CampaignFolder.write(folder.getRoot(), "{'campaign_id':'c1',"
                + "'beacons':[{'url':['{server}/beacon/repeat'],'repeat_count':1},"
                + "{'url':['{server}/beacon/expiring'],'expiry':50},{'url':[]}]}"));
        ActivityController<Activity> game = Robolectric.buildActivity(Activity.class).setup();
        SdkAgent.init(game.get(), "game-1", new AdOptions(), new PrivacyOptions(false));
        assertEquals("available", CampaignFolder.listen().awaitState());
        // Lets the expiring beacon's 50 ms pass before its first run ends.
        Thread.sleep(100);

        // The repeating beacon's first send arrives within one simulated second.
        advance(1000);
        assertEquals(1, backend.awaitReceived("/beacon/repeat", 1).size());

        game.pause();
        advance(5000);
        assertEquals(1, backend.received("/beacon/repeat").size());

        // No repeat came during five paused seconds, and it arrives within a second of resuming.
        game.resume();
        advance(1000);
        assertEquals(2, backend.awaitReceived("/beacon/repeat", 2).size());

        // Five more seconds bring no third request, so repeat_count 1 means one repeat after the
        // first send; the expiring beacon never reached the backend at all.
        advance(5000);
        assertEquals(2, backend.received("/beacon/repeat").size());
        assertTrue(backend.received("/beacon/expiring").isEmpty());
    }
}
