package com.greedygame.android.core.campaign;

import android.content.Context;

import java.io.File;

import org.json.JSONObject;

/**
 * The campaign the backend served; its files live in a folder of its own.
 */
public class Campaign {

    private final String id;
    private final String requestId;
    private final String basePath;

    Campaign(Context context, JSONObject json) {
        id = json.optString("campaign_id");
        requestId = json.optString("request_id");
        basePath = new File(new File(context.getFilesDir(), "campaigns"), id).getPath();
    }

    String getId() {
        return id;
    }

    public String getBasePath() {
        return basePath;
    }

    public String getRequestId() {
        return requestId;
    }
}
