/*
 * Keeps session values and turns events into signal requests. Callers store values by SignalKey
 * through putValue. send later reads them to compute elapsed times, picks a category from the
 * event, fills request params and headers, and fires a SignalRequest. The one instance from
 * getInstance holds the shared ConcurrentHashMap, so a value put from any thread reaches every
 * later send. send is synchronized but putValue is not, so a value can change between the reads
 * inside a single send.
 */
package com.greedygame.android.core.reporting.signals;

import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;

import com.greedygame.android.commons.utilities.Logger;
import com.greedygame.android.core.network.RequestHeaders;
import com.greedygame.android.core.network.RequestParams;
import com.greedygame.android.core.network.requests.SignalRequest;
import com.greedygame.android.core.network.model.EventKeys;
import com.greedygame.android.core.network.model.SignalCategory;

import java.util.concurrent.ConcurrentHashMap;

public class SignalManager implements SignalSink{

    /**
     * The enum constant is the map key. toString gives its snake_case name.
     */
    public enum SignalKey {
        INIT_TIMESTAMP("init_timestamp"),
        CAMPAIGN_FOUND_TIMESTAMP("campaign_found_timestamp"),
        CAMPAIGN_AVAILABLE_TIMESTAMP("campaign_available_timestamp"),
        CAMPAIGN_ID("campaign_id"),
        SESSION_ID("session_id"),
        PREVIOUS_SESSION_ID("previous_session_id"),
        ADV_ID("adv_id"),
        AI5("ai5"),
        ERROR("error"),
        UNIT_ID("unit_id"),
        GAME_ID("game_id"),
        UII_LOAD_TIMESTAMP("uii_load_timestamp");

        private final String key;

        SignalKey(String key) {
            this.key = key;
        }

        @Override
        public String toString() {
            return key;
        }
    }

    /**
     * One value per key, and the last put wins. Nothing here ever removes an entry.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    ConcurrentHashMap<SignalKey, SignalValue> valuesMap = new ConcurrentHashMap<>();

    private SignalManager() {

    }

    /**
     * The instance is created when InstanceHolder is first loaded, on the first call here.
     */
    public static synchronized SignalManager getInstance(){
        return InstanceHolder.instance;
    }

