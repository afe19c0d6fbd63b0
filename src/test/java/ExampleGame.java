import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import backend.StandInBackend;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.greedygame.android.agent.AdOptions;
import com.greedygame.android.agent.PrivacyOptions;
import com.greedygame.android.agent.SdkAgent;
import com.greedygame.android.core.campaign.CampaignManager;
import com.greedygame.android.core.campaign.floatunit.FloatUnitLayout;
import com.greedygame.android.core.campaign.uii.CloseImageView;
import com.greedygame.android.core.config.SdkConfig;
import com.greedygame.android.testing.CampaignFolder;
import com.greedygame.android.testing.Floats;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * An example game that starts the SDK on a campaign folder served by the stand-in backend, shows
 * the campaign's floats, clicks the first, uses and closes the ad screen, lets 5 s of game time
 * pass, and prints what happened. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {

    /**
     * Filled by the campaign listener; run polls whether it is empty, and its first entry is the
     * printed state.
     */
    private List<String> states;
    private StandInBackend backend;

    @Test
    public void play() throws Exception {
        File folder = new File(System.getProperty("campaign", "examples/sample"));
        backend = new StandInBackend(folder);
        SdkConfig.getInstance().setValue(SdkConfig.BACKEND_URL, backend.getAddress());
        // Primed before init, so the first ad load already finds the fills.
        giveFills(folder);
        System.out.println("== campaign folder " + folder + ", backend " + backend.getAddress());

        ActivityController<Activity> game = Robolectric.buildActivity(Activity.class).setup();
        SdkAgent.init(game.get(), "example-game", new AdOptions(), new PrivacyOptions(false));
        states = CampaignFolder.listen().states;
        // Waits up to 10 s of real time for a first state.
        run(10000, true);
        System.out.println("== campaign: " + (states.isEmpty() ? "no answer" : states.get(0)));

        // Any other state, or no answer, skips the floats and the ad screen.
        if (states.contains("available")) {
            // Waits up to 5 s for an active ad view; "none" is printed if none is prepared by
            // then.
            run(5000, false);
            System.out.println("== prepared ad: " + (CampaignManager.getInstance().getActiveAdView() == null
                    ? "none" : CampaignManager.getInstance().getActiveAdView().getMediationConfig().getName()));
            showFloats(game, folder);
        }

        // Five rounds of one virtual second each give 5 s of game time. The 200 ms real sleeps let
        // network threads deliver their results in between.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(200);
        }
        System.out.println("== requests the backend received");
        for (StandInBackend.Request request : backend.getRequests()) {
            // Only POST bodies that start with "{" are parsed; those without a status field print
            // "(crash report)", and other requests print no status.
            String what = request.method.equals("POST") && request.body.startsWith("{")
                    ? "status " + new JSONObject(request.body).optString("status", "(crash report)") : "";
            System.out.println(request.method + " " + request.path + " " + what);
        }
        backend.stop();
    }

    /** Runs the main looper until the campaign state is known, or an ad is prepared. */
    private void run(long millis, boolean untilState) throws InterruptedException {
        // A wall-clock deadline. The loop ends early once a state exists (untilState) or an ad
        // view is active (otherwise).
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end && (untilState ? states.isEmpty()
                : CampaignManager.getInstance().getActiveAdView() == null)) {
            shadowOf(Looper.getMainLooper()).idle();
            // Gives background threads time to post their work to the main looper before the next
            // idle.
            Thread.sleep(20);
        }
    }

    private void showFloats(ActivityController<Activity> controller, File folder) throws Exception {
        Activity game = controller.get();
        JSONArray units = new JSONObject(read(new File(folder, "campaign.json"))).optJSONArray("units");
        View first = null;
        for (int i = 0; units != null && i < units.length(); i++) {
            String unitId = units.getJSONObject(i).optString("id");
            SdkAgent.showFloat(game, unitId);
            FloatUnitLayout layout = Floats.in(game).get(unitId);
            // A float with no child is reported and never becomes the one clicked.
            if (layout == null || layout.getChildCount() == 0) {
                System.out.println("float " + unitId + ": showed nothing");
            } else {
                // The position is read from the parent's FrameLayout params, where the margins and
                // size of the placement live.
                FrameLayout.LayoutParams params =
                        (FrameLayout.LayoutParams) ((View) layout.getParent()).getLayoutParams();
                System.out.println("float " + unitId + ": " + layout.getChildAt(0).getClass().getSimpleName()
                        + " left " + params.leftMargin + " top " + params.topMargin
                        + " size " + params.width + "x" + params.height);
                // Keeps the first float that showed something.
                first = first == null ? layout.getChildAt(0) : first;
            }
        }
        if (first == null) {
            return;
        }
        first.performClick();
        // The game is paused before the screen starts, following the order Android uses when one
        // activity opens another.
        controller.pause();
        // The intent the click started, or null when the click opened nothing.
        Intent screenIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (screenIntent == null) {
            System.out.println("== ad screen: none opened");
            controller.resume();
            return;
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screenClass =
                (Class<? extends Activity>) Class.forName(screenIntent.getComponent().getClassName());
        // Built with the started intent, so the screen's onCreate reads its unit id extra.
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(screenClass, screenIntent).setup();
        System.out.println("== ad screen: " + screenClass.getSimpleName());
        View root = screen.get().findViewById(android.R.id.content);
        printTexts(root);

        View main = screen.get().findViewById(com.greedygame.android.R.id.gg_container);
        long now = SystemClock.uptimeMillis();
        // A down and an up at (1, 1) on the ad container act as a click on it.
        main.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        main.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        // Runs the posted click handling before checking which activity was started.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        System.out.println("clicked the ad" + (opened == null ? "" : ", opened " + opened.getData()));
        findClose(root).performClick();
        // Pause the screen, resume the game, then stop and destroy the screen, mirroring the
        // lifecycle order of a real close.
        screen.pause();
        controller.resume();
        screen.stop().destroy();
        System.out.println("closed the ad screen");
    }

    /**
     * Depth-first; prints each TextView with text under its resource entry name.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text " + view.getResources().getResourceEntryName(view.getId())
                    + ": " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * Depth-first in child order; returns the first CloseImageView found, or null.
     */
    private static View findClose(View view) {
        if (view instanceof CloseImageView) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View close = findClose(((ViewGroup) view).getChildAt(i));
            if (close != null) {
                return close;
            }
        }
        return null;
    }

    /** Gives the stand-in ad networks the fill of admob.json and facebook.json, when present. */
    private void giveFills(File folder) throws Exception {
        // Cleared first, so a folder without a fill file serves no ad rather than whatever an
        // earlier run set.
        AdLoader.setAdToServe(null);
        NativeAd.setAdToServe(null, null, null, null, null);
        File admob = new File(folder, "admob.json");
        if (admob.isFile()) {
            JSONObject fill = new JSONObject(read(admob));
            List<com.google.android.gms.ads.formats.NativeAd.Image> images = Collections.singletonList(image(fill, "image"));
            // "app_install" as the format gives an app install ad; any other or missing format
            // gives a content ad. Both use the single "image" entry as their image list.
            AdLoader.setAdToServe("app_install".equals(fill.optString("format"))
                    ? new NativeAppInstallAd(fill.optString("headline"), fill.optString("body"),
                            fill.optString("call_to_action"), images, image(fill, "icon"),
                            fill.optDouble("star_rating", 0), fill.optString("store"), fill.optString("price"))
                    : new NativeContentAd(fill.optString("headline"), fill.optString("body"),
                            fill.optString("call_to_action"), fill.optString("advertiser"), images,
                            image(fill, "logo")));
        }
        File facebook = new File(folder, "facebook.json");
        if (facebook.isFile()) {
            JSONObject fill = new JSONObject(read(facebook));
            NativeAd.setAdToServe(fill.optString("title"), fill.optString("body"),
                    fill.optString("call_to_action"), fill.optString("cover"), fill.optString("icon"));
        }
    }

    private static com.google.android.gms.ads.formats.NativeAd.Image image(JSONObject fill, String key) {
        return new com.google.android.gms.ads.formats.NativeAd.Image(Uri.parse(fill.optString(key)));
    }

    private String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), "UTF-8").replace("{server}", backend.getAddress());
    }
}
