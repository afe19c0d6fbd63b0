/*
 * Uploads a crash report on the IntentService worker thread. createIntent packs a crash file name
 * into an intent. onHandleIntent reads that file, parses it as JSON, moves six identity fields out
 * of the body into headers, and queues a CrashRequest on the shared request queue. The service is
 * the request's own callback, so either upload outcome stops it. Read and parse failures are only
 * logged, and nothing is sent.
 */
package com.greedygame.android.core.reporting.crash;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.greedygame.android.commons.utilities.FileUtils;
import com.greedygame.android.core.network.RequestQueueManager;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CrashReporterService extends IntentService implements CrashRequest.Callback {

    public CrashReporterService() {
        super("CrsRepS");
    }

    /**
     * The extra key must match the one read in onHandleIntent, and the value goes to
     * FileUtils.readFile unchanged.
     */
    public static Intent createIntent(Context context, String file) {
        Intent crashIntent = new Intent(context, CrashReporterService.class);
        crashIntent.putExtra("error_file_name", file);
        return crashIntent;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null){
            return;
        }
        Log.d("CrsRepS", "Sending crash from CrashReporterService");
        String fileName = intent.getStringExtra("error_file_name");
        if (TextUtils.isEmpty(fileName)) {
            Log.d("CrsRepS", "[ERROR] No values to be sent for the crash");
            return;
        }
        // crashValue stays null when the read fails, and the null check below then returns early.
        String crashValue = null;
        try {
            crashValue = FileUtils.readFile(fileName);
        } catch (IOException e) {
            Log.d("CrsRepS", "Failed to read crash file: " + fileName, e);
        }
        Context context = getApplicationContext();
        // The queue is initialised with the application context before any add, even on the path
        // that then returns without sending.
        RequestQueueManager.getInstance().init(context);
        if (crashValue == null) {
            Log.d("CrsRepS", "Crash not able to add to Volley Queue");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(crashValue);
            // extractFields removes the header fields from jsonObject in place, so the body
            // serialised on the next line no longer carries them.
            HashMap<String, String> headersMap = extractFields(jsonObject);
            final CrashRequest crashRequest = new CrashRequest(jsonObject.toString(), headersMap, this);
            RequestQueueManager.getInstance().add(crashRequest);
            Log.d("CrsRepS", "Crash added to Volley request queue");
        } catch (JSONException e) {
            Log.d("CrsRepS", "Crash not able to add to Volley Queue");
        }
    }

    //Extracts the fields from the JSON and stores them in headersMap, otherwise they would be sent in
    // the request body as well.
    private HashMap<String, String> extractFields(@NonNull JSONObject jsonObject){
        // A missing field becomes an empty string, so all six header keys are always present in
        // the map.
        HashMap<String, String> headersMap = new HashMap<>();
        headersMap.put("ai5", jsonObject.optString("ai5", ""));
        headersMap.put("session_id", jsonObject.optString("session_id", ""));
        headersMap.put("sdkv", jsonObject.optString("sdkv", ""));
        headersMap.put("sdkn", jsonObject.optString("sdkn", ""));
        headersMap.put("game_id", jsonObject.optString("game_id", ""));
        headersMap.put("advid", jsonObject.optString("advid", ""));
        jsonObject.remove("ai5");
        jsonObject.remove("session_id");
        jsonObject.remove("sdkv");
        jsonObject.remove("sdkn");
        jsonObject.remove("game_id");
        jsonObject.remove("advid");
        return headersMap;
    }

    @Override
    public void onSuccess() {
        // Reached from the request callback after onHandleIntent has returned, since the upload
        // finishes asynchronously on the queue.
        stopSelf();
    }

    @Override
    public void onError() {
        stopSelf();
    }
}
