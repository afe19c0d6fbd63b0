package com.greedygame.android.core.mediation;

/**
 * Life cycle of one ad network's ad: initialize, load (which ends in prepared or failed), the ad
 * view to show, destroy.
 */
public interface MediationAdapter {
    void initialize();

    void loadAd();

    GGAdView getAdView();

    void destroy();
}
