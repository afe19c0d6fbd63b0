/*
 * Hands a URL to whatever activity handles ACTION_VIEW for it, logging instead of throwing when
 * the URL is empty or nothing can open it.
 */
package com.greedygame.android.core.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.greedygame.android.commons.utilities.Logger;

/**
 * Opens a URL in the app that views it, e.g. the browser.
 */
public final class UrlOpener {

    private UrlOpener() {
    }

    public static void open(Context context, String url) {
        // Both null and "" end here.
        if (TextUtils.isEmpty(url)) {
            Logger.d("UrlOpnr", "[ERROR] No url to open");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Needed because the context may be an application context, and starting an activity from
        // a non-activity context without NEW_TASK throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.d("UrlOpnr", "[ERROR] No app opens " + url);
        }
    }
}
