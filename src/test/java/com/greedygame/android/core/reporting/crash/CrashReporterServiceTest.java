/*
 * Checks that the crash reporting service reads a saved crash file and posts it to the crash
 * signal path of the local backend. Both tests call onHandleIntent directly with an intent from
 * createIntent, so no service queue is involved. One test checks the request's body and headers,
 * the other that a missing file or an empty path sends nothing.
 */
package com.greedygame.android.core.reporting.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import backend.StandInBackend;

import com.greedygame.android.testing.Backend;

import java.io.File;
import java.io.FileWriter;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrashReporterServiceTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void postsSavedCrashWithHeaderKeysMovedToHeaders() throws Exception {
        Backend backend = new Backend(folder.newFolder());
        File crash = folder.newFile("crash.json");
        FileWriter writer = new FileWriter(crash);
        // The file holds identifying keys beside stack_trace; the request keeps only stack_trace
        // in its body, moves session_id and game_id to headers, and sends the advid header empty.
        writer.write("{\"ai5\":\"a5\",\"session_id\":\"s1\",\"sdkv\":\"7\",\"sdkn\":\"gg\","
                + "\"game_id\":\"g1\",\"stack_trace\":\"boom\"}");
        writer.close();

        CrashReporterService service = Robolectric.buildService(CrashReporterService.class).create().get();
        service.onHandleIntent(CrashReporterService.createIntent(RuntimeEnvironment.getApplication(),
                crash.getPath()));

        StandInBackend.Request request = backend.awaitReceived("/v1.6/signals/sdk/crash", 1).get(0);
        assertEquals("POST", request.method);
        JSONObject body = new JSONObject(request.body);
        assertEquals("boom", body.getString("stack_trace"));
        // Exactly one key is left, so every key other than stack_trace left the body.
        assertEquals(1, body.length());
        assertEquals("s1", request.headers.get("session_id"));
        assertEquals("g1", request.headers.get("game_id"));
        assertEquals("", request.headers.get("advid"));
        assertTrue(request.headers.get("content-type").startsWith("application/json"));
    }

    @Test
    public void missingFileOrEmptyNameSendsNothing() throws Exception {
        Backend backend = new Backend(folder.newFolder());
        CrashReporterService service = Robolectric.buildService(CrashReporterService.class).create().get();

        service.onHandleIntent(CrashReporterService.createIntent(RuntimeEnvironment.getApplication(),
                new File(folder.getRoot(), "absent.json").getPath()));
        service.onHandleIntent(CrashReporterService.createIntent(RuntimeEnvironment.getApplication(), ""));
        // Waits 300 ms so a request sent in the background would have reached the backend before
        // the empty check.
        Thread.sleep(300);

        assertTrue(backend.server.getRequests().isEmpty());
    }
}
