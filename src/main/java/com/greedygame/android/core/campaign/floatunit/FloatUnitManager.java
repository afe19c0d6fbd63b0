/*
 * Keeps float units on screen for the campaign. showUnit wraps each unit's FloatUnitLayout in a
 * FrameLayout container added over an activity's content, and records both in maps keyed by unit
 * id. A container's size and position come from createLayoutParams, which turns the unit's dp size
 * into pixels and its left and top percentages into margins. Each campaign timer tick schedules a
 * debounced refreshLayoutParams on the main looper to reapply them. A change in campaign
 * availability hides every layout and detaches every container. removeUnit and removeAllUnits do
 * the same per unit and must run on the main thread. Each successful display sends an impression
 * signal.
 */
package com.greedygame.android.core.campaign.floatunit;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;

import com.greedygame.android.commons.DisplayHelper;
import com.greedygame.android.commons.ViewHelper;
import com.greedygame.android.commons.utilities.Logger;
import com.greedygame.android.core.campaign.CampaignManager;
import com.greedygame.android.core.campaign.CampaignStateListener;
import com.greedygame.android.core.campaign.CampaignTimer;
import com.greedygame.android.core.campaign.CampaignUnitAsset;
import com.greedygame.android.core.campaign.unit.Unit;
import com.greedygame.android.core.network.model.EventKeys;
import com.greedygame.android.core.reporting.signals.SignalManager;
import com.greedygame.android.core.reporting.signals.SignalProperty;
import com.greedygame.android.core.reporting.signals.SignalValue;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Manager class for all float units in the Greedygame SDK
 */

