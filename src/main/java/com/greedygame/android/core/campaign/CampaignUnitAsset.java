package com.greedygame.android.core.campaign;

import com.greedygame.android.core.campaign.unit.Unit;

/**
 * A unit of the available campaign; its creative is in the asset cache.
 */
public class CampaignUnitAsset {

    private final Unit unit;

    CampaignUnitAsset(Unit unit) {
        this.unit = unit;
    }

    public Unit getUnit() {
        return unit;
    }
}
