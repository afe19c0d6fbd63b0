/*
 * Parses a campaign unit from JSON: its id, template, position clamped to 0..100, size, a single
 * frame chosen by the entry_frame id, and the creative url. A unit without an "id" key keeps every
 * field at its default, and isValid() reports false. Bad values further on are logged or replaced
 * by defaults rather than thrown.
 */
package com.greedygame.android.core.campaign.unit;

import android.text.TextUtils;

import com.greedygame.android.commons.utilities.Logger;

import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Model of a campaign unit parsed from JSON
 */
public final class Unit {
    private String id;
    private String templateId;
    private String templateUrl;
    private int left;
    private int top;
    private int width;
    private int height;
    private Frame frame;
    private String entryFrame;

    private URL creativeUrl;


    public Unit(JSONObject jsonUnit) {
        // jsonUnit must not be null, since it is dereferenced at once.
        if (!jsonUnit.has("id")) {
            //invalid
            Logger.d("UnitDta", "[ERROR] Invalid unit data with id: " + jsonUnit.optString("id") +
                    " and url: " + jsonUnit.optString("url"));
        } else {
            this.id = jsonUnit.optString("id");
            this.templateId = jsonUnit.optString("template_id");
            this.templateUrl = jsonUnit.optString("template_url");
            this.left = jsonUnit.optInt("x", 0);
            // Clamps x into [0, 100]: -5 becomes 0 and 150 becomes 100. y is treated the same way
            // below.
            this.left = (this.left >= 0) ? this.left : 0;
            this.left = (this.left <= 100) ? this.left : 100;
            this.top = jsonUnit.optInt("y", 0);
            this.top = (this.top >= 0) ? this.top : 0;
            this.top = (this.top <= 100) ? this.top : 100;
            this.width = jsonUnit.optInt("width", 100);          //default width
            // Negative sizes fall back to 100, and unlike x and y there is no upper bound.
            this.width = (this.width >= 0) ? this.width : 100;
            this.height = jsonUnit.optInt("height", 100);
            this.height = (this.height >= 0) ? this.height : 100;
            this.entryFrame = jsonUnit.optString("entry_frame");

            if (jsonUnit.has("frames")) {
                JSONArray framesArray = jsonUnit.optJSONArray("frames");

                if (framesArray != null && framesArray.length() > 0) {

                    for (int i = 0; i < framesArray.length(); i++) {
                        JSONObject frameObject = framesArray.optJSONObject(i);

                        Frame frame = new Frame(frameObject);
                        // Takes the first valid frame whose id equals entry_frame, ignoring case.
                        // getFrameId() cannot be null here because isValid() checked it.
                        if (frame.isValid() && frame.getFrameId().equalsIgnoreCase(entryFrame)) {
                            this.frame = frame;
                            break;
                        }
                    }

                    // With no match, including a missing entry_frame, the first array element is
                    // used even if it is invalid. The check below then drops it and leaves frame
                    // null.
                    if (this.frame == null) {
                        // entry frame not set correctly.
                        JSONObject firstFrame = framesArray.optJSONObject(0);
                        this.frame = new Frame(firstFrame);
                    }

                    if (!this.frame.isValid()) {
                        this.frame = null;
                    }
                }
            }

            try {
                // A missing "url" gives an empty string, which URL rejects as malformed, so
                // creativeUrl stays null.
                this.creativeUrl = new URL(jsonUnit.optString("url"));
            } catch (MalformedURLException e) {
                Logger.d("UnitDta", "[ERROR] Creative url received is malformed " + e.getMessage());
            }
        }
    }

    public boolean isValid() {
        // Only the id decides validity, so frame and creativeUrl may still be null.
        return !TextUtils.isEmpty(this.id);
    }

    public Frame getFrame() {
        return frame;
    }

    public String getId() {
        return id;
    }

    public URL getCreativeUrl() {
        return creativeUrl;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public String getTemplateId() {
        return templateId;
    }
}
