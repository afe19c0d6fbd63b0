/*
 * Stand-in for Google Mobile Ads (an ad service, not rebuilt): only the members the SDK calls. An
 * AdLoader serves the ad given to AdLoader.setAdToServe beforehand, and reports no fill otherwise.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, String applicationId) {
    }
}
