package com.greedygame.android.core.utils.dependency;

/**
 * Tells whether a dependency of the SDK is in the game.
 */
public final class DependencyChecker {

    private DependencyChecker() {
    }

    public static boolean isFacebookNativeAdAvailable() {
        try {
            Class.forName("com.facebook.ads.NativeAd");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
