/*
 * Base image view for float unit content. The constructor makes the background transparent, stores
 * the unit id and at once asks the subclass to load the file through loadContent. Only a
 * successful load attaches the touch and click listeners, so a tap scales the view down and back
 * up and then opens the engagement window for this unit id. Callers check isLoaded before using
 * the view.
 */
package com.greedygame.android.core.campaign.floatunit;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.greedygame.android.R;
import com.greedygame.android.commons.utilities.Logger;
import com.greedygame.android.core.campaign.uii.EngagementWindow;

/**
 * This class represents the content view of the Float layout. This will be added
 * in the Float layout once the data is ready. This is created with corresponding file
 * path and the unit id
 */
public abstract class FloatContentView extends ImageView {

    /**
     * Set once, from loadContent's result during construction; nothing in this class resets it.
     */
    private boolean                         loaded = false;
    private String                          unitId;

    /**
     * True while the scale-down is in effect, so repeated ACTION_DOWN events do not restart it and
     * ACTION_UP or ACTION_CANCEL scale up only after a press.
     */
    private boolean                         pressed;

    public FloatContentView(Context context, String path, String unitId) {
        super(context, null);
        this.setBackgroundColor(Color.TRANSPARENT);
        this.unitId = unitId;
        // loadContent runs from this super constructor, before any subclass field initializers, so
        // an implementation can rely only on state it sets up itself.
        load(path);
    }

    public final boolean isLoaded() {
        return loaded;
    }

    private OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            Logger.d("GGImgV", "FloatUnit " + unitId + " is trying to open engagement window");
            EngagementWindow.getInstance().open(unitId);
        }
    };

    /**
     * Touch listener for the float unit
     */
    private final OnTouchListener touchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (!pressed) {
                        Animation scaleDown
                                = AnimationUtils.loadAnimation(getContext(), R.anim.gg_scale_down);
                        // Fill-after holds the view at its scaled-down size until the scale-up
                        // animation replaces it.
                        scaleDown.setFillAfter(true);
                        startAnimation(scaleDown);
                        pressed = true;
                    }
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (pressed) {
                        clearAnimation();
                        Animation scaleUp
                                = AnimationUtils.loadAnimation(getContext(), R.anim.gg_scale_up);
                        scaleUp.setFillAfter(true);
                        startAnimation(scaleUp);
                        pressed = false;
                    }
                    break;
                default:
                    break;
            }
            // Returning false leaves the event unconsumed, so the view's own click handling still
            // fires clickListener after the press.
            return false;
        }
    };

    private void load(String path) {
        loaded = loadContent(path);
        if (loaded) {
            // Listeners are attached only on success, so a view that failed to load never reacts
            // to taps.
            setOnClickListener(clickListener);
            setOnTouchListener(touchListener);
        }
    }

    abstract void release();

    abstract boolean loadContent(String path);
}
