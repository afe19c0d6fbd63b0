/*
 * Holds the display data of one ad creative (title, description, image, icon and click urls, CTA
 * text and a tag) plus its mediation tracking. It is a plain mutable object with setters for every
 * field except the mediation one.
 */
package com.greedygame.android.core.campaign.creative;

import com.greedygame.android.core.mediation.MediationTracking;

public class Creative {

    private String title;
    private String description;
    private String clickUrl;
    private String imageUrl;
    private String iconUrl;
    private String ctaText;
    private MediationTracking mediation = new MediationTracking();

    /**
     * If mediation is null, just allocated a blank model of Mediation
     */
    public Creative(String title, String description,
                    String imageUrl,
                    String clickUrl, String ctaText, String iconUrl,
                    MediationTracking mediationTracking) {
        // Note the parameter order: imageUrl comes before clickUrl, unlike the field order.
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.clickUrl = clickUrl;
        this.ctaText = ctaText;
        this.iconUrl = iconUrl;

        // The field starts as a new MediationTracking and is replaced only by a non-null argument,
        // so getMediation() never returns null.
        if (mediationTracking != null) {
            //mediation could be null
            mediation = mediationTracking;
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCtaText(String ctaText) {
        this.ctaText = ctaText;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setIconUrl(String url) {
        this.iconUrl = url;
    }

    public MediationTracking getMediation() {
        return mediation;
    }


    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCtaText() {
        return ctaText;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Not set by the constructor, so getTag() returns null until setTag() is called.
     */
    private String tag;

}
