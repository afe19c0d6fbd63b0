/*
 * Checks float units end to end against a local backend serving a temporary campaign folder. It
 * covers each unit's view and placement, GIF frames advancing, impression signals for shown
 * creatives only, removal, the press animation and click signal, and the unavailable and error
 * campaign states. Each test begins with start, which writes the campaign and a file that is not a
 * GIF, builds an activity and initialises the SDK.
 */
package com.greedygame.android.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.greedygame.android.core.campaign.floatunit.BitmapImageView;
import com.greedygame.android.core.campaign.floatunit.FloatUnitLayout;
import com.greedygame.android.core.campaign.floatunit.GifImageView;
import com.greedygame.android.testing.Backend;
import com.greedygame.android.testing.CampaignFolder;
import com.greedygame.android.testing.Floats;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SdkAgentFloatTest {

    /**
     * float-png and float-gif have a position and size, while float-bad has neither and points at
     * a file that is not a GIF.
     */
    private static final String CAMPAIGN = "{'campaign_id':'c1','request_id':'r1','units':["
            + "{'id':'float-png','x':10,'y':20,'width':50,'height':40,'url':'{server}/float.png'},"
            + "{'id':'float-gif','x':100,'y':100,'width':60,'height':60,'url':'{server}/spin.gif'},"
            + "{'id':'float-bad','url':'{server}/broken.gif'}]}";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Activity activity;

    /**
     * A null campaign is passed by the unavailable test. broken.gif is written before init, so it
     * exists by the time the SDK fetches it.
     */
    private Backend start(String campaign) throws Exception {
        Backend backend = new Backend(CampaignFolder.write(folder.getRoot(), campaign));
        Files.write(new File(folder.getRoot(), "broken.gif").toPath(), "not a gif".getBytes("UTF-8"));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkAgent.init(activity, "game-1", new AdOptions(), new PrivacyOptions(false));
        return backend;
    }

    private Map<String, FloatUnitLayout> floats() {
        return Floats.in(activity);
    }

    /**
     * The margins and size are checked on the parent's FrameLayout params.
     */
    private static void assertPlaced(FloatUnitLayout layout, int left, int top, int width, int height) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ((FrameLayout) layout.getParent()).getLayoutParams();
        assertEquals(left, params.leftMargin);
        assertEquals(top, params.topMargin);
        assertEquals(width, params.width);
        assertEquals(height, params.height);
    }

    @Test
    public void availableCampaignShowsEachFloatAtItsPlaceAndRemovesThem() throws Exception {
        Backend backend = start(CAMPAIGN);
        CampaignFolder campaign = CampaignFolder.listen();
        assertEquals("available", campaign.awaitState());

        SdkAgent.showFloat(activity, "float-png");
        SdkAgent.showFloat(activity, "float-gif");
        SdkAgent.showFloat(activity, "float-bad");
        // "unknown" is not in the campaign, yet it still gets a map entry, which is why the map
        // holds 4.
        SdkAgent.showFloat(activity, "unknown");

        Map<String, FloatUnitLayout> floats = floats();
        assertEquals(4, floats.size());
        // 320 x 470 px screen: the centre at x% / y% of it, clamped so the unit stays on screen.
        assertTrue(floats.get("float-png").getChildAt(0) instanceof BitmapImageView);
        // float-png's centre is 10% of 320 = 32 and 20% of 470 = 94; minus half of 50x40 this
        // gives left 7, top 74.
        assertPlaced(floats.get("float-png"), 32 - 25, 94 - 20, 50, 40);
        final GifImageView gif = (GifImageView) floats.get("float-gif").getChildAt(0);
        // float-gif's centre at 100% is (320, 470); left 290 would run off screen, so it is
        // clamped to 320 - 60 = 260 and top to 470 - 60 = 410.
        assertPlaced(floats.get("float-gif"), 320 - 60, 470 - 60, 60, 60);
        // A creative that fails to decode and an unknown id both leave an empty layout.
        assertEquals(0, floats.get("float-bad").getChildCount());
        assertEquals(0, floats.get("unknown").getChildCount());

        final Bitmap[] firstFrame = new Bitmap[1];
        // Passes once the GIF view shows a bitmap other than the first one seen, proving frames
        // advance; the one-slot array lets the anonymous class keep that first frame.
        Backend.await(new Backend.Condition() {
            @Override
            public boolean met() {
                if (!(gif.getDrawable() instanceof BitmapDrawable)) {
                    return false;
                }
                Bitmap frame = ((BitmapDrawable) gif.getDrawable()).getBitmap();
                if (firstFrame[0] == null) {
                    firstFrame[0] = frame;
                }
                return frame != firstFrame[0];
            }
        });
        assertNotSame(firstFrame[0], ((BitmapDrawable) gif.getDrawable()).getBitmap());

        // Only the floats that show a creative count an impression.
        backend.awaitSignals("gg_unit_impression", 2);
        // Extra time for any surplus impression to arrive before the count must be exactly 2.
        Thread.sleep(300);
        List<JSONObject> impressions = backend.signals("gg_unit_impression");
        assertEquals(2, impressions.size());
        // Two distinct ids, each png or gif, mean one impression per shown float.
        assertNotEquals(impressions.get(0).getString("unit_id"), impressions.get(1).getString("unit_id"));
        for (JSONObject impression : impressions) {
            assertTrue(impression.getString("unit_id").matches("float-(png|gif)"));
        }

        // Removing one float drops the map from 4 to 3, and removeAllFloats also clears the empty
        // "unknown" entry.
        SdkAgent.removeFloat("float-png");
        assertEquals(3, floats().size());
        SdkAgent.removeAllFloats();
        assertTrue(floats().isEmpty());
    }

    @Test
    public void pressedFloatAnimatesAndItsClickSendsUnitClick() throws Exception {
        Backend backend = start(CAMPAIGN);
        assertEquals("available", CampaignFolder.listen().awaitState());
        SdkAgent.showFloat(activity, "float-png");
        BitmapImageView view = (BitmapImageView) floats().get("float-png").getChildAt(0);

        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // The press animation starts on ACTION_DOWN, before any up.
        assertTrue(view.getAnimation() != null);
        // The up 50 ms later at the same point completes the click.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));

        JSONObject click = backend.awaitSignal("unit_click");
        assertEquals("float-png", click.getString("unit_id"));
        // The campaign id comes from the campaign's 'c1'.
        assertEquals("c1", click.getString("campaign_id"));
    }

    @Test
    public void noCampaignIsUnavailableAndAFailingBackendAnError() throws Exception {
        // With no campaign served, the state is unavailable and a campaign_unavailable signal
        // reaches the backend.
        Backend backend = start(null);
        assertEquals("unavailable", CampaignFolder.listen().awaitState());
        backend.awaitSignal("campaign_unavailable");

        // With the server stopped, a second init's campaign request fails, and the state becomes
        // error.
        backend.server.stop();
        SdkAgent.init(activity, "game-1", new AdOptions(), new PrivacyOptions(false));
        assertEquals("error", CampaignFolder.listen().awaitState());
    }
}
