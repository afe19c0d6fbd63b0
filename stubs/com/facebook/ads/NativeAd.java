/*
 * Stand-in for Facebook Audience Network (an ad service, not rebuilt): only the members the SDK
 * calls. A NativeAd loads the ad given to NativeAd.setAdToServe beforehand, and reports no fill
 * otherwise.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.EnumSet;
import java.util.List;

/**
 * Loads the ad set with setAdToServe on the main looper, or reports no fill (error 1001). Once
 * registered with its views it logs its impression, and a click on a registered view is a click.
 */
public class NativeAd implements Ad {

    public enum MediaCacheFlag {
        VIDEO
    }

    /** An image asset of the ad. */
    public static class Image {

        private final String url;

        Image(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    /** The ad served to every later loadAd: title, body, call to action, cover and icon URLs. */
    private static String[] adToServe;

    private AdListener adListener;
    private String[] fields;

    public NativeAd(Context context, String placementId) {
    }

    /** Sets the ad every later loadAd serves; a null title means no fill. */
    public static void setAdToServe(String title, String body, String callToAction, String coverUrl,
                                    String iconUrl) {
        adToServe = title == null ? null : new String[]{title, body, callToAction, coverUrl, iconUrl};
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(EnumSet<MediaCacheFlag> mediaCacheFlags) {
        final String[] served = adToServe;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (served == null) {
                    adListener.onError(NativeAd.this, new AdError(1001, "No fill"));
                } else {
                    fields = served;
                    adListener.onAdLoaded(NativeAd.this);
                }
            }
        });
    }

    public String getAdTitle() {
        return fields[0];
    }

    public String getAdBody() {
        return fields[1];
    }

    public String getAdCallToAction() {
        return fields[2];
    }

    public Image getAdCoverImage() {
        return fields[3] == null ? null : new Image(fields[3]);
    }

    public Image getAdIcon() {
        return fields[4] == null ? null : new Image(fields[4]);
    }

    /** The served ads have no social context. */
    public String getAdSocialContext() {
        return null;
    }

    /** The served ads name no network. */
    public String getAdNetwork() {
        return null;
    }

    public void registerViewForInteraction(View view, List<View> clickableViews) {
        for (View clickable : clickableViews) {
            clickable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adListener.onAdClicked(NativeAd.this);
                }
            });
        }
        adListener.onLoggingImpression(this);
    }

    public void destroy() {
        // Nothing is held outside this object.
    }
}
