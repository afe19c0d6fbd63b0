package com.greedygame.android.core.mediation;

/**
 * Told whether an adapter's ad is prepared to show or failed.
 */
public interface MediationListener {
    void onPrepared(MediationAdapter adapter);

    void onFailed(MediationAdapter adapter, String reason);
}
