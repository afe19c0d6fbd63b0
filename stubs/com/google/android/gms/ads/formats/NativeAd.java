/*
 * Stand-in for Google Mobile Ads (an ad service, not rebuilt): only the members the SDK calls. An
 * AdLoader serves the ad given to AdLoader.setAdToServe beforehand, and reports no fill otherwise.
 */
package com.google.android.gms.ads.formats;

import android.net.Uri;

import java.util.List;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.VideoController;

/**
 * A served native ad: it reports its impression and clicks to the listener of the loader that
 * served it.
 */
public abstract class NativeAd {

    /** An image asset of the ad. */
    public static class Image {

        private final Uri uri;

        public Image(Uri uri) {
            this.uri = uri;
        }

        public Uri getUri() {
            return uri;
        }
    }

    private final CharSequence headline;
    private final CharSequence body;
    private final CharSequence callToAction;
    private final List<Image> images;
    private final VideoController videoController = new VideoController();
    private AdListener adListener;

    NativeAd(CharSequence headline, CharSequence body, CharSequence callToAction, List<Image> images) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.images = images;
    }

    public CharSequence getHeadline() {
        return headline;
    }

    public CharSequence getBody() {
        return body;
    }

    public CharSequence getCallToAction() {
        return callToAction;
    }

    public List<Image> getImages() {
        return images;
    }

    /** Set by the loader that serves this ad. */
    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public VideoController getVideoController() {
        return videoController;
    }

    public void destroy() {
        adListener = null;
    }

    void recordImpression() {
        if (adListener != null) {
            adListener.onAdImpression();
        }
    }

    void recordClick() {
        if (adListener != null) {
            adListener.onAdClicked();
        }
    }
}
