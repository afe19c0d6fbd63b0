package com.greedygame.android.testing;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.StandInBackend;

import com.greedygame.android.core.config.SdkConfig;
import com.greedygame.android.core.network.RequestQueueManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the stand-in backend on a folder, points the SDK at it, and waits for what arrives.
 */
public final class Backend {

    public interface Condition {
        boolean met();
    }

    public final StandInBackend server;

    public Backend(File folder) throws IOException {
        server = new StandInBackend(folder);
        SdkConfig.getInstance().setValue(SdkConfig.BACKEND_URL, server.getAddress());
        RequestQueueManager.getInstance().init(RuntimeEnvironment.getApplication());
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    public static void await(Condition condition) {
        long end = System.nanoTime() + 10_000_000_000L;
        while (!condition.met()) {
            if (System.nanoTime() > end) {
                fail("Timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The requests received so far whose path starts with the prefix. */
    public List<StandInBackend.Request> received(String pathPrefix) {
        List<StandInBackend.Request> found = new ArrayList<>();
        for (StandInBackend.Request request : server.getRequests()) {
            if (request.path.startsWith(pathPrefix)) {
                found.add(request);
            }
        }
        return found;
    }

    /** Waits until at least count requests with the path prefix have arrived, and returns them. */
    public List<StandInBackend.Request> awaitReceived(final String pathPrefix, final int count) {
        await(new Condition() {
            @Override
            public boolean met() {
                return received(pathPrefix).size() >= count;
            }
        });
        return received(pathPrefix);
    }

    /** The bodies of the signals received so far with that status. */
    public List<JSONObject> signals(String status) {
        List<JSONObject> found = new ArrayList<>();
        for (StandInBackend.Request request : received("/v1.6/signals/sdk/")) {
            try {
                JSONObject body = new JSONObject(request.body);
                if (status.equals(body.optString("status"))) {
                    found.add(body);
                }
            } catch (JSONException e) {
                // a crash report
            }
        }
        return found;
    }

    /** Waits until count signals with that status have arrived, and returns them. */
    public List<JSONObject> awaitSignals(final String status, final int count) {
        await(new Condition() {
            @Override
            public boolean met() {
                return signals(status).size() >= count;
            }
        });
        return signals(status);
    }

    /** Waits for the first signal with that status, and returns its body. */
    public JSONObject awaitSignal(String status) {
        return awaitSignals(status, 1).get(0);
    }
}
