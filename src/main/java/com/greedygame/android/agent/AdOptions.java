package com.greedygame.android.agent;

/**
 * Ad options the game gives to SdkAgent.init.
 */
public class AdOptions {

    /** Ads are asked for as child-directed (COPPA). */
    public boolean isCoppaEnabled;
}
