/*
 * Each constant carries the lowercase text sent as a signal's subject. toString returns that text,
 * so concatenation and any string comparison see "gg_click", not "GG_CLICK".
 */
package com.greedygame.android.core.network.model;

/**
 * Subjects of the signals, sent as their status; AD_TYPE_KEY names the ad type property.
 */
public enum EventKeys {
    CAMPAIGN_AVAILABLE("campaign_available"),
    CAMPAIGN_UNAVAILABLE("campaign_unavailable"),
    CAMPAIGN_ERROR("campaign_error"),
    UNIT_DOWNLOAD_FAILED("unit_download_failed"),
    UNIT_CLICK("unit_click"),
    UII_INIT("uii_init"),
    UII_LOADED("uii_loaded"),
    UII_OPEN("uii_open"),
    UII_CLICK("uii_click"),
    UII_CLOSE("uii_close"),
    GG_UNIT_IMPRESSION("gg_unit_impression"),
    GG_LOADED("gg_loaded"),
    GG_PREPARED("gg_prepared"),
    GG_FAILED("gg_failed"),
    GG_IMPRESSION("gg_impression"),
    GG_CLICK("gg_click"),
    GG_OPENED("gg_opened"),
    GG_CLOSED("gg_closed"),
    GG_LEFTAPP("gg_leftapp"),
    /**
     * A property name rather than a subject, though it shares the enum.
     */
    AD_TYPE_KEY("ad_type");

    private final String value;

    EventKeys(String value) {
        this.value = value;
    }

    /**
     * name() still returns the constant's upper-case name; only toString gives the wire text, e.g.
     * GG_LEFTAPP gives "gg_leftapp".
     */
    @Override
    public String toString() {
        return value;
    }
}
