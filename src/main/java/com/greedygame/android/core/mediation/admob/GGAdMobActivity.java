/*
 * Full-screen activity that shows an AdMob native ad held by the campaign's active GGAdView,
 * picking a content or app-install layout by the ad's runtime class. Text assets come from the ad
 * itself. The logo, icon and main image are decoded from files the asset cache saved under the
 * Creative's URLs, which GGAdMobAdapter fills in. Each bound view is registered with the AdMob ad
 * view before setNativeAd, and the close buttons call finishActivity. Open and close signals are
 * tagged with the ad kind, and a registered click sends UII_CLICK with the ad type, partner and
 * unit id.
 */
package com.greedygame.android.core.mediation.admob;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.greedygame.android.R;
import com.greedygame.android.core.network.model.EventKeys;
import com.greedygame.android.core.campaign.CampaignManager;
import com.greedygame.android.core.campaign.uii.CloseImageView;
import com.greedygame.android.core.mediation.GGAdView;
import com.greedygame.android.core.mediation.GGMediationActivity;
import com.greedygame.android.core.reporting.signals.SignalManager;
import com.greedygame.android.core.reporting.signals.SignalProperty;
import com.greedygame.android.core.reporting.signals.SignalValue;

import java.util.List;

public class GGAdMobActivity extends GGMediationActivity {

