/*
 * Base of the ad screens. onCreate reads the unit id from the intent, lets the subclass render,
 * then sends UII_OPEN with the properties gathered by populateOpenSignalData. Subclasses wire
 * views through registerClick, so only the first click reaches clickRegistered. They close through
 * finishActivity, which sends UII_CLOSE before finishing. The two populate methods are hooks, and
 * an override that skips super loses the unit_id property.
 */
package com.greedygame.android.core.mediation;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.greedygame.android.core.network.model.EventKeys;
import com.greedygame.android.core.reporting.signals.SignalManager;
import com.greedygame.android.core.reporting.signals.SignalProperty;
import com.greedygame.android.core.reporting.signals.SignalValue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The ad screen of a float click: renders the prepared ad, sends UII_OPEN, the first click on the
 * registered view, and UII_CLOSE when closed.
 */
public abstract class GGMediationActivity extends Activity {

    /** The intent extra of the clicked float's unit id. */
    public static final String EXTRA_UNIT_ID = "unit_id";

    protected GGAdView mGGAdView;
    protected String mUnitId;
    /**
     * One flag shared by every view passed to registerClick and never reset, so after the first
     * click on any of them, every later click in this activity is ignored.
     */
    protected final AtomicBoolean isAlreadyClicked = new AtomicBoolean(false);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before renderLayout so the subclass can already use it; it is null when the intent
        // lacks the extra.
        mUnitId = getIntent().getStringExtra(EXTRA_UNIT_ID);
        renderLayout();
        List<SignalProperty> openSignalProperties = new ArrayList<>();
        populateOpenSignalData(openSignalProperties);
        SignalManager.getInstance().send(EventKeys.UII_OPEN,
                openSignalProperties.toArray(new SignalProperty[0]));
    }

    public abstract void renderLayout();

    public abstract void clickRegistered();

    public void populateOpenSignalData(List<SignalProperty> openSignalProperties) {
        openSignalProperties.add(new SignalProperty("unit_id", SignalValue.ofString(mUnitId)));
    }

    public void populateCloseSignalData(List<SignalProperty> closeSignalProperties) {
        closeSignalProperties.add(new SignalProperty("unit_id", SignalValue.ofString(mUnitId)));
    }

    /**
     * The first click on the view counts as the ad's click.
     */
    public void registerClick(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAndSet returns the previous value: false on the first click, which runs
                // clickRegistered, and true on every later one.
                if (!isAlreadyClicked.getAndSet(true)) {
                    clickRegistered();
                }
            }
        });
    }

    /**
     * Only closes that go through this method send UII_CLOSE, and it is sent before finish()
     * starts tearing the activity down.
     */
    protected void finishActivity() {
        List<SignalProperty> closeSignalProperties = new ArrayList<>();
        populateCloseSignalData(closeSignalProperties);
        SignalManager.getInstance().send(EventKeys.UII_CLOSE,
                closeSignalProperties.toArray(new SignalProperty[0]));
        finish();
    }
}