public class FloatUnitManager implements CampaignStateListener,
                                                CampaignTimer.TimerListener,
                                                FloatUnitLayout.DisplayListener {

    private CampaignManager                           campaignManager;

    /**
     * Bound to the main looper, so refreshTask and the view changes it makes run on the UI thread
     * whatever thread delivers the timer tick.
     */
    private Handler                                   handler;

    /**
     * Unit id to its layout; an entry stays after the activity goes away, and showUnit reuses it.
     */
    private ConcurrentHashMap<String, FloatUnitLayout>      layouts = new ConcurrentHashMap<>();
    private ConcurrentHashMap<String, FloatUnitLayout>      pendingLayouts = new ConcurrentHashMap<>();
    /**
     * Unit id to the FrameLayout that holds the layout inside the activity; refreshLayoutParams
     * repositions these.
     */
    private ConcurrentHashMap<String, FrameLayout>          containers = new ConcurrentHashMap<>();

    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            refreshLayoutParams();
        }
    };

    public FloatUnitManager(CampaignManager campaignManager, CampaignTimer timer) {
        this.campaignManager = campaignManager;
        this.campaignManager.addStateListener(this);
        timer.addTimerListener(this);
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Handle onUnavailable in the campaign to hide and clear all the float layouts
     */
    @Override
    public void onUnavailable() {
        // The values are copied first, so the loop works on a fixed set while the map is cleared
        // just after.
        for (FloatUnitLayout layout : new ArrayList<>(layouts.values())) {
            layout.hide();
        }
        // Layouts are forgotten and their containers leave the activity.
        layouts.clear();
        for (FrameLayout container : containers.values()) {
            ViewHelper.removeFromParent(container);
        }
        containers.clear();
    }

    /**
     * Handle onAvailable in the campaign to hide and clear all the float layouts
     */
    @Override
    public void onAvailable(String conf) {
        // A newly available campaign gets the same teardown as an unavailable one, so showUnit
        // builds fresh layouts for the new configuration.
        for (FloatUnitLayout layout : new ArrayList<>(layouts.values())) {
            layout.hide();
        }
        layouts.clear();
        for (FrameLayout container : containers.values()) {
            ViewHelper.removeFromParent(container);
        }
        containers.clear();
    }

    @Override
    public void onError(String error) {
        // Ignore this callback
    }

    /**
     * onTick update the layout params for the float layouts and update
     * their positions according to the new position of the layouts in the app
     */
    public void refreshLayoutParams() {
        // A layout whose unit id has no container is skipped, and a null result from
        // createLayoutParams (missing asset) leaves the container where it is.
        for (Map.Entry<String,FloatUnitLayout> layoutEntry : layouts.entrySet()) {

            FloatUnitLayout unitLayout = layoutEntry.getValue();
            String unitId = unitLayout.getUnitId();

            FrameLayout container = containers.get(unitId);

            if (container == null) {
                continue;
            }

            Logger.d("FltUMgr", "UnitId: " + unitId +
                    " is managed by us");
            LayoutParams params = createLayoutParams(container.getContext(),
                    campaignManager.getUnitAsset(unitId));

            if (params != null) {
                container.setLayoutParams(params);
            }
        }
    }

    /**
     * Method to remove all the units which are currently being displayed.
     */
    public void removeAllUnits() {

        // Removing views touches the view hierarchy, so calls from other threads are ignored.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Logger.d("FltUMgr", "[ERROR] Cannot remove floats unit in Background thread");
            return;
        }

        for (Map.Entry<String, FloatUnitLayout> entry : layouts.entrySet()) {

            // removeUnit deletes from layouts during this loop; ConcurrentHashMap's weakly
            // consistent iterator does not throw on that.
            removeUnit(entry.getKey());
        }
    }

    /**
     * Method to show the float unit.
     * @param activity The activity in which the unit is to be displayed
     * @param unitId The unit id of the float unit.
     */
    public void showUnit(Activity activity, String unitId) {

        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            Logger.e("FltUMgr",
                    "FloatUnitLayout cannot be initialized in an unsupported SDK version");
            return;
        }

        if (activity == null || TextUtils.isEmpty(unitId)) {
            Logger.e("FltUMgr",
                    "Float unit create called with null Activity or invalid unitId");
            return;
        }

        // Views are created and attached below, so only the main thread may proceed.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Logger.d("FltUMgr", "[ERROR] Cannot show float unit in Background thread");
            return;
        }

        // Runs before createLayoutParams, which reads DisplayHelper's screenWidth and
        // screenHeight.
        DisplayHelper.saveMetrics(activity);

        // A unit shown before is moved rather than rebuilt: its layout keeps the content it
        // already loaded and is not shown again.
        if (layouts.containsKey(unitId)) {
            FloatUnitLayout unitLayout = layouts.get(unitId);
            FrameLayout container;
            ViewParent parent = unitLayout.getParent();
            // The existing container is detached from its old parent so it can be added to this
            // activity.
            if (parent != null && parent instanceof FrameLayout) {
                container = (FrameLayout) unitLayout.getParent();
                ViewHelper.removeFromParent(container);
            } else {
                container = new FrameLayout(activity);
            }
            ViewGroup.LayoutParams containerParams = createLayoutParams(activity.getApplicationContext(), campaignManager.getUnitAsset(unitId));
            // With no asset for the unit, the container falls back to covering the whole content
            // area.
            containerParams = containerParams != null ? containerParams :
                    new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            activity.addContentView(container, containerParams);
            containers.put(unitId, container);
            layouts.put(unitId, unitLayout);
        } else {
            FrameLayout container = new FrameLayout(activity);
            FrameLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            FloatUnitLayout unitLayout = new FloatUnitLayout(activity, unitId);
            // Registering this manager routes a successful display to onDisplayed, which sends the
            // impression.
            unitLayout.setDisplayListener(this);
            unitLayout.setPath(campaignManager.getUnitPath(unitId));
            // Content is loaded before the container is attached; with an empty path or a failed
            // load the layout stays empty but is still added.
            unitLayout.show();
            ViewHelper.generateViewId(unitLayout);
            container.addView(unitLayout, params);
            ViewGroup.LayoutParams containerParams = createLayoutParams(activity.getApplicationContext(), campaignManager.getUnitAsset(unitId));
            containerParams = containerParams != null ? containerParams :
                    new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            activity.addContentView(container, containerParams);
            containers.put(unitId, container);
            layouts.put(unitId, unitLayout);
        }
    }

    /**
     * Method to remove a specific float unit that is being displayed.
     * @param unitId The unit id of the float unit
     */
    public void removeUnit(String unitId) {

        if (TextUtils.isEmpty(unitId)) return;

        if (Looper.myLooper() != Looper.getMainLooper()) {
            Logger.d("FltUMgr", "[ERROR] Cannot remove float unit in Background thread");
            return;
        } else if (!layouts.containsKey(unitId)) {
            return;
        }

        FloatUnitLayout unitLayout = layouts.get(unitId);
        // The parent is the unit's container; detaching it takes the unit off the activity.
        ViewParent parent = unitLayout.getParent();
        if (parent != null) {
            ViewHelper.removeFromParent((View) parent);
        }
        unitLayout.hide();
        // The layout is also taken out of its container, so both objects are free of any parent
        // once the maps forget them.
        ViewHelper.removeFromParent(unitLayout);
        layouts.remove(unitId);
        containers.remove(unitId);
    }

    /**
     * Method to get layout params for this float unit
     * @return LayoutParams to display the float unit
     */
    private LayoutParams createLayoutParams(Context context, CampaignUnitAsset asset) {
        // Returns null when context or asset is null; showUnit then falls back to full-size params
        // and refreshLayoutParams leaves the container unchanged.
        LayoutParams params = null;

        if (context != null && asset != null) {
            params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);

            Unit unit = asset.getUnit();
            params.width = Math.round(DisplayHelper.dpToPx(context, unit.getWidth()));
            params.height = Math.round(DisplayHelper.dpToPx(context, unit.getHeight()));

            int unitWidth = params.width;
            int unitHeight = params.height;
            // Left and top are percentages of the screen size, as the 0.01 factor below shows.
            int unitXPosition = unit.getLeft();
            int unitYPosition = unit.getTop();

            Logger.d("FltUMgr",
                    "Float params received from the server " +
                            " height: " + unitHeight + " | width: " + unitWidth +
                            " | x: " + unitXPosition + " | y: " + unitYPosition);

            /* Find left and top margin, clamped so the unit's center stays on screen */
            int leftMargin = (int) (unitXPosition * DisplayHelper.screenWidth * 0.01);
            int topMargin = (int) (unitYPosition * DisplayHelper.screenHeight * 0.01);

            // Worked example: screen width 1080 px, unit width 200 px. left 50 gives 540, within
            // 100..980, and ends as 440, which centers the unit. left 100 gives 1080, clamps to
            // 980 and ends as 880, so the right edge sits at 1080. left 0 clamps to 100 and ends
            // as 0.
            leftMargin = leftMargin <= DisplayHelper.screenWidth - (unitWidth / 2) ?
                    leftMargin : DisplayHelper.screenWidth - (unitWidth / 2);
            leftMargin = leftMargin >= unitWidth / 2 ? leftMargin : unitWidth / 2;

            topMargin = topMargin <= DisplayHelper.screenHeight - (unitHeight / 2) ?
                    topMargin : DisplayHelper.screenHeight - (unitHeight / 2);
            topMargin = topMargin >= unitHeight / 2 ? topMargin : unitHeight / 2;

            /* Subtract half of the unit's size so that the computed position
             becomes the center of the unit. */
            leftMargin = leftMargin - (unitWidth / 2);
            topMargin = topMargin - (unitHeight / 2);

            Logger.d("FltUMgr",
                    "Float content mUnitX: " + leftMargin +
                            ", mUnitY: " + topMargin);

            // START and TOP gravity make the margins measure from the container's top-left corner.
            params.gravity = Gravity.START | Gravity.TOP;
            params.leftMargin = leftMargin;
            params.topMargin = topMargin;

            Logger.d("FltUMgr", "Float Params rendered for unitId: "
                    + asset.getUnit().getId() + " with Height: " + params.height + " | Width: " +
                    params.width + " | LeftMargin: " + params.leftMargin + " | TopMargin: " +
                    params.topMargin);
        } else {
            Logger.d("FltUMgr", "[ERROR] Get float params called with null asset or null context");
        }
        return params;
    }

    @Override
    public void onDisplayed(String unitId) {
        SignalManager.getInstance().send(EventKeys.GG_UNIT_IMPRESSION,
                new SignalProperty("unit_id", SignalValue.ofString(unitId)));
    }

    @Override
    public void onFinish() {
        // Ignore this callback
    }


    @Override
    public void onStart() {
        // Ignore this callback
    }

    @Override
    public void onStop() {
        // Ignore this callback
    }

    @Override
    public void onTick() {
        // Removing the pending task first collapses ticks that arrive within 500 ms into one
        // refresh, run 500 ms after the last of them.
        handler.removeCallbacks(refreshTask);
        handler.postDelayed(refreshTask, 500);
    }

    @Override
    public void onPause() {
        // Ignore this callback
    }

    @Override
    public void onResume() {
        // Ignore this callback
    }
}
