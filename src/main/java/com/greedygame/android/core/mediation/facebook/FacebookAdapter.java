/*
 * Loads one Facebook Audience Network native ad, copies its text and image URLs into the ad
 * source's creative, caches assets, and passes SDK events to the base adapter's report methods.
 * loadAd creates the NativeAd and attaches a listener. In onAdLoaded the creative is filled and
 * reportAdLoaded is called, then the click and icon URLs are cached under the campaign's native
 * directory, and reportPrepared runs only after caching succeeds. The nativeAd field is shared
 * with collectAdFields, getAdView and destroy. collectAdFields reads it without a null check, so
 * it expects loadAd to have created it first.
 */
package com.greedygame.android.core.mediation.facebook;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.greedygame.android.commons.utilities.Logger;
import com.greedygame.android.core.utils.dependency.DependencyChecker;
import com.greedygame.android.core.campaign.AssetCache;
import com.greedygame.android.core.campaign.CampaignManager;
import com.greedygame.android.core.analytics.Analytics;
import com.greedygame.android.core.mediation.GGAdView;
import com.greedygame.android.core.mediation.MediationListener;
import com.greedygame.android.core.mediation.AbstractMediationAdapter;
import com.greedygame.android.core.mediation.MediationConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;

public class FacebookAdapter extends AbstractMediationAdapter {
    private NativeAd nativeAd;
    /**
     * Set when the first impression is reported and never reset here, so later onLoggingImpression
     * calls on the same adapter are only logged.
     */
    private boolean impressionFired;

    public FacebookAdapter(Context context, MediationConfig mediationConfig, MediationListener listener) {
        super(context, mediationConfig, listener);
    }

    @Override
    public void initialize() {

    }

    @Override
    public void loadAd() {
        // Ensuring if the dependency is present
        if (!DependencyChecker.isFacebookNativeAdAvailable()) {
            // On this branch no NativeAd is created, so nativeAd stays null and getAdView returns
            // null.
            reportFailed("Facebook sdk not found");
        } else {
            // Fetch object from Facebook SDK
            nativeAd = new NativeAd(context, adSource.getPlacementId());
            nativeAd.setAdListener(new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    Logger.d("FacClMe", "Ad load failed: " + adError.getErrorCode());
                    reportFailed("Facebook ad load failed-" + adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    Logger.d("FacClMe", "Facebook ad loaded");

                    // Each SDK field is copied only when non-null, so a missing field leaves the
                    // creative's earlier value in place.
                    if (nativeAd.getAdCallToAction() != null) {
                        adSource.getCreative().setCtaText(nativeAd.getAdCallToAction());
                    }

                    if (nativeAd.getAdBody() != null) {
                        adSource.getCreative().setDescription(nativeAd.getAdBody());
                    }

                    if (nativeAd.getAdTitle() != null) {
                        adSource.getCreative().setTitle(nativeAd.getAdTitle());
                    }

                    if (nativeAd.getAdCoverImage() != null) {
                        adSource.getCreative().setImageUrl(nativeAd.getAdCoverImage().getUrl());
                    }

                    if (nativeAd.getAdIcon() != null) {
                        adSource.getCreative().setIconUrl(nativeAd.getAdIcon().getUrl());
                    }

                    // Loaded is reported before asset caching starts; prepared or failed is
                    // reported later from the cache callback.
                    reportAdLoaded();

                    List<String> assetUrl = new ArrayList<>();

                    // The click URL is always added, even when empty, while the icon URL is added
                    // only when non-empty; with an empty icon the list holds one entry.
                    assetUrl.add(adSource.getCreative().getClickUrl());

                    if (!TextUtils.isEmpty(adSource.getCreative().getIconUrl())) {
                        assetUrl.add(adSource.getCreative().getIconUrl());
                    }

                    // Gives basePath, separator, NATIVE_DIRECTORY, separator, so the directory
                    // path ends with a separator.
                    String path = CampaignManager.getInstance().getCampaign().getBasePath()
                            + File.separator + NATIVE_DIRECTORY + File.separator;

                    Analytics.log("FAN download start");

                    CampaignManager.getInstance().getAssetCache().cacheAssets(assetUrl, path, new AssetCache.AssetCacheListener() {
                        @Override
                        public void onSuccess() {
                            reportPrepared(adSource);
                            Logger.d("FacClMe", "Asset cache success");

                        }

                        @Override
                        public void onFailure(@NonNull String message) {
                            // This failure can follow an earlier reportAdLoaded for the same ad.
                            reportFailed("Facebook asset cache failed");
                            Logger.d("FacClMe", "Asset cache failed: " + message);

                        }
                    });

                }

                @Override
                public void onAdClicked(Ad ad) {
                    // A single SDK click is reported as three events, in this order: opened,
                    // click, left app.
                    reportOpened();
                    reportClick();
                    reportLeftApp();
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    if (FacebookAdapter.this.impressionFired) {
                        Logger.d("FacClMe", "[ERROR] Impression already fired");
                    } else {
                        reportImpression();
                        FacebookAdapter.this.impressionFired = true;

                    }
                }
            });

            // Starts from an empty set so that only the VIDEO media-cache flag is requested from
            // the SDK.
            EnumSet<NativeAd.MediaCacheFlag> mediaCacheFlags = EnumSet.noneOf(NativeAd.MediaCacheFlag.class);

            mediaCacheFlags.add(NativeAd.MediaCacheFlag.VIDEO);

            nativeAd.loadAd(mediaCacheFlags);
        }

    }


    @Override
    public void collectAdFields(HashMap<String, String> requestFields) {
        super.collectAdFields(requestFields);

        // These entries are added on top of whatever the base class put into requestFields.
        if (nativeAd.getAdNetwork() != null) {
            requestFields.put("ad_network", nativeAd.getAdNetwork().toString());
        }

        if (!TextUtils.isEmpty(nativeAd.getAdSocialContext())) {
            requestFields.put("social_context", nativeAd.getAdSocialContext());
        }
    }

    @Override
    public GGAdView getAdView() {
        // The wrapped object is the SDK NativeAd itself, typed EMPTY, and null comes back when no
        // NativeAd was created.
        return nativeAd != null
                ? new GGAdView<>(nativeAd, adSource.getCreative(),
                GGAdView.AdType.EMPTY, adSource)
                : null;
    }

    @Override
    public void destroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

}
