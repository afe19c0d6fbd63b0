/*
 * Stand-in for Google Mobile Ads (an ad service, not rebuilt): only the members the SDK calls. An
 * AdLoader serves the ad given to AdLoader.setAdToServe beforehand, and reports no fill otherwise.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

/**
 * Loads the ad set with setAdToServe on the main looper, or reports no fill (error code 3).
 */
public final class AdLoader {

    private static final int ERROR_CODE_NO_FILL = 3;

    private static NativeAd adToServe;

    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    /** The ad every later loadAd serves; null for no fill. */
    public static void setAdToServe(NativeAd ad) {
        adToServe = ad;
    }

    public void loadAd(AdRequest request) {
        final NativeAd ad = adToServe;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (ad instanceof NativeContentAd && builder.contentAdListener != null) {
                    ad.setAdListener(builder.adListener);
                    builder.contentAdListener.onContentAdLoaded((NativeContentAd) ad);
                } else if (ad instanceof NativeAppInstallAd && builder.appInstallAdListener != null) {
                    ad.setAdListener(builder.adListener);
                    builder.appInstallAdListener.onAppInstallAdLoaded((NativeAppInstallAd) ad);
                } else if (builder.adListener != null) {
                    builder.adListener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public static final class Builder {

        private NativeContentAd.OnContentAdLoadedListener contentAdListener;
        private NativeAppInstallAd.OnAppInstallAdLoadedListener appInstallAdListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forContentAd(NativeContentAd.OnContentAdLoadedListener listener) {
            contentAdListener = listener;
            return this;
        }

        public Builder forAppInstallAd(NativeAppInstallAd.OnAppInstallAdLoadedListener listener) {
            appInstallAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