    /**
     * Values put under the "ad" property of open and close signals.
     */
    public static final String ADMOB_CONTENT_AD = "admob_content_ad", ADMOB_APP_INSTALL = "admob_app_install_ad";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mGGAdView is taken from CampaignManager before super.onCreate, so it is already set when
        // the base class's onCreate runs; with no active ad view it is left as it was.
        if(CampaignManager.getInstance().getActiveAdView() != null)
            mGGAdView = CampaignManager.getInstance().getActiveAdView();
        super.onCreate(savedInstanceState);

    }

    /**
     * Adds an "ad" property only when the native ad is a content or app-install ad; for any other
     * ad, or a null one, only the base properties remain.
     */
    @Override
    public void populateOpenSignalData(List<SignalProperty> openSignalProperties) {
        super.populateOpenSignalData(openSignalProperties);

        if(mGGAdView != null) {
            if (mGGAdView.getNativeAd() != null && mGGAdView.getNativeAd() instanceof NativeContentAd)
                openSignalProperties.add(new SignalProperty("ad", SignalValue.ofString(ADMOB_CONTENT_AD)));
            else if (mGGAdView.getNativeAd() != null && mGGAdView.getNativeAd() instanceof NativeAppInstallAd)
                openSignalProperties.add(new SignalProperty("ad", SignalValue.ofString(ADMOB_APP_INSTALL)));
        }
    }

    /**
     * Expects mGGAdView to be non-null here, and adds the same "ad" property as the open signal
     * for the two known ad kinds.
     */
    @Override
    public void populateCloseSignalData(List<SignalProperty> closeSignalProperties) {
        super.populateCloseSignalData(closeSignalProperties);

        if(mGGAdView.getNativeAd() instanceof NativeContentAd)
            closeSignalProperties.add(new SignalProperty("ad", SignalValue.ofString(ADMOB_CONTENT_AD)));
        else if(mGGAdView.getNativeAd() instanceof NativeAppInstallAd)
            closeSignalProperties.add(new SignalProperty("ad", SignalValue.ofString(ADMOB_APP_INSTALL)));
    }

    /**
     * When there is no ad view, or the ad is neither kind, no layout is set at all.
     */
    @Override
    public void renderLayout() {

        if (mGGAdView != null) {

            if (mGGAdView.getNativeAd() instanceof NativeContentAd)
                renderContentLayout((NativeContentAd) mGGAdView.getNativeAd());
            else if (mGGAdView.getNativeAd() instanceof NativeAppInstallAd)
                renderAppInstallLayout((NativeAppInstallAd) mGGAdView.getNativeAd());

        }

    }

    /**
     * Builds the content-ad screen; each asset view is filled and handed to the
     * NativeContentAdView only when the ad has that asset.
     */
    private void renderContentLayout(final NativeContentAd nativeContentAd) {

        setContentView(R.layout.gg_admob_contentad);
        // After setContentView, the window is stretched to match its parent in both directions,
        // which makes the ad full screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        NativeContentAdView nativeContentAdView = (NativeContentAdView) findViewById(R.id.admob_contentad);

        if (nativeContentAd.getHeadline() != null) {
            TextView headlineView = (TextView) findViewById(R.id.contentad_headline);
            headlineView.setText(nativeContentAd.getHeadline());
            nativeContentAdView.setHeadlineView(headlineView);
        }

        if (nativeContentAd.getLogo() != null) {
            ImageView imageView = (ImageView) findViewById(R.id.contentad_logo);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The logo is read from the cached copy of the Creative's image URL, which the adapter
            // set to the ad's logo URI. If decoding yields null, the view keeps its layout image
            // but is still registered as the logo view.
            final String key = mGGAdView.getCreative().getImageUrl();
            Bitmap bitmap = BitmapFactory.decodeFile(CampaignManager.getInstance().getAssetCache().getCachedPath(key).toString(), options);
            if(bitmap != null)
                imageView.setImageBitmap(bitmap);
            nativeContentAdView.setLogoView(imageView);
        }

        final VideoController vc = nativeContentAd.getVideoController();

        // With video, the MediaView is shown and the image branch is skipped, so in that case this
        // method never makes the image view visible.
        if(vc.hasVideoContent()){
            final MediaView mediaView = (MediaView) findViewById(R.id.appContentMedia);
            mediaView.setVisibility(View.VISIBLE);
            nativeContentAdView.setMediaView(mediaView);
        } else {

            if (nativeContentAd.getImages() != null && nativeContentAd.getImages().get(0) != null) {
                ImageView imageView = (ImageView) findViewById(R.id.contentad_image);
                imageView.setVisibility(View.VISIBLE);
                BitmapFactory.Options options = new BitmapFactory.Options();
                // The main image is keyed by the Creative's click URL, where the adapter stores
                // the ad's first image URI. This line reads the active ad view from
                // CampaignManager rather than from mGGAdView.
                final String key = CampaignManager.getInstance().getActiveAdView().getCreative().getClickUrl();
                Bitmap bitmap = BitmapFactory.decodeFile(CampaignManager.getInstance().getAssetCache().getCachedPath(key).toString(), options);
                if (bitmap != null)
                    imageView.setImageBitmap(bitmap);
                nativeContentAdView.setImageView(imageView);
            }
        }

        if (nativeContentAd.getCallToAction() != null) {
            TextView callToActionView = (TextView) findViewById(R.id.contentad_cta);
            callToActionView.setText(nativeContentAd.getCallToAction());
            nativeContentAdView.setCallToActionView(callToActionView);
        }

        if (nativeContentAd.getAdvertiser() != null) {
            TextView advertiserView = (TextView) findViewById(R.id.contentad_advertiser);
            advertiserView.setText(nativeContentAd.getAdvertiser());
            nativeContentAdView.setAdvertiserView(advertiserView);
        }

        // Body text goes to the description view, falling back to the headline when the body is
        // null. The view is skipped if the layout lacks it, and here it is filled but not
        // registered with the content ad view.
        if (nativeContentAd.getBody() != null) {
            TextView bodyView = (TextView) findViewById(R.id.contentad_desc);
            if(bodyView !=  null)
                bodyView.setText(nativeContentAd.getBody());
        } else if (nativeContentAd.getHeadline() != null) {
            TextView descView = (TextView) findViewById(R.id.contentad_desc);
            if(descView != null)
                descView.setText(nativeContentAd.getHeadline());
        }

        CloseImageView contentAdCloseBtn = (CloseImageView) findViewById(R.id.content_closeBtn);

        contentAdCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finishActivity();


            }
        });

        // setNativeAd runs after every asset view is assigned, so AdMob links those views to this
        // ad; the container is then passed to the base class's registerClick.
        nativeContentAdView.setNativeAd(nativeContentAd);
        registerClick(findViewById(R.id.gg_container));

    }

    /**
     * Builds the app-install screen the same way as the content screen, with an icon in place of
     * the logo and extra views for star rating, price and store.
     */
    private void renderAppInstallLayout(final NativeAppInstallAd nativeAppInstallAd) {

        setContentView(R.layout.gg_admob_appinstall);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        NativeAppInstallAdView nativeAppInstallAdView = (NativeAppInstallAdView) findViewById(R.id.admob_appinstall);

        if (nativeAppInstallAd.getHeadline() != null) {
            TextView headlineView = (TextView) findViewById(R.id.appinstall_headline);
            headlineView.setText(nativeAppInstallAd.getHeadline());
            nativeAppInstallAdView.setHeadlineView(headlineView);
        }

        if (nativeAppInstallAd.getIcon() != null) {
            ImageView imageView = (ImageView) findViewById(R.id.appinstall_icon);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The icon comes from the cached file of the Creative's image URL, which the adapter
            // sets to the ad's icon URI.
            final String key = mGGAdView.getCreative().getImageUrl();
            Bitmap bitmap = BitmapFactory.decodeFile(CampaignManager.getInstance().getAssetCache().getCachedPath(key).toString(), options);
            if(bitmap != null)
                imageView.setImageBitmap(bitmap);
            nativeAppInstallAdView.setIconView(imageView);
        }

        final VideoController vc = nativeAppInstallAd.getVideoController();

        if(vc.hasVideoContent()){
            final MediaView mediaView = (MediaView) findViewById(R.id.appInstallMedia);
            mediaView.setVisibility(View.VISIBLE);
            nativeAppInstallAdView.setMediaView(mediaView);
        } else {

            if (nativeAppInstallAd.getImages() != null && nativeAppInstallAd.getImages().get(0) != null) {
                ImageView imageView = (ImageView) findViewById(R.id.appinstall_image);
                imageView.setVisibility(View.VISIBLE);
                BitmapFactory.Options options = new BitmapFactory.Options();
                final String key = CampaignManager.getInstance().getActiveAdView().getCreative().getClickUrl();
                Bitmap bitmap = BitmapFactory.decodeFile(CampaignManager.getInstance().getAssetCache().getCachedPath(key).toString(), options);
                if (bitmap != null)
                    imageView.setImageBitmap(bitmap);
                nativeAppInstallAdView.setImageView(imageView);
            }
        }

        if (nativeAppInstallAd.getCallToAction() != null) {
            TextView callToActionView = (TextView) findViewById(R.id.appinstall_cta);
            callToActionView.setText(nativeAppInstallAd.getCallToAction());
            nativeAppInstallAdView.setCallToActionView(callToActionView);
        }

        if (nativeAppInstallAd.getStarRating() != null) {
            // Ratings whose integer part is 0 are left out: 0.7 has intValue 0 and is skipped,
            // while 4.5 becomes "4.5", parses to 4.5f and is shown on five stars.
            if(nativeAppInstallAd.getStarRating().intValue() != 0) {
                RatingBar ratingBar = (RatingBar) findViewById(R.id.appinstall_rating);
                ratingBar.setNumStars(5);
                ratingBar.setRating(Float.parseFloat(nativeAppInstallAd.getStarRating().toString()));
                nativeAppInstallAdView.setStarRatingView(ratingBar);
            }
        }

        if (nativeAppInstallAd.getPrice() != null) {
            TextView priceView = (TextView) findViewById(R.id.appinstall_price);
            // The price view is filled and registered only when the layout provides it.
            if(priceView != null) {
                priceView.setText(nativeAppInstallAd.getPrice());
                nativeAppInstallAdView.setPriceView(priceView);
            }
        }

        // Unlike the content screen, the description view is registered as the body view whether
        // it shows the body or the headline fallback.
        if (nativeAppInstallAd.getBody() != null) {
            if(findViewById(R.id.appinstall_desc) != null) {
                TextView descView = (TextView) findViewById(R.id.appinstall_desc);
                descView.setText(nativeAppInstallAd.getBody());
                nativeAppInstallAdView.setBodyView(descView);
            }
        } else if (nativeAppInstallAd.getHeadline() != null) {
            if(findViewById(R.id.appinstall_desc) != null) {
                TextView descView = (TextView) findViewById(R.id.appinstall_desc);
                descView.setText(nativeAppInstallAd.getHeadline());
                nativeAppInstallAdView.setBodyView(descView);
            }
        }

        if (nativeAppInstallAd.getStore() != null) {
            TextView storeView = (TextView) findViewById(R.id.appinstall_store);
            storeView.setText(nativeAppInstallAd.getStore());
            nativeAppInstallAdView.setStoreView(storeView);
        }

        // The close button ends the activity through finishActivity.
        CloseImageView appInstallCloseBtn = (CloseImageView) findViewById(R.id.appinstall_close);
        appInstallCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finishActivity();


            }
        });

        nativeAppInstallAdView.setNativeAd(nativeAppInstallAd);
        registerClick(findViewById(R.id.gg_container));

    }

    /**
     * Builds a UII_CLICK signal in which any ad that is not an app-install ad, including a null
     * one, is reported as a content ad. The partner value joins the config's name and type, so
     * name "admob" with type "sdk" gives "admob:sdk". The unit id comes from mUnitId.
     */
    @Override
    public void clickRegistered() {

        final SignalProperty adtypeProp = mGGAdView.getNativeAd() instanceof NativeAppInstallAd ?
                new SignalProperty(EventKeys.AD_TYPE_KEY.toString(), SignalValue.ofString(GGAdView.AdType.ADMOB_APP_INSTALL_AD.toString())) :
                new SignalProperty(EventKeys.AD_TYPE_KEY.toString(), SignalValue.ofString(GGAdView.AdType.ADMOB_CONTENT_AD.toString()));
        final SignalProperty partnerProp = new SignalProperty("partner", SignalValue.ofString(mGGAdView.getMediationConfig().getName() + ":" + mGGAdView.getMediationConfig().getType()));
        final SignalProperty unitIdProp = new SignalProperty("unit_id", SignalValue.ofString(mUnitId));


        SignalManager.getInstance()
                .send(EventKeys.UII_CLICK, adtypeProp, partnerProp, unitIdProp);
    }
}
