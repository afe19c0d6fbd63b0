package com.greedygame.android.core.campaign;

/**
 * Told when a campaign becomes available (with the campaign JSON text), when there is none, and
 * when it could not be had.
 */
public interface CampaignStateListener {
    void onAvailable(String conf);

    void onUnavailable();

    void onError(String error);
}
