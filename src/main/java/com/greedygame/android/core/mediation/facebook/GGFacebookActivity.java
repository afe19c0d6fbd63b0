/*
 * Shows a loaded Facebook native ad in a full-window mediation activity. onCreate takes the active
 * ad view from the campaign manager before the base onCreate runs. renderLayout draws only when
 * that view wraps a Facebook NativeAd. It fills the title, cached icon, media, body and
 * call-to-action views, and registers the filled views with the SDK so they respond to clicks. A
 * close button finishes the activity, and clickRegistered sends a click signal carrying the
 * partner and unit id.
 */
package com.greedygame.android.core.mediation.facebook;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.formats.AdChoicesView;
import com.greedygame.android.R;
import com.greedygame.android.core.campaign.CampaignManager;
import com.greedygame.android.core.campaign.uii.CloseImageView;
import com.greedygame.android.core.mediation.GGMediationActivity;
import com.greedygame.android.core.reporting.signals.SignalProperty;
import com.greedygame.android.core.reporting.signals.SignalValue;
import com.greedygame.android.core.reporting.signals.SignalManager;
import com.greedygame.android.core.network.model.EventKeys;

import java.util.ArrayList;
import java.util.List;

public final class GGFacebookActivity extends GGMediationActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Without an active ad view, mGGAdView keeps its previous value, possibly null, which
        // makes renderLayout draw nothing.
        if (CampaignManager.getInstance().getActiveAdView() != null)
            mGGAdView = CampaignManager.getInstance().getActiveAdView();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void renderLayout() {
        // The instanceof test also fails for a null native ad, so in that case not even the
        // content view is set.
        if (mGGAdView != null && mGGAdView.getNativeAd() instanceof NativeAd) {
            renderLayout((NativeAd) mGGAdView.getNativeAd());

        }
    }

    /**
     * render layout according to the native ad acquired from the facebook.
     * @param ad - Native ad acquired
     */
    private void renderLayout(NativeAd ad) {
        // Register all the views in the facebook ad view for it to be clickable
        List<View> clickableViews = new ArrayList<>();

        // Set a new layout for the activity
        setContentView(R.layout.gg_facebook_ad);

        // Set layout parameters
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Find engagement frame
        RelativeLayout engagementFrame = (RelativeLayout) findViewById(R.id.gg_engagement_frame);

        if (ad.getAdTitle() != null) {
            // Add ad title to view
            TextView adTitle = (TextView) findViewById(R.id.native_ad_title);
            adTitle.setText(ad.getAdTitle());
            clickableViews.add(adTitle);
        }

        // The icon comes from the cached file of the creative's icon URL, not from the SDK image;
        // a failed decode leaves the view blank and out of the clickable list.
        if (ad.getAdIcon() != null) {
            // Add ad icon to view
            ImageView adIcon = (ImageView) findViewById(R.id.native_ad_icon);

            BitmapFactory.Options options = new BitmapFactory.Options();

            String iconUrl = CampaignManager.getInstance().getActiveAdView().getCreative().getIconUrl();

            Bitmap adIconBitmap = BitmapFactory.decodeFile(CampaignManager.getInstance().getAssetCache().getCachedPath(iconUrl).toString(), options);

            if (adIconBitmap != null){
                adIcon.setImageBitmap(adIconBitmap);
                clickableViews.add(adIcon);
            }
        }

        // The media view is only attached when the layout contains it, and the SDK fills it from
        // the ad.
        MediaView adMedia = (MediaView) findViewById(R.id.native_ad_media);
        if (adMedia != null) {
            adMedia.setNativeAd(ad);
            clickableViews.add(adMedia);
        }

        // When the ad has no body, the body view shows the title instead, and in both branches
        // only if the layout has that view.
        if (ad.getAdBody() != null) {
            if (findViewById(R.id.native_ad_body) != null) {
                TextView adBody = (TextView) findViewById(R.id.native_ad_body);
                adBody.setText(ad.getAdBody());
                clickableViews.add(adBody);
            }
        } else {
            if (findViewById(R.id.native_ad_body) != null) {
                TextView adBody = (TextView) findViewById(R.id.native_ad_body);
                adBody.setText(ad.getAdTitle());
                clickableViews.add(adBody);
            }
        }

        if (ad.getAdCallToAction() != null) {
            TextView cta = (TextView) findViewById(R.id.native_ad_call_to_action);
            cta.setText(ad.getAdCallToAction());
            clickableViews.add(cta);
        }

        // Only the views collected above become clickable for the SDK, so any view that was
        // skipped will not trigger an ad click.
        ad.registerViewForInteraction(engagementFrame, clickableViews);

        // Adding Advertising Disclosure Icon
        LinearLayout adChoiceContainer = (LinearLayout) findViewById(R.id.ad_choices_container);
        // The disclosure icon is the Google Mobile Ads AdChoicesView, added to the container as an
        // empty view with no ad attached.
        AdChoicesView adChoicesView = new AdChoicesView(this);
        adChoiceContainer.addView(adChoicesView);

        // Register close button event
        CloseImageView closeImageView = (CloseImageView) findViewById(R.id.content_closeBtn);
        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });

        // The base class's click handling is attached to the outer container, separately from the
        // SDK's own click registration.
        registerClick(findViewById(R.id.gg_container));

    }

    @Override
    public void clickRegistered() {
        // Partner is sent as "name:type", e.g. name "facebook" and type "sdk" give "facebook:sdk".
        SignalProperty partner = new SignalProperty("partner", SignalValue.ofString(mGGAdView.getMediationConfig().getName() + ":" + mGGAdView.getMediationConfig().getType()));
        // mUnitId is inherited from GGMediationActivity.
        SignalProperty unitId = new SignalProperty("unit_id", SignalValue.ofString(mUnitId));
        SignalManager.getInstance().send(EventKeys.UII_CLICK, partner, unitId);
    }


}
