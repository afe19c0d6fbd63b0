/*
 * The ad view comes from CampaignManager in onCreate, and each impression pixel fires once every
 * time onCreate runs. renderLayout fills a logo, a main image and text views from the creative.
 * Both images are decoded from the asset-cache files for the icon and click URLs, which S2SAdapter
 * cached earlier. registerClick is overridden to react on the press. It fires the click pixels and
 * opens the creative's tag as a URL, and the inherited isAlreadyClicked flag limits the click
 * signal to the first tap.
 */
package com.greedygame.android.core.mediation.greedygame;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.greedygame.android.R;
import com.greedygame.android.commons.utilities.Logger;
import com.greedygame.android.core.utils.UrlOpener;
import com.greedygame.android.core.network.requests.PixelRequest;
import com.greedygame.android.core.campaign.CampaignManager;
import com.greedygame.android.core.campaign.creative.Creative;
import com.greedygame.android.core.campaign.uii.CloseImageView;
import com.greedygame.android.core.mediation.GGMediationActivity;
import com.greedygame.android.core.reporting.signals.SignalProperty;
import com.greedygame.android.core.reporting.signals.SignalValue;
import com.greedygame.android.core.reporting.signals.SignalManager;
import com.greedygame.android.core.network.model.EventKeys;

/**
 * Renders a server-to-server creative from cached assets. It fires the creative's impression
 * pixels on creation, its click pixels on touch and its close pixels on destruction.
 */
public class GGS2SActivity extends GGMediationActivity {
    /**
     * Log tag for this activity's debug messages.
     */
    private static final String TAG = "S2SActv";


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        //Getting the GG ad view object from CampaignManager
        if (CampaignManager.getInstance().getActiveAdView() != null) {
            mGGAdView = CampaignManager.getInstance().getActiveAdView();
        }

        // mGGAdView is assigned before super.onCreate so the base activity already has the ad view
        // during its own creation.
        super.onCreate(savedInstanceState);


        /**
         * Photo Impressions
         */
        if (CampaignManager.getInstance().getActiveAdView() != null) {
            // The loop needs a non-null mGGAdView; it is guarded by the same manager check that
            // set mGGAdView above.
            for (String imgUrl : mGGAdView.getCreative().getMediation().getImpressions()) {
                (new PixelRequest(imgUrl, false)).fire();
            }
        }


    }

    @Override
    public void renderLayout() {

        setContentView(R.layout.gg_uii_stos);

        Creative creative = mGGAdView.getCreative();

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Even an empty click listener makes this view clickable, so touches inside it are
        // consumed there rather than passed up to parent views.
        findViewById(R.id.click_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        //Populate the views with relative assets

        // set GGStoS Logo
        if (creative.getIconUrl() != null) {
            // The logo is read from the cached file for the icon URL; a failed decode leaves the
            // view unchanged.
            ImageView ggLogo = (ImageView) findViewById(R.id.ggstos_logo);
            BitmapFactory.Options options = new BitmapFactory.Options();
            String iconUrl = CampaignManager.getInstance().getActiveAdView().getCreative().getIconUrl();
            Bitmap ggLogoBitmap = BitmapFactory.decodeFile(CampaignManager.getInstance().getAssetCache().getCachedPath(iconUrl).toString(), options);
            if (ggLogoBitmap != null) {
                ggLogo.setImageBitmap(ggLogoBitmap);
            }
        }

        // set GGStoS Image
        if (creative.getClickUrl() != null) {
            // The main image is read from the cached file for the click URL, one of the two URLs
            // S2SAdapter caches.
            ImageView ggStoSImg = (ImageView) findViewById(R.id.ggstos_image);
            BitmapFactory.Options options = new BitmapFactory.Options();
            String imageUrl = CampaignManager.getInstance().getActiveAdView().getCreative().getClickUrl();
            Bitmap ggStoSBitmap = BitmapFactory.decodeFile(CampaignManager.getInstance().getAssetCache().getCachedPath(imageUrl).toString(), options);
            if (ggStoSBitmap != null) {
                ggStoSImg.setImageBitmap(ggStoSBitmap);
            }
        }

        //set GGStoS CTA
        if (creative.getTitle() != null) {
            // Unlike the views below, this one is used without a null check, so the layout must
            // contain it; it shows the creative's title.
            TextView ggstosCTA = (TextView) findViewById(R.id.ggstos_cta);
            ggstosCTA.setText(creative.getTitle());
        }

        // set Ad description
        if (creative.getCtaText() != null) {
            // The creative's CTA text goes to the description view, and further down the
            // description goes to the headline view and the title to the advertiser view.
            TextView adDesc = (TextView) findViewById(R.id.ggstos_desc);
            if (adDesc != null) {
                adDesc.setText(creative.getCtaText());
            }
        }

        // set Ad headline
        if (creative.getDescription() != null) {
            TextView adHeadline = (TextView) findViewById(R.id.ggstos_headline);
            if (adHeadline != null) {
                adHeadline.setText(creative.getDescription());
            }
        }

        //set advertiser
        if (creative.getTitle() != null) {
            TextView advertiser = (TextView) findViewById(R.id.ggstos_advertiser);
            if (advertiser != null) {
                advertiser.setText(creative.getTitle());
            }
        }


        // Register close button event
        CloseImageView closeImageView = (CloseImageView) findViewById(R.id.ggstos_closeBtn);
        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });

        registerClick(findViewById(R.id.gg_container));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Runs on every destruction, including configuration-change recreation, so close pixels
        // can fire more than once per ad.
        if (mGGAdView != null) {
            for (String url : mGGAdView.getCreative().getMediation().getCloses()) {
                new PixelRequest(url, false).fire();
            }
        }

    }

    @Override
    public void registerClick(View container) {
        // Acts once per tap, on its press: the click signal is sent only on the first tap, while the
        // click pixels and the URL opening repeat for each tap.
        container.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Logger.d(TAG, "Received Touch");

                // Move, up and cancel events are ignored, so one tap triggers the work below once.
                if (event.getAction() != MotionEvent.ACTION_DOWN) {
                    return false;
                }

                // getAndSet swaps the flag atomically, so only the first tap that finds it false
                // sends the click signal.
                if (!isAlreadyClicked.getAndSet(true)) {
                    clickRegistered();
                }
                Logger.d(TAG, "Float Ad GGAdClick external redirect.");

                /**
                 * MediationLevel S2S clicks
                 */

                for (String url : mGGAdView.getCreative().getMediation().getClicks()) {
                    (new PixelRequest(url, false)).fire();
                }
                // The creative's tag is used as the URL to open.
                UrlOpener.open(getApplicationContext(), mGGAdView.getCreative().getTag());

                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs.
                return false;
            }
        });
    }

    @Override
    public void clickRegistered() {
        // Partner is built as name:type from the mediation config, as in the Facebook activity.
        SignalProperty partner = new SignalProperty("partner", SignalValue.ofString(mGGAdView.getMediationConfig().getName() + ":" + mGGAdView.getMediationConfig().getType()));
        SignalProperty unitId = new SignalProperty("unit_id", SignalValue.ofString(mUnitId));
        SignalManager.getInstance().send(EventKeys.UII_CLICK, partner, unitId);
    }


}
