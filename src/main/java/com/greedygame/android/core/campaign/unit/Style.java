/*
 * Reads a frame's size, margins, opacity and close options from JSON, falling back to a default
 * for every missing key.
 */
package com.greedygame.android.core.campaign.unit;

import java.io.Serializable;

import org.json.JSONObject;

public class Style implements Serializable {

    private boolean outsideClose;
    private int height;
    private int width;
    private int marginRight;
    private int marginLeft;
    private int marginTop;
    private int marginBottom;
    private float opacity;
    private boolean crossButton;

    Style(JSONObject styleObject) {
        // A null style object is swapped for an empty one, so every field takes its default: 100
        // by 100, margins of 5, opacity 0.51, no outside close and a cross button.
        if (styleObject == null) {
            styleObject = new JSONObject();
        }

        height = styleObject.optInt("height", 100);
        width = styleObject.optInt("width", 100);
        marginBottom = styleObject.optInt("margin_bottom", 5);
        marginLeft = styleObject.optInt("margin_left", 5);
        marginRight = styleObject.optInt("margin_right", 5);
        marginTop = styleObject.optInt("margin_top", 5);
        opacity = (float) styleObject.optDouble("opacity", 0.51);
        outsideClose = styleObject.optBoolean("outside_close", false);
        crossButton = styleObject.optBoolean("cross_button", true);

    }

    public boolean isOutsideClose() {
        return outsideClose;
    }

    public float getOpacity() {
        return opacity;
    }
}
