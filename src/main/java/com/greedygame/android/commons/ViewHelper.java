/*
 * Gives a view a fresh id from View.generateViewId and detaches a view from its parent.
 */
package com.greedygame.android.commons;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * View helpers for the float units.
 */
public final class ViewHelper {

    private ViewHelper() {
    }

    public static void generateViewId(View view) {
        view.setId(View.generateViewId());
    }

    public static void removeFromParent(View view) {
        ViewParent parent = view.getParent();
        // An unattached view, or one whose parent is not a ViewGroup, is left as it is.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
