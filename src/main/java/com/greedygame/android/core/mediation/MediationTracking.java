/*
 * Gathers, for eight ad events (impression, load, click, close, open, ad left app, failed,
 * prepared), the strings listed under the matching key of a tracking JSON object. The no-argument
 * constructor yields eight empty lists, and the JSON constructor fills each list from the array
 * under its key. The lists are public fields, and the getters return those same list objects.
 * Every holder of an instance therefore shares the lists and can change them.
 */
package com.greedygame.android.core.mediation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MediationTracking {
    /**
     * The key names are set to the same literals in both constructors, so a rename must be made in
     * both.
     */
    private final String impressionKey, clickKey, loadKey,
            closeKey, openKey, adLeftAppKey, failedKey, preparedKey;

    public List<String> impressions, loads, clicks, closes, opens, adLeftApps, failures, prepared;


    /**
     * With this constructor all eight lists stay empty unless a caller adds to them through the
     * public fields or the getters.
     */
    public MediationTracking() {
        adLeftAppKey = "adleftapp";
        clickKey = "click";
        closeKey = "close";
        impressionKey = "impression";
        failedKey = "failed";
        loadKey = "load";
        openKey = "open";
        preparedKey = "prepared";
        impressions = new ArrayList<>();
        loads = new ArrayList<>();
        clicks = new ArrayList<>();
        closes = new ArrayList<>();
        opens = new ArrayList<>();
        adLeftApps = new ArrayList<>();
        failures = new ArrayList<>();
        prepared = new ArrayList<>();
    }

    /**
     * trackingObj must not be null, since every step calls optJSONArray on it; MediationConfig
     * passes an empty object when its entry has no "tracking". A key that is missing, or that
     * holds something other than an array, leaves its list empty.
     */
    public MediationTracking(JSONObject trackingObj){

        adLeftAppKey = "adleftapp";
        clickKey = "click";
        closeKey = "close";
        impressionKey = "impression";
        failedKey = "failed";
        loadKey = "load";
        openKey = "open";
        preparedKey = "prepared";
        impressions = new ArrayList<>();
        loads = new ArrayList<>();
        clicks = new ArrayList<>();
        closes = new ArrayList<>();
        opens = new ArrayList<>();
        adLeftApps = new ArrayList<>();
        failures = new ArrayList<>();
        prepared = new ArrayList<>();

        // optJSONArray is called again for the bound and for each element, returning the same
        // array each time, so the loop bound and the items stay consistent.
        if(trackingObj.optJSONArray(impressionKey) != null) {

            for (int i = 0; i < trackingObj.optJSONArray(impressionKey).length(); i++) {
                try {
                    // An element that getString rejects is printed and skipped, so the list can
                    // end up shorter than the JSON array; the order of the remaining items is
                    // kept.
                    impressions.add(trackingObj.optJSONArray(impressionKey).getString(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }

        // The seven blocks below repeat the impression pattern, each with its own key and list;
        // they don't depend on one another, so their order doesn't matter.
        if(trackingObj.optJSONArray(loadKey) != null) {

            for (int i = 0; i < trackingObj.optJSONArray(loadKey).length(); i++) {
                try {
                    loads.add(trackingObj.optJSONArray(loadKey).getString(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }

        if(trackingObj.optJSONArray(clickKey) != null) {

            for (int i = 0; i < trackingObj.optJSONArray(clickKey).length(); i++) {
                try {
                    clicks.add(trackingObj.optJSONArray(clickKey).getString(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }

        if(trackingObj.optJSONArray(closeKey) != null) {

            for (int i = 0; i < trackingObj.optJSONArray(closeKey).length(); i++) {
                try {
                    closes.add(trackingObj.optJSONArray(closeKey).getString(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }

        if(trackingObj.optJSONArray(openKey) != null) {

            for (int i = 0; i < trackingObj.optJSONArray(openKey).length(); i++) {
                try {
                    opens.add(trackingObj.optJSONArray(openKey).getString(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }

        if(trackingObj.optJSONArray(adLeftAppKey) != null) {

            for (int i = 0; i < trackingObj.optJSONArray(adLeftAppKey).length(); i++) {
                try {
                    adLeftApps.add(trackingObj.optJSONArray(adLeftAppKey).getString(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }

        if(trackingObj.optJSONArray(failedKey) != null) {

            for (int i = 0; i < trackingObj.optJSONArray(failedKey).length(); i++) {
                try {
                    failures.add(trackingObj.optJSONArray(failedKey).getString(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }

        if(trackingObj.optJSONArray(preparedKey) != null) {

            for (int i = 0; i < trackingObj.optJSONArray(preparedKey).length(); i++) {
                try {
                    prepared.add(trackingObj.optJSONArray(preparedKey).getString(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }

    }

    /**
     * Returns the live list, not a copy, so adding to it changes what later readers see.
     */
    public List<String> getImpressions() {
        return impressions;
    }

    public List<String> getClicks() {
        return clicks;
    }

    public List<String> getLoads() {
        return loads;
    }

    public List<String> getCloses() {
        return closes;
    }

    public List<String> getOpens() {
        return opens;
    }

    public List<String> getAdLeftApps() {
        return adLeftApps;
    }

    public List<String> getFailures() {
        return failures;
    }

    public List<String> getPrepared() {
        return prepared;
    }
}
