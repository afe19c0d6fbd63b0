/*
 * Stand-in for Google Mobile Ads (an ad service, not rebuilt): only the members the SDK calls. An
 * AdLoader serves the ad given to AdLoader.setAdToServe beforehand, and reports no fill otherwise.
 */
package com.google.ads.mediation.admob;

/**
 * Names the network whose extras an AdRequest carries.
 */
public final class AdMobAdapter {
}
