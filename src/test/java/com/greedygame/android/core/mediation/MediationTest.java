/*
 * Drives the SDK end to end with one float unit and a mediation list, opens the ad screen that a
 * click on the float starts, and checks what it shows and which pixels and signals reach the local
 * backend. start writes the campaign and waits until it is available, awaitPreparedAd waits until
 * CampaignManager holds an active ad view, and clickFloat shows and clicks the float. The AdMob
 * and Facebook loaders are told in advance which ad to serve, and setUp clears that choice so each
 * test starts with nothing to serve.
 */
package com.greedygame.android.core.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.greedygame.android.R;
import com.greedygame.android.agent.AdOptions;
import com.greedygame.android.agent.PrivacyOptions;
import com.greedygame.android.agent.SdkAgent;
import com.greedygame.android.core.campaign.CampaignManager;
import com.greedygame.android.core.mediation.admob.GGAdMobActivity;
import com.greedygame.android.core.mediation.facebook.GGFacebookActivity;
import com.greedygame.android.core.mediation.greedygame.GGS2SActivity;
import com.greedygame.android.testing.Backend;
import com.greedygame.android.testing.CampaignFolder;
import com.greedygame.android.testing.Floats;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MediationTest {

    /**
     * Campaign JSON uses single quotes, which CampaignFolder.write turns into double quotes;
     * {server} becomes the backend's address, the same one asset builds. Signals name the partner
     * as name:type, so this config reports as house:s2s.
     */
    private static final String S2S = "{'name':'house','type':'s2s','config':{'cta':'Play now',"
            + "'title':'Racer X','desc':'Fast cars','icon':'{server}/icon.png','image':'{server}/banner.png',"
            + "'redirect':'{server}/landing','tracking':{'impression':['{server}/pixel/impression'],"
            + "'click':['{server}/pixel/click'],'close':['{server}/pixel/close']}}}";
    private static final String ADMOB = "{'name':'admob','type':'sdk','config':{'app_id':'app','placement_id':'p1'}}";
    private static final String FACEBOOK = "{'name':'facebook','type':'sdk','config':{'app_id':'app',"
            + "'placement_id':'p2','image':'{server}/banner.png'}}";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Backend backend;
    private Activity game;

    @Before
    public void setUp() throws Exception {
        // A fresh backend on this test's folder, which also points the SDK at it, so requests from
        // earlier tests are not counted.
        backend = new Backend(folder.getRoot());
        // With nothing to serve, the AdMob and Facebook loaders fail, which
        // failingConfigsFallToTheNext relies on.
        AdLoader.setAdToServe(null);
        NativeAd.setAdToServe(null, null, null, null, null);
    }

    private String asset(String name) {
        // Matches what {server}/name becomes in campaign JSON, so URLs the SDK produces can be
        // compared with it.
        return backend.server.getAddress() + "/" + name;
    }

    /** Starts the SDK on a campaign with one float and that mediation order. */
    private void start(String mediation) throws Exception {
        CampaignFolder.write(folder.getRoot(), "{'campaign_id':'c1','request_id':'r1',"
                + "'units':[{'id':'float-1','url':'{server}/float.png'}],'mediation':[" + mediation + "]}");
        // setup takes the activity through create, start and resume before SdkAgent.init uses it.
        game = Robolectric.buildActivity(Activity.class).setup().get();
        SdkAgent.init(game, "game-1", new AdOptions(), new PrivacyOptions(false));
        // The listener is registered after init, and the first reported state must be available;
        // any other state fails the test here.
        assertEquals("available", CampaignFolder.listen().awaitState());
    }

    private static void awaitPreparedAd() {
        Backend.await(new Backend.Condition() {
            @Override
            public boolean met() {
                // An active ad view exists once a mediation config has prepared its ad; tests that
                // open an ad screen wait for this first.
                return CampaignManager.getInstance().getActiveAdView() != null;
            }
        });
    }

    /** Clicks the float and returns the screen that the click started. */
    private Intent clickFloat() {
        SdkAgent.showFloat(game, "float-1");
        Floats.in(game).get("float-1").getChildAt(0).performClick();
        // Robolectric returns the next activity the application started, or null when the click
        // started none.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
        // Checks that the intent targets the expected screen class and carries the float's unit
        // id, then builds that screen through setup with the same intent.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals("float-1", intent.getStringExtra(GGMediationActivity.EXTRA_UNIT_ID));
        return Robolectric.buildActivity(screen, intent).setup();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static boolean showsBitmap(Activity screen, int id) {
        // An image that was downloaded and decoded shows as a BitmapDrawable, which tells a loaded
        // asset from an empty view.
        return ((ImageView) screen.findViewById(id)).getDrawable() instanceof BitmapDrawable;
    }

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // Sends one touch event at (1, 1) with the given action; on the s2s screen, down, move and
        // up on the container together count as one click.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
    }

    @Test
    public void s2sAdShowsItsCreativeAndTracksOpenClickAndClose() throws Exception {
        start(S2S);
        awaitPreparedAd();
        ActivityController<GGS2SActivity> controller = open(GGS2SActivity.class, clickFloat());
        GGS2SActivity screen = controller.get();

        assertEquals("Play now", text(screen, R.id.ggstos_cta));
        assertEquals("Racer X", text(screen, R.id.ggstos_headline));
        assertEquals("Fast cars", text(screen, R.id.ggstos_desc));
        assertTrue(showsBitmap(screen, R.id.ggstos_image));
        assertTrue(showsBitmap(screen, R.id.ggstos_logo));
        // Opening the screen alone fires the impression pixel and a uii_open signal naming the
        // float.
        backend.awaitReceived("/pixel/impression", 1);
        assertEquals("float-1", backend.awaitSignal("uii_open").getString("unit_id"));

        View container = screen.findViewById(R.id.gg_container);
        touch(container, MotionEvent.ACTION_DOWN);
        touch(container, MotionEvent.ACTION_MOVE);
        touch(container, MotionEvent.ACTION_UP);
        backend.awaitReceived("/pixel/click", 1);
        JSONObject click = backend.awaitSignal("uii_click");
        assertEquals("house:s2s", click.getString("partner"));
        // The click opens the redirect URL with ACTION_VIEW, and the null that follows shows it
        // started nothing more.
        Intent landing = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, landing.getAction());
        assertEquals(Uri.parse(asset("landing")), landing.getData());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Closing finishes the screen, but uii_close and the close pixel are awaited only after
        // destroy; the counts at the end show closing adds no click.
        screen.findViewById(R.id.ggstos_closeBtn).performClick();
        assertTrue(screen.isFinishing());
        controller.destroy();
        backend.awaitSignal("uii_close");
        backend.awaitReceived("/pixel/close", 1);
        assertEquals(1, backend.signals("uii_click").size());
        assertEquals(1, backend.received("/pixel/click").size());
    }

    @Test
    public void admobContentAdFillsItsLayoutAndReportsImpressionAndClick() throws Exception {
        // Queues a content ad with one image and a logo on the backend for the AdLoader to serve,
        // so the AdMob config prepares it.
        AdLoader.setAdToServe(new NativeContentAd("Headline", "Body", "Install", "Advertiser",
                Collections.singletonList(new com.google.android.gms.ads.formats.NativeAd.Image(
                        Uri.parse(asset("banner.png")))),
                new com.google.android.gms.ads.formats.NativeAd.Image(Uri.parse(asset("icon.png")))));
        start(ADMOB);
        awaitPreparedAd();
        GGAdMobActivity screen = open(GGAdMobActivity.class, clickFloat()).get();

        assertEquals("Headline", text(screen, R.id.contentad_headline));
        assertEquals("Body", text(screen, R.id.contentad_desc));
        assertEquals("Install", text(screen, R.id.contentad_cta));
        assertEquals("Advertiser", text(screen, R.id.contentad_advertiser));
        assertTrue(showsBitmap(screen, R.id.contentad_image));
        assertTrue(showsBitmap(screen, R.id.contentad_logo));
        assertEquals("admob:sdk", backend.awaitSignal("gg_impression").getString("partner"));

        // A click on an ad view such as the headline gives gg_click, while a click on the
        // surrounding container gives uii_click tagged with the ad type.
        screen.findViewById(R.id.contentad_headline).performClick();
        backend.awaitSignal("gg_click");
        screen.findViewById(R.id.gg_container).performClick();
        assertEquals("ADMOB_CONTENT_AD", backend.awaitSignal("uii_click").getString("ad_type"));
    }

    @Test
    public void admobAppInstallAdSetsItsRating() throws Exception {
        AdLoader.setAdToServe(new NativeAppInstallAd("Racer", "Race now", "Get", Collections.singletonList(
                new com.google.android.gms.ads.formats.NativeAd.Image(Uri.parse(asset("banner.png")))),
                new com.google.android.gms.ads.formats.NativeAd.Image(Uri.parse(asset("icon.png"))),
                4.5, "Play Store", "Free"));
        start(ADMOB);
        awaitPreparedAd();
        GGAdMobActivity screen = open(GGAdMobActivity.class, clickFloat()).get();

        assertEquals("Racer", text(screen, R.id.appinstall_headline));
        assertEquals("Race now", text(screen, R.id.appinstall_desc));
        assertEquals("Play Store", text(screen, R.id.appinstall_store));
        assertEquals("Free", text(screen, R.id.appinstall_price));
        // The rating shows in the RatingBar as 4.5, and the gg_prepared signal carries it as the
        // string "4.5".
        assertEquals(4.5f, ((RatingBar) screen.findViewById(R.id.appinstall_rating)).getRating(), 0f);
        assertTrue(showsBitmap(screen, R.id.appinstall_icon));
        JSONObject prepared = backend.awaitSignal("gg_prepared");
        assertEquals("4.5", prepared.getString("star_rating"));
        backend.awaitSignal("gg_impression");
    }

    @Test
    public void facebookAdFillsItsLayout() throws Exception {
        NativeAd.setAdToServe("FB Title", "FB Body", "Open", asset("banner.png"), asset("icon.png"));
        start(FACEBOOK);
        awaitPreparedAd();
        GGFacebookActivity screen = open(GGFacebookActivity.class, clickFloat()).get();

        assertEquals("FB Title", text(screen, R.id.native_ad_title));
        assertEquals("FB Body", text(screen, R.id.native_ad_body));
        assertEquals("Open", text(screen, R.id.native_ad_call_to_action));
        assertTrue(showsBitmap(screen, R.id.native_ad_icon));
        // The ad choices container gets exactly one child view.
        assertEquals(1, ((LinearLayout) screen.findViewById(R.id.ad_choices_container)).getChildCount());
        assertEquals("facebook:sdk", backend.awaitSignal("gg_impression").getString("partner"));

        screen.findViewById(R.id.native_ad_title).performClick();
        backend.awaitSignal("gg_click");
    }

    @Test
    public void failingConfigsFallToTheNext() throws Exception {
        // The order is an admob config with an empty placement_id, a valid admob config with no ad
        // to serve, facebook with no ad, then s2s; only s2s prepares and becomes the active ad
        // view.
        start("{'name':'admob','type':'sdk','config':{'app_id':'app','placement_id':''}}," + ADMOB + ","
                + FACEBOOK + "," + S2S);
        awaitPreparedAd();

        assertEquals("s2s", CampaignManager.getInstance().getActiveAdView().getMediationConfig().getType());
        Set<String> failures = new HashSet<>();
        // Each failing sdk loader reports a gg_failed with partner and error text; they are
        // compared as a set, so their order does not matter.
        for (JSONObject failure : backend.awaitSignals("gg_failed", 2)) {
            failures.add(failure.getString("partner") + " " + failure.getString("error"));
        }
        assertEquals(new HashSet<>(Arrays.asList("admob:sdk Admob ad load failed-3",
                "facebook:sdk Facebook ad load failed-No fill")), failures);
    }

    @Test
    public void s2sAdWithoutRedirectIsNeverPreparedAndAClickOpensNothing() throws Exception {
        // Blanking redirect makes the s2s asset invalid, so it fails with gg_failed and no ad view
        // is prepared; a click on the float then starts no screen yet still sends unit_click.
        start(S2S.replace("'redirect':'{server}/landing'", "'redirect':''"));

        assertEquals("Asset not valid : s2s level", backend.awaitSignal("gg_failed").getString("error"));
        assertNull(CampaignManager.getInstance().getActiveAdView());
        assertNull(clickFloat());
        backend.awaitSignal("unit_click");
    }
}
