package com.greedygame.android.core.config.sdk;

/**
 * Tells whether an ad network's SDK is in the game.
 */
public final class SdkAvailability {

    private SdkAvailability() {
    }

    public static boolean isAdMobAvailable() {
        try {
            Class.forName("com.google.android.gms.ads.AdLoader");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
