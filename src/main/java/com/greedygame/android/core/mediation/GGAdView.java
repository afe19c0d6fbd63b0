package com.greedygame.android.core.mediation;

import com.greedygame.android.core.campaign.creative.Creative;

/**
 * A prepared ad: the network's ad object (none for server-to-server), the creative filled from
 * it, its type and the config it came from.
 */
public class GGAdView<T> {

    public enum AdType {
        S2S_CLIENT,
        ADMOB_CONTENT_AD,
        ADMOB_APP_INSTALL_AD,
        INVALID,
        EMPTY
    }

    private final T nativeAd;
    private final Creative creative;
    private final AdType adType;
    private final MediationConfig mediationConfig;

    public GGAdView(T nativeAd, Creative creative, AdType adType, MediationConfig mediationConfig) {
        this.nativeAd = nativeAd;
        this.creative = creative;
        this.adType = adType;
        this.mediationConfig = mediationConfig;
    }

    public T getNativeAd() {
        return nativeAd;
    }

    public Creative getCreative() {
        return creative;
    }

    public MediationConfig getMediationConfig() {
        return mediationConfig;
    }
}
