/*
 * Parses one frame of a unit from JSON: an id, a type and a url. For valid frames only, it also
 * reads a style and the id of the next frame.
 */
package com.greedygame.android.core.campaign.unit;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class Frame implements Serializable {

    private String url;
    private String frameId;
    private Type type;
    private String nextFrameId;//next frame to be shown

    private Style style;

    public Style getStyle() {
        return style;
    }

    public void setStyle(Style style) {
        this.style = style;
    }

    public String getFrameId() {
        return frameId;
    }

    public Type getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public Frame(JSONObject frameObject) {
        // A null object leaves every field null, so isValid() is false.
        if (frameObject != null) {
            this.frameId = frameObject.optString("id");
            // A missing "type" defaults to "web". An unknown value maps to null and makes the
            // frame invalid.
            this.type = Type.fromValue(frameObject.optString("type", Type.WEB.toString()));
            this.url = frameObject.optString("url");

            // Style and next are read only for valid frames, so getStyle() returns null on an
            // invalid one.
            if (isValid()) {
                JSONObject styleObject = frameObject.optJSONObject("style");
                setStyle(new Style(styleObject));

                this.nextFrameId = frameObject.optString("next");
            }
        }
    }

    boolean isValid() {
        return !TextUtils.isEmpty(frameId) && (type != null) && !TextUtils.isEmpty(url);
    }

    public enum Type {
        VIDEO("video"),
        WEB("web");

        private static final Map<String, Type> LOOKUP = new HashMap<String, Type>();

        static {
            for (Type d : Type.values()) {
                LOOKUP.put(d.toString(), d);
            }
        }

        private String value;

        Type(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return this.value;
        }

        /**
         * Exact, case-sensitive match on the lowercase names: "video" gives VIDEO but "Video"
         * gives null.
         */
        public static Type fromValue(String value) {
            return LOOKUP.get(value);
        }
    }
}
