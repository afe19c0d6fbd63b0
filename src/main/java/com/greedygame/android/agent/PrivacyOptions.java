package com.greedygame.android.agent;

/**
 * Privacy options the game gives to SdkAgent.init.
 */
public class PrivacyOptions {

    private final boolean ggNpa;

    /**
     * @param ggNpa only non-personalised ads are asked for
     */
    public PrivacyOptions(boolean ggNpa) {
        this.ggNpa = ggNpa;
    }

    public boolean isGgNpa() {
        return ggNpa;
    }
}
