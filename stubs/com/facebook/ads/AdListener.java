/*
 * Stand-in for Facebook Audience Network (an ad service, not rebuilt): only the members the SDK
 * calls. A NativeAd loads the ad given to NativeAd.setAdToServe beforehand, and reports no fill
 * otherwise.
 */
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
