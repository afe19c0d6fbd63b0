/*
 * Stand-in for Google Mobile Ads (an ad service, not rebuilt): only the members the SDK calls. An
 * AdLoader serves the ad given to AdLoader.setAdToServe beforehand, and reports no fill otherwise.
 */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Where a video ad plays; the served ads have none.
 */
public final class MediaView extends FrameLayout {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
