/*
 * Requests an AdMob native ad, either app-install or content, for one MediationConfig and turns it
 * into a prepared GGAdView. loadAd builds an AdLoader whose format callbacks store the ad, copy
 * its text and image URIs into the config's Creative and call reportAdLoaded. They then cache the
 * images and call reportPrepared on success or reportFailed on failure. The AdListener forwards
 * clicks, closes, leaving the app, impressions, opens and load failures to the base class's report
 * methods. getAdView and collectAdFields read the ad the callbacks stored, and destroy releases
 * it.
 */
package com.greedygame.android.core.mediation.admob;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.greedygame.android.agent.AdOptions;
import com.greedygame.android.agent.PrivacyOptions;
import com.greedygame.android.commons.utilities.Logger;
import com.greedygame.android.core.analytics.Analytics;
import com.greedygame.android.core.config.SdkConfig;
import com.greedygame.android.core.config.sdk.SdkAvailability;
import com.greedygame.android.core.campaign.AssetCache;
import com.greedygame.android.core.campaign.CampaignManager;
import com.greedygame.android.core.mediation.AbstractMediationAdapter;
import com.greedygame.android.core.mediation.GGAdView;
import com.greedygame.android.core.mediation.MediationConfig;
import com.greedygame.android.core.mediation.MediationListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class GGAdMobAdapter extends AbstractMediationAdapter {

    /**
     * Set by the loader callbacks; getAdView checks contentAd first, while collectAdFields checks
     * appInstallAd first.
     */
    private NativeAppInstallAd appInstallAd;
    private NativeContentAd contentAd;
    private AdOptions adOptions;
    private PrivacyOptions privacyOptions;

    /**
     * privacyOptions and adOptions are read only in loadAd, to build the request extras and the
     * child-directed tag.
     */
    public GGAdMobAdapter(Context context, MediationConfig adSource, PrivacyOptions privacyOptions,
                          AdOptions adOptions, MediationListener mediationListener) {

        super(context, adSource, mediationListener);
        this.privacyOptions = privacyOptions;
        this.adOptions = adOptions;
    }

    /**
     * Intentionally empty. The actual request starts in loadAd().
     */
    @Override
    public void initialize() {

    }

    @Override
    public void loadAd() {

        // When the AdMob SDK is absent, the failure is reported and no request is made.
        if(!SdkAvailability.isAdMobAvailable()) {
            reportFailed("Admob sdk not found");
        } else {

            // The config's app id initializes MobileAds, and its placement id below becomes the ad
            // unit the loader requests.
            MobileAds.initialize(context, adSource.getAppId());


            AdLoader adLoader = new AdLoader.Builder(context, adSource.getPlacementId())
                    .forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                        @Override
                        public void onAppInstallAdLoaded(NativeAppInstallAd nativeAppInstallAd) {

                            Logger.d("MedAdpt", "App install ad loaded");
                            appInstallAd = nativeAppInstallAd;

                            // The ad's texts land in these Creative fields: call to action as the
                            // title, body as the CTA text and headline as the description. Code
                            // that reads the Creative gets them under those names.
                            if(nativeAppInstallAd.getCallToAction() != null)
                                adSource.getCreative().setTitle(nativeAppInstallAd.getCallToAction().toString());

                            if(nativeAppInstallAd.getBody() != null)
                                adSource.getCreative().setCtaText(nativeAppInstallAd.getBody().toString());

                            if(nativeAppInstallAd.getHeadline() != null)
                                adSource.getCreative().setDescription(nativeAppInstallAd.getHeadline().toString());

                            // The first image's URI becomes the click URL and the icon's URI
                            // becomes the image URL, and GGAdMobActivity later uses these two
                            // values as keys into the asset cache. URIs are present because the
                            // loader asks for image URLs instead of downloaded images.
                            if(nativeAppInstallAd.getImages() != null && nativeAppInstallAd.getImages().size()> 0
                                    && nativeAppInstallAd.getImages().get(0) != null)
                                adSource.getCreative().setClickUrl(nativeAppInstallAd.getImages().get(0).getUri().toString());

                            if(nativeAppInstallAd.getIcon() != null)
                                adSource.getCreative().setImageUrl(nativeAppInstallAd.getIcon().getUri().toString());

                            // Loaded is reported before any download, so listeners can see loaded
                            // and then a failure from the asset cache below.
                            reportAdLoaded();

                            List<String> assets = new ArrayList<>();
                            // The click URL is queued in every case, even when no image was found;
                            // it then holds whatever the Creative had before. The icon URL is
                            // added only when non-empty.
                            assets.add(adSource.getCreative().getClickUrl());

                            /**
                             * Image url should not be necessary to show ad
                             */

                            if(!TextUtils.isEmpty(adSource.getCreative().getImageUrl()))
                                assets.add(adSource.getCreative().getImageUrl());
                            else
                                Logger.d("MedAdpt", "[ERROR] Icon image not available");


                            // Files go under the campaign's base path, inside NATIVE_DIRECTORY,
                            // with a trailing separator.
                            final String location = CampaignManager.getInstance().getCampaign().getBasePath()
                                    + File.separator + NATIVE_DIRECTORY + File.separator;
                            Analytics.log("Admob download start");
                            CampaignManager.getInstance().getAssetCache().cacheAssets(assets, location,
                                    new AssetCache.AssetCacheListener() {

                                @Override
                                public void onFailure(@NonNull String response) {
                                    reportFailed("admob asset cache failed");
                                    Logger.d("MedAdpt", "Asset cache failed: " + response);
                                }

                                @Override
                                public void onSuccess() {

                                    // Prepared is reported only from the cache's success callback,
                                    // after loaded has already gone out.
                                    reportPrepared(adSource);

                                    Logger.d("MedAdpt", "Asset cache success");
                                }

                            });
                        }
                    })
                    .forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                        @Override
                        public void onContentAdLoaded(NativeContentAd nativeContentAd) {

                            // Same steps as the app-install path, with the logo in place of the
                            // icon and no log line when the logo is missing.
                            contentAd = nativeContentAd;

                            Logger.d("MedAdpt", "Content ad loaded");

                            if(nativeContentAd.getCallToAction() != null)
                                adSource.getCreative().setTitle(nativeContentAd.getCallToAction().toString());

                            if(nativeContentAd.getBody() != null)
                                adSource.getCreative().setCtaText(nativeContentAd.getBody().toString());

                            if(nativeContentAd.getHeadline() != null)
                                adSource.getCreative().setDescription(nativeContentAd.getHeadline().toString());

                            if(nativeContentAd.getImages() != null && nativeContentAd.getImages().size() > 0 &&
                                    nativeContentAd.getImages().get(0) != null) {
                                adSource.getCreative().setClickUrl(nativeContentAd.getImages().get(0).getUri().toString());


                            }

                            if(nativeContentAd.getLogo() != null)
                                adSource.getCreative().setImageUrl(nativeContentAd.getLogo().getUri().toString());

                            reportAdLoaded();

                            List<String> assets = new ArrayList<>();
                            assets.add(adSource.getCreative().getClickUrl());

                            /**
                             * Image url should not be necessary to show ad
                             */
                            if(!TextUtils.isEmpty(adSource.getCreative().getImageUrl()))
                                assets.add(adSource.getCreative().getImageUrl());

                            final String location = CampaignManager.getInstance().getCampaign().getBasePath()
                                    + File.separator + NATIVE_DIRECTORY + File.separator;
                            Analytics.log("Admob download start");
                            CampaignManager.getInstance().getAssetCache().cacheAssets(assets, location,
                                    new AssetCache.AssetCacheListener() {

                            @Override
                            public void onFailure(@NonNull String reason) {
                                Logger.d("MedAdpt", "Asset cache failed: " + reason);
                                reportFailed("admob asset cache failed");
                            }

                            @Override
                            public void onSuccess() {
                                Logger.d("MedAdpt", "Asset cache success");
                                reportPrepared(adSource);
                            }

                            });
                        }
                    })
                    .withAdListener(new AdListener() {
                        // Each listener event maps to one base report call; onAdLoaded does
                        // nothing because the format callbacks above already report loading.
                        @Override
                        public void onAdClicked() {
                            reportClick();
                        }

                        @Override
                        public void onAdClosed() {
                            reportClosed();
                        }

                        @Override
                        public void onAdLeftApplication() {
                            reportLeftApp();
                        }

                        @Override
                        public void onAdImpression() {
                            reportImpression();
                        }

                        @Override
                        public void onAdLoaded() {

                        }

                        @Override
                        public void onAdOpened() {
                            reportOpened();
                        }

                        @Override
                        public void onAdFailedToLoad(int errCode) {


                            // The error code is appended to the message, so code 3 gives "Admob ad
                            // load failed-3".
                            Logger.d("MedAdpt", "Ad load failed: " + errCode);
                            reportFailed("Admob ad load failed-" + errCode);

                        }
                    })
                    .withNativeAdOptions(new NativeAdOptions.Builder()
                            .setReturnUrlsForImageAssets(true)
                            .setImageOrientation(2)
                            .setAdChoicesPlacement(3)
                            .build())
                    .build();

            // These extras reach AdMob through its adapter. "npa" (AdMob's non-personalized ads
            // flag) and "gg_npa" both carry "1" when isGgNpa is true and "0" otherwise. They
            // travel alongside the game id, bundle, request id and placement id.
            Bundle extraBundle = new Bundle();
            extraBundle.putString("npa", privacyOptions.isGgNpa() ? "1" : "0");
            extraBundle.putString("gg_npa", privacyOptions.isGgNpa() ? "1" : "0");
            extraBundle.putString("gg_game_id", SdkConfig.getInstance().getGameId());
            extraBundle.putString("gg_bundle", SdkConfig.getInstance().getValue(SdkConfig.BUNDLE));
            extraBundle.putString("gg_request_id", CampaignManager.getInstance().getCampaign().getRequestId());
            extraBundle.putString("gg_placement_id", adSource.getPlacementId());
            Logger.d("MedAdpt", "Admob Bundle values: " + extraBundle.toString());
            // The COPPA setting is logged and then passed as the child-directed treatment tag on
            // the request.
            Analytics.log("COPPA :" + adOptions.isCoppaEnabled);
            adLoader.loadAd(new AdRequest.Builder()
                            .addNetworkExtrasBundle(AdMobAdapter.class, extraBundle)
                            .tagForChildDirectedTreatment(adOptions.isCoppaEnabled)
                            .build());


        }
    }

    /**
     * After the base fields, adds the app-install price, star rating and store when present,
     * otherwise the content ad's advertiser. Empty texts and a null rating are skipped. If both
     * ads were stored, only the app-install fields are added.
     */
    @Override
    public void collectAdFields(HashMap<String, String> fields) {
        super.collectAdFields(fields);
        if(appInstallAd != null) {
            if(!TextUtils.isEmpty(appInstallAd.getPrice()))
                fields.put("price", appInstallAd.getPrice().toString());
            if(appInstallAd.getStarRating() != null)
                fields.put("star_rating", appInstallAd.getStarRating().toString());
            if(!TextUtils.isEmpty(appInstallAd.getStore()))
                fields.put("store", appInstallAd.getStore().toString());
        } else {
            if(contentAd != null) {
                if(!TextUtils.isEmpty(contentAd.getAdvertiser()))
                    fields.put("advertiser", contentAd.getAdvertiser().toString());
            }
        }
    }

    /**
     * Wraps the stored ad with its type, preferring the content ad. With neither stored, the view
     * gets a null ad and type INVALID but still carries the config's Creative.
     */
    @Override
    public GGAdView getAdView() {
        GGAdView adView = null;
        if(contentAd != null)
            adView = new GGAdView<>(contentAd, adSource.getCreative() ,
                    GGAdView.AdType.ADMOB_CONTENT_AD, adSource);
        else if(appInstallAd != null)
            adView = new GGAdView<>(appInstallAd, adSource.getCreative(),
                    GGAdView.AdType.ADMOB_APP_INSTALL_AD, adSource);
        else
            adView = new GGAdView(null, adSource.getCreative(),
                    GGAdView.AdType.INVALID, adSource);

        return adView;
    }

    /**
     * Destroys whichever native ads were loaded. The fields are not cleared, so getAdView after
     * destroy would still wrap destroyed ads.
     */
    @Override
    public void destroy() {
        if(contentAd != null)
            contentAd.destroy();
        if(appInstallAd != null)
            appInstallAd.destroy();
    }


}
