/*
 * Sends signals through the SignalManager singleton and a pixel through PixelRequest, and checks
 * what the local backend receives. The uii test seeds the singleton's values with a campaign time,
 * id and session, then checks that send merges them with the event and its properties into one
 * POST body and its headers. The other tests cover a null subject and a pixel sent as GET.
 */
package com.greedygame.android.core.reporting.signals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import backend.StandInBackend;

import com.greedygame.android.core.network.model.EventKeys;
import com.greedygame.android.core.network.requests.PixelRequest;
import com.greedygame.android.testing.Backend;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignalManagerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void uiiClickCarriesTimingCampaignAndSessionToUiiPath() throws Exception {
        Backend backend = new Backend(folder.newFolder());
        SignalManager signals = SignalManager.getInstance();
        // The singleton keeps its values between tests, so they are cleared before seeding only
        // the three this test checks.
        signals.valuesMap.clear();
        // Five seconds before now, so time_since_available comes out near 5000 ms and exactly ts
        // minus this value.
        long available = System.currentTimeMillis() - 5000;
        signals.putValue(SignalManager.SignalKey.CAMPAIGN_AVAILABLE_TIMESTAMP, SignalValue.ofLong(available));
        signals.putValue(SignalManager.SignalKey.CAMPAIGN_ID, SignalValue.ofString("c42"));
        signals.putValue(SignalManager.SignalKey.SESSION_ID, SignalValue.ofString("s9"));

        // The status property given here is overridden: the body's status is the event name
        // uii_click.
        assertTrue(signals.send(EventKeys.UII_CLICK,
                new SignalProperty("unit_id", SignalValue.ofString("float-1")),
                new SignalProperty("status", SignalValue.ofString("overridden")), null));

        StandInBackend.Request request = backend.awaitReceived("/v1.6/signals/sdk/uii", 1).get(0);
        JSONObject body = new JSONObject(request.body);
        assertEquals("POST", request.method);
        assertEquals("uii_click", body.getString("status"));
        assertEquals("c42", body.getString("campaign_id"));
        assertEquals("float-1", body.getString("unit_id"));
        long ts = body.getLong("ts");
        assertEquals(ts - available, body.getLong("time_since_available"));
        assertEquals("s9", request.headers.get("session_id"));
        // The session id appears in both the session_id and random headers, and no advid header is
        // sent.
        assertEquals("s9", request.headers.get("random"));
        assertFalse(request.headers.containsKey("advid"));
    }

    @Test
    public void nullSubjectSendsNothing() throws Exception {
        Backend backend = new Backend(folder.newFolder());

        // send returns false for a null subject; the 300 ms wait gives any request time to arrive
        // before checking that none did.
        assertFalse(SignalManager.getInstance().send(null));
        Thread.sleep(300);

        assertTrue(backend.server.getRequests().isEmpty());
    }

    @Test
    public void pixelReachesBackendAsGet() throws Exception {
        Backend backend = new Backend(folder.newFolder());

        new PixelRequest(backend.server.getAddress() + "/pixel/impression?id=3", false).fire();

        StandInBackend.Request request = backend.awaitReceived("/pixel/", 1).get(0);
        assertEquals("GET", request.method);
        // The query string stays part of the path the backend records, and the pixel arrives as a
        // GET.
        assertEquals("/pixel/impression?id=3", request.path);
    }
}
