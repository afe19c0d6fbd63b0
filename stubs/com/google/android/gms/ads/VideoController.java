/*
 * Stand-in for Google Mobile Ads (an ad service, not rebuilt): only the members the SDK calls. An
 * AdLoader serves the ad given to AdLoader.setAdToServe beforehand, and reports no fill otherwise.
 */
package com.google.android.gms.ads;

/**
 * The served ads have no video.
 */
public final class VideoController {

    public boolean hasVideoContent() {
        return false;
    }
}
