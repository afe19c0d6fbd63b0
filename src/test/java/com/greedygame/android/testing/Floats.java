package com.greedygame.android.testing;

import android.app.Activity;
import android.view.ViewGroup;

import com.greedygame.android.core.campaign.floatunit.FloatUnitLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Finds the floats that the SDK put into an activity.
 */
public final class Floats {

    private Floats() {
    }

    /** The float layouts in the activity, by unit id. */
    public static Map<String, FloatUnitLayout> in(Activity activity) {
        Map<String, FloatUnitLayout> found = new HashMap<>();
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof ViewGroup
                    && ((ViewGroup) content.getChildAt(i)).getChildAt(0) instanceof FloatUnitLayout) {
                FloatUnitLayout layout = (FloatUnitLayout) ((ViewGroup) content.getChildAt(i)).getChildAt(0);
                found.put(layout.getUnitId(), layout);
            }
        }
        return found;
    }
}
