/*
 * Stand-in for Facebook Audience Network (an ad service, not rebuilt): only the members the SDK
 * calls. A NativeAd loads the ad given to NativeAd.setAdToServe beforehand, and reports no fill
 * otherwise.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Where the ad's cover or video plays; empty here.
 */
public class MediaView extends FrameLayout {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd ad) {
    }
}