    @Override
    public synchronized boolean send(EventKeys signalSubject, SignalProperty... signalProperties){
        // Taken once, before the null check, so every elapsed time and the ts param use the same
        // instant.
        long receivedTs = System.currentTimeMillis();
        if (signalSubject == null){
            Logger.d("SignMgr", "Cannot send Signal without a valid signal");
            return false;
        }
        Logger.d("SignMgr", "Sending signal: " + signalSubject.toString());
        SignalCategory category = null;
        RequestParams rParams = new RequestParams();
        RequestHeaders rHeaders = new RequestHeaders();
        // time_since_init and time_since_available stay 0 when their start timestamp was never
        // stored.
        long timeSinceInit = 0, timeSinceCampaignAvailable = 0, timeTakenToDownload;

        if (valuesMap.get(SignalKey.INIT_TIMESTAMP) != null){
            // toLong returns 0 for a string value, so a string stored under this key makes the
            // elapsed time the full current millis.
            long receivedInitTs = valuesMap.get(SignalKey.INIT_TIMESTAMP).toLong();
            timeSinceInit = receivedTs - receivedInitTs;
        }

        if (valuesMap.get(SignalKey.CAMPAIGN_AVAILABLE_TIMESTAMP) != null){
            long receivedTsCampaignAvailable = valuesMap.get(SignalKey.CAMPAIGN_AVAILABLE_TIMESTAMP).toLong();
            timeSinceCampaignAvailable = receivedTs - receivedTsCampaignAvailable;
        }

        long receivedTsCampaignFound = 0;
        if (valuesMap.get(SignalKey.CAMPAIGN_FOUND_TIMESTAMP) != null){
            receivedTsCampaignFound = valuesMap.get(SignalKey.CAMPAIGN_FOUND_TIMESTAMP).toLong();
        }
        // Computed even without a found timestamp, which falls back to 0. With found at 2000 and
        // now at 5000, time_to_download is 3000; with nothing stored it is 5000.
        timeTakenToDownload = receivedTs - receivedTsCampaignFound;

        // An event with no case here leaves category null, and that null is passed to
        // SignalRequest unchanged.
        switch (signalSubject) {
            case CAMPAIGN_AVAILABLE:
                category = SignalCategory.CAMPAIGN;
                rParams.put("time_since_init", timeSinceInit);
                rParams.put("time_to_download", timeTakenToDownload);
                // Campaign-level events also carry the previous session id, but only when one has
                // been stored.
                addToRequestHeaders(rHeaders, "last_session_id", SignalKey.PREVIOUS_SESSION_ID);
                break;
            case UII_CLICK:
                category = SignalCategory.UII;
                rParams.put("time_since_available", timeSinceCampaignAvailable);
                break;
            case UII_CLOSE:
                category = SignalCategory.UII;
                break;
            case UII_OPEN:
                category = SignalCategory.UII;
                rParams.put("time_since_available", timeSinceCampaignAvailable);
                break;
            case UII_LOADED:
                category = SignalCategory.UII;
                break;
            case UII_INIT:
                category = SignalCategory.UII;
                rParams.put("time_since_available", timeSinceCampaignAvailable);
                break;
            case CAMPAIGN_ERROR:
                category = SignalCategory.CAMPAIGN;
                rParams.put("time_since_init", timeSinceInit);
                addToRequestHeaders(rHeaders, "last_session_id", SignalKey.PREVIOUS_SESSION_ID);
                break;
            case CAMPAIGN_UNAVAILABLE:
                category = SignalCategory.CAMPAIGN;
                rParams.put("time_since_init", timeSinceInit);
                addToRequestHeaders(rHeaders, "last_session_id", SignalKey.PREVIOUS_SESSION_ID);
                break;
            case UNIT_CLICK:
                category = SignalCategory.UNIT_CLICK;
                rParams.put("time_since_available", timeSinceCampaignAvailable);
                break;
            case GG_UNIT_IMPRESSION:
                category = SignalCategory.CAMPAIGN;
                rParams.put("time_since_init", timeSinceInit);
                addToRequestHeaders(rHeaders, "last_session_id", SignalKey.PREVIOUS_SESSION_ID);
                break;
            case GG_IMPRESSION:
            case GG_OPENED:
            case GG_PREPARED:
            case GG_CLOSED:
            case GG_CLICK:
            case GG_LOADED:
            case GG_FAILED:
            case GG_LEFTAPP:
            case UNIT_DOWNLOAD_FAILED:
                category = SignalCategory.CAMPAIGN;
                break;
        }

        //Adding all the request params value
        if (signalProperties != null) {
            for (SignalProperty property : signalProperties) {
                if (property == null || property.getName() == null || property.getValue() == null) {
                    Logger.d("SignMgr", "Trying to add null property or null Signal value to RequestParams");
                    continue;
                }
                String name = property.getName();
                SignalValue value = property.getValue();
                rParams.put(name, value.toString());
            }
        }

        // Added only when a campaign id has been stored.
        addToRequestParams(rParams, "campaign_id", SignalKey.CAMPAIGN_ID);

        //Adding timestamp and status
        rParams.put("ts", receivedTs);
        // status is the event's toString.
        rParams.put("status", signalSubject.toString());

        addToRequestHeaders(rHeaders, "session_id", SignalKey.SESSION_ID);
        // The same session id goes out under two header names, session_id and random.
        addToRequestHeaders(rHeaders, "random", SignalKey.SESSION_ID);
        addToRequestHeaders(rHeaders, "advid", SignalKey.ADV_ID);
        addToRequestHeaders(rHeaders, "ai5", SignalKey.AI5);
        addToRequestHeaders(rHeaders, "game_id", SignalKey.GAME_ID);

        SignalRequest request =
                new SignalRequest(category, rHeaders, rParams);
        // The return value only reports that a request was built and sent off. A null subject is
        // the only case that returns false.
        request.send();

        Logger.d("SignMgr", "Signal sent");
        return true;

    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    void addToRequestParams(RequestParams params, String name, SignalKey nameKey){
        if (nameKey == null){
            Logger.d("SignMgr", "[ERROR] Passing null property to add to RequestParams");
            return;
        }
        SignalValue value = valuesMap.get(nameKey);
        if (value == null || TextUtils.isEmpty(name)){
            Logger.d("SignMgr", "[ERROR] Trying to add empty signal to request params");
            return;
        }
        if (params == null){
            Logger.d("SignMgr", "[ERROR] Passing null RequestParams to add");
            return;
        }
        params.put(name, value.toString());
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    void addToRequestHeaders(RequestHeaders headers, String name, SignalKey nameKey){
        if (nameKey == null){
            Logger.d("SignMgr", "[ERROR] Passing null property to add to RequestHeaders");
            return;
        }
        SignalValue value = valuesMap.get(nameKey);
        if (value == null || TextUtils.isEmpty(name)){
            Logger.d("SignMgr", "Trying to add empty signal to request params");
            return;
        }
        if (headers == null){
            Logger.d("SignMgr", "[ERROR] Passing null RequestHeaders to add");
            return;
        }
        headers.put(name, value.toString());
    }

    @Override
    public void putValue(SignalKey key, SignalValue value) {
        // ConcurrentHashMap rejects null keys and values, so both are checked before the put.
        // ofString returns null for null input, and that value is dropped here.
        if (value == null || key == null){
            Logger.d("SignMgr", "[ERROR] Cannot add null property or value to ValuesMap");
            return;
        }
        Logger.d("SignMgr", "Adding " + key.toString() + " with value " + value.toString());
        // Replaces any earlier value for the key.
        valuesMap.put(key, value);
    }

    private static class InstanceHolder{
        private static final SignalManager instance = new SignalManager();
    }
}
