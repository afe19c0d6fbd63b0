/*
 * Turns each life-cycle event of a network ad into up to three effects, in a fixed order. First,
 * the creative's tracking pixel URLs for that event are fired. Next, one signal with the event's
 * subject is sent, carrying the partner property and any extra fields. Only for the prepared and
 * failed results is the listener then told, last. Subclasses call the protected report methods
 * from their network callbacks, and the context, config and listener are final, set once by the
 * constructor.
 */
package com.greedygame.android.core.mediation;

import android.content.Context;

import com.greedygame.android.core.network.model.EventKeys;
import com.greedygame.android.core.network.requests.PixelRequest;
import com.greedygame.android.core.reporting.signals.SignalManager;
import com.greedygame.android.core.reporting.signals.SignalProperty;
import com.greedygame.android.core.reporting.signals.SignalValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the adapters: each report fires the creative's tracking pixels of that event, sends its
 * signal with the partner, and tells the listener whether the ad is prepared or failed.
 */
public abstract class AbstractMediationAdapter implements MediationAdapter {

    /** Folder, under the campaign's, of the native ads' cached images. */
    protected static final String NATIVE_DIRECTORY = "native";

    protected final Context context;
    /**
     * Supplies the partner name and type of every signal, and the creative whose mediation lists
     * hold the pixel URLs of each event except prepared.
     */
    protected final MediationConfig adSource;
    private final MediationListener listener;

    protected AbstractMediationAdapter(Context context, MediationConfig adSource, MediationListener listener) {
        this.context = context;
        this.adSource = adSource;
        this.listener = listener;
    }

    /**
     * Adds the fields of the loaded ad that go with GG_PREPARED; every report already carries the
     * partner, as "name:type".
     */
    public void collectAdFields(HashMap<String, String> fields) {
    }

    protected void reportAdLoaded() {
        report(adSource.getCreative().getMediation().getLoads(), EventKeys.GG_LOADED, null);
    }

    /**
     * The subclass's collectAdFields override fills the map before anything is sent. Pixels come
     * from the creative of the source passed in, while the partner property still comes from
     * adSource. The listener hears onPrepared only after the pixels and signal are dispatched.
     */
    protected void reportPrepared(MediationConfig source) {
        HashMap<String, String> fields = new HashMap<>();
        collectAdFields(fields);
        report(source.getCreative().getMediation().getPrepared(), EventKeys.GG_PREPARED, fields);
        listener.onPrepared(this);
    }

    protected void reportFailed(String reason) {
        HashMap<String, String> fields = new HashMap<>();
        // The same reason goes out as the signal's "error" property and as the listener's
        // argument.
        fields.put("error", reason);
        report(adSource.getCreative().getMediation().getFailures(), EventKeys.GG_FAILED, fields);
        listener.onFailed(this, reason);
    }

    protected void reportImpression() {
        report(adSource.getCreative().getMediation().getImpressions(), EventKeys.GG_IMPRESSION, null);
    }

    protected void reportClick() {
        report(adSource.getCreative().getMediation().getClicks(), EventKeys.GG_CLICK, null);
    }

    protected void reportOpened() {
        report(adSource.getCreative().getMediation().getOpens(), EventKeys.GG_OPENED, null);
    }

    protected void reportClosed() {
        report(adSource.getCreative().getMediation().getCloses(), EventKeys.GG_CLOSED, null);
    }

    protected void reportLeftApp() {
        report(adSource.getCreative().getMediation().getAdLeftApps(), EventKeys.GG_LEFTAPP, null);
    }

    /**
     * Every URL in the list is fired with false as useCaches. An empty list fires nothing, but the
     * signal is still sent. The partner property goes first, e.g. name "admob" and type "native"
     * give "admob:native". The extra fields follow it in HashMap iteration order, which is
     * unspecified.
     */
    private void report(List<String> pixels, EventKeys subject, Map<String, String> fields) {
        for (String url : pixels) {
            new PixelRequest(url, false).fire();
        }
        List<SignalProperty> properties = new ArrayList<>();
        properties.add(new SignalProperty("partner",
                SignalValue.ofString(adSource.getName() + ":" + adSource.getType())));
        // Null fields, as from the loaded, impression, click, opened, closed and left-app reports,
        // leave the partner as the only property.
        if (fields != null) {
            for (Map.Entry<String, String> field : fields.entrySet()) {
                properties.add(new SignalProperty(field.getKey(), SignalValue.ofString(field.getValue())));
            }
        }
        SignalManager.getInstance().send(subject, properties.toArray(new SignalProperty[0]));
    }
}
