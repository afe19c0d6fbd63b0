/*
 * Turns one mediation entry from JSON into a name, type, app and placement id and a Creative, and
 * says whether the entry is usable. A missing "name" or "type" becomes "basic". A null entry sets
 * only those two and leaves the ids and the creative null. isValid accepts only the types "sdk"
 * and "s2s", and "sdk" also needs both ids to be non-empty.
 */
package com.greedygame.android.core.mediation;

import org.json.JSONObject;

import com.greedygame.android.core.campaign.creative.Creative;

public class MediationConfig {
    private String name, placementId, appId, type;
    private Creative creative;

    public MediationConfig(JSONObject mediationConfigObject) {

        if(mediationConfigObject != null) {
            name = mediationConfigObject.optString("name", "basic");
            type = mediationConfigObject.optString("type", "basic");
            JSONObject config = mediationConfigObject.optJSONObject("config");

            // An entry without "config" reads as an empty one, like the tracking block below.
            if(config == null) {
                config = new JSONObject();
            }
            // optString gives "" for a missing key, so appId and placementId are never null for a
            // non-null entry.
            appId = config.optString("app_id");
            placementId = config.optString("placement_id");
            final String ctaString = config.optString("cta");
            final String title = config.optString("title");
            final String icon = config.optString("icon");
            final String image = config.optString("image");
            final String desc = config.optString("desc");
            final String redirect = config.optString("redirect");

            JSONObject trackingObj = config.optJSONObject("tracking");

            if(trackingObj == null) {
                trackingObj = new JSONObject();
            }

            final MediationTracking mediationTracking = new MediationTracking(trackingObj);

            creative = new Creative(ctaString, title, icon, image, desc, icon, mediationTracking);
            // The "redirect" value rides on the creative as its tag.
            creative.setTag(redirect);
        } else {
            // isValid still works for a null entry: "basic" fails the type test before appId or
            // placementId are read, so the null ids are never touched.
            name = "basic";
            type = "basic";
        }

        }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getAppId() {
        return appId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public Creative getCreative() {
        return creative;
    }

    public boolean isValid() {

        // Examples: "s2s" with empty ids gives true, "sdk" with app id "" gives false, "sdk" with
        // both ids set gives true, and "basic" gives false whatever the ids hold.
        return (type.equals("sdk") ||type.equals("s2s"))
                && (!type.equals("sdk") || (!appId.isEmpty() && !placementId.isEmpty()));
    }
}
