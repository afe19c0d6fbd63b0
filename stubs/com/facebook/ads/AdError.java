/*
 * Stand-in for Facebook Audience Network (an ad service, not rebuilt): only the members the SDK
 * calls. A NativeAd loads the ad given to NativeAd.setAdToServe beforehand, and reports no fill
 * otherwise.
 */
package com.facebook.ads;

public class AdError {

    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
