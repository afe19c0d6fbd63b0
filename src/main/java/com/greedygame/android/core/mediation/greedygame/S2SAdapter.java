/*
 * Prepares a server-to-server creative that needs no ad SDK. loadAd checks that the creative has a
 * click URL and a tag, caches the click and icon URLs under the campaign's native directory, and
 * reports prepared or failed from the cache callback. No loaded event is reported here. getAdView
 * wraps the creative with no native ad object and type S2S_CLIENT, for an activity to draw from
 * the creative alone.
 */
package com.greedygame.android.core.mediation.greedygame;

import android.content.Context;
import android.support.annotation.NonNull;

import com.greedygame.android.commons.utilities.Logger;
import com.greedygame.android.core.campaign.AssetCache;
import com.greedygame.android.core.campaign.CampaignManager;
import com.greedygame.android.core.analytics.Analytics;
import com.greedygame.android.core.mediation.GGAdView;
import com.greedygame.android.core.mediation.MediationAdapter;
import com.greedygame.android.core.mediation.MediationListener;
import com.greedygame.android.core.mediation.AbstractMediationAdapter;
import com.greedygame.android.core.mediation.MediationConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class S2SAdapter extends AbstractMediationAdapter implements MediationAdapter {

    public S2SAdapter(Context context, MediationConfig mediationConfig, MediationListener listener) {
        super(context, mediationConfig, listener);

    }

    @Override
    public void initialize() {

    }

    @Override
    public void loadAd() {

        // Ensuring the required assets are present
        if (!hasRequiredAssets()) {
            reportFailed("Asset not valid : s2s level");
        } else {
            List<String> assetUrl = new ArrayList<>();
            assetUrl.add(adSource.getCreative().getClickUrl());
            // The icon URL is added without an emptiness check, unlike the validated click URL.
            assetUrl.add(adSource.getCreative().getIconUrl());


            /**
             * Cache Assets
             */


            String path = CampaignManager.getInstance().getCampaign().getBasePath()
                    + File.separator + NATIVE_DIRECTORY + File.separator;

            Analytics.log("S2S download start");

            CampaignManager.getInstance().getAssetCache().cacheAssets(assetUrl, path, new AssetCache.AssetCacheListener() {
                @Override
                public void onSuccess() {
                    Logger.d("GGS2SME", "Asset cache success");
                    // Only cache success marks the ad prepared, so the activity can decode its
                    // images from the cached files.
                    reportPrepared(adSource);

                }

                @Override
                public void onFailure(@NonNull String message) {
                    Logger.d("GGS2SME", "Asset cache failed: " + message);

                    reportFailed("Asset cache failed : s2s level");
                }
            });
        }
    }

    /**
     * Both values must be non-empty, and the icon URL is not checked; an empty click URL or tag
     * fails the load before any download starts.
     */
    private boolean hasRequiredAssets() {
        return !adSource.getCreative().getClickUrl().isEmpty()
                && !adSource.getCreative().getTag().isEmpty();
    }

    @Override
    public GGAdView getAdView() {
        // The native ad slot is null because the creative alone carries everything needed to
        // render.
        return new GGAdView<>(null, adSource.getCreative(),
                GGAdView.AdType.S2S_CLIENT, adSource);
    }

    @Override
    public void destroy() {

    }


}
