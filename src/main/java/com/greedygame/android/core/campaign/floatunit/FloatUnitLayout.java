/*
 * Holds one float unit's content view. setPath stores the creative file path, and show builds the
 * content through ContentFactory, replacing any existing child, then tells the DisplayListener
 * once the content has loaded. hide removes the content view and calls its release. Both are
 * synchronized on the layout.
 */
package com.greedygame.android.core.campaign.floatunit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.greedygame.android.commons.utilities.Logger;

/**
 * This class is the container of the content view. This will be added as a view
 * in the given Activity
 */
@SuppressLint("ViewConstructor")
public class FloatUnitLayout extends FrameLayout {

    private FloatContentView contentView;
    private String           unitId;
    private String           path;

    private DisplayListener  displayListener;

    FloatUnitLayout(Context context, String unitId) {
        super(context);
        this.unitId = unitId;
    }

    void setPath(String path) {
        // An empty path is only logged here; show later treats it as a missing creative and clears
        // the layout.
        if (TextUtils.isEmpty(path)) {
            Logger.d("FltLayt",
                    "FloatUnit configure with null path");
        }
        this.path = path;
    }

    public String getUnitId() {
        return unitId;
    }

    void setDisplayListener(DisplayListener listener) {
        this.displayListener = listener;
    }

    /**
     * Show the float unit in the view
     */
    public synchronized void show() {

        if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(unitId)) {

            Logger.d("FltLayt",
                    "Float Ad has new a unitId: " + unitId);

            // Only one child is kept, so the previous content is dropped before a new one is
            // built.
            if (getChildCount() > 0) {
                removeViewAt(0);
            }

            contentView = new ContentFactory().create(getContext(), path, unitId);

            // ContentFactory returns null when the file could not be loaded; the layout then stays
            // empty and no display callback is made.
            if (contentView == null) {
                return;
            }

            addView(contentView,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));

            // Make callback for displayed
            if (displayListener != null && contentView.isLoaded()) {
                displayListener.onDisplayed(unitId);
            }

        } else {

            if (getChildCount() > 0) {
                removeViewAt(0);
            }

            Logger.d("FltLayt",
                    "[ERROR] Creative for FloatUnit " + unitId + " not found");
        }
    }

    /**
     * Method to release the content view resources
     */
    public synchronized void hide() {
        if (contentView != null) {
            removeView(contentView);
            // release runs after the view is detached, letting subclasses such as the GIF view
            // stop their frame thread.
            contentView.release();
            contentView = null;
        }
    }

    /**
     * Listener interface for callback when it is displayed
     */
    public interface DisplayListener {
        void onDisplayed(String unitId);
    }

}
