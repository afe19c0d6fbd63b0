package com.greedygame.android.core.campaign.uii;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The close control of the ad screens.
 */
public class CloseImageView extends ImageView {

    public CloseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
