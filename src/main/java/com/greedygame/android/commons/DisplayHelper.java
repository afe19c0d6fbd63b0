package com.greedygame.android.commons;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Keeps the screen size of the last activity that showed a float, and converts dp to pixels.
 */
public final class DisplayHelper {

    public static int screenWidth;
    public static int screenHeight;

    private DisplayHelper() {
    }

    public static void saveMetrics(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    public static float dpToPx(Context context, int dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
