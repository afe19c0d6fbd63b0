/*
 * Stand-in for Google Mobile Ads (an ad service, not rebuilt): only the members the SDK calls. An
 * AdLoader serves the ad given to AdLoader.setAdToServe beforehand, and reports no fill otherwise.
 */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a native ad's asset views: given its ad, it reports the impression, and a click on any
 * asset view reports a click.
 */
public abstract class NativeAdView extends FrameLayout {

    private final List<View> assetViews = new ArrayList<>();

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void addAssetView(View view) {
        assetViews.add(view);
    }

    public void setHeadlineView(View view) {
        addAssetView(view);
    }

    public void setCallToActionView(View view) {
        addAssetView(view);
    }

    public void setImageView(View view) {
        addAssetView(view);
    }

    public void setMediaView(MediaView view) {
        addAssetView(view);
    }

    void showAd(final NativeAd ad) {
        for (View view : assetViews) {
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ad.recordClick();
                }
            });
        }
        ad.recordImpression();
    }
}
