/*
 * Holds one session's campaign state in a single shared instance. init resets it and fetchCampaign
 * asks the backend. A readable reply with a campaign id has its valid units collected and their
 * creatives cached. Only when every creative is saved do the campaign and units replace the
 * earlier ones and the state listeners hear onAvailable. Then the reply's mediation list is tried
 * one config at a time until an adapter reports a prepared ad view, which the click path reads
 * through getActiveAdView.
 */
package com.greedygame.android.core.campaign;

import android.content.Context;
import android.support.annotation.NonNull;

import com.greedygame.android.agent.AdOptions;
import com.greedygame.android.agent.PrivacyOptions;
import com.greedygame.android.commons.utilities.Logger;
import com.greedygame.android.core.campaign.unit.Unit;
import com.greedygame.android.core.config.SdkConfig;
import com.greedygame.android.core.mediation.GGAdView;
import com.greedygame.android.core.mediation.MediationAdapter;
import com.greedygame.android.core.mediation.MediationConfig;
import com.greedygame.android.core.mediation.MediationListener;
import com.greedygame.android.core.mediation.admob.GGAdMobAdapter;
import com.greedygame.android.core.mediation.facebook.FacebookAdapter;
import com.greedygame.android.core.mediation.greedygame.S2SAdapter;
import com.greedygame.android.core.network.RequestQueueManager;
import com.greedygame.android.core.network.model.EventKeys;
import com.greedygame.android.core.network.requests.CampaignRequest;
import com.greedygame.android.core.reporting.signals.SignalManager;
import com.greedygame.android.core.reporting.signals.SignalProperty;
import com.greedygame.android.core.reporting.signals.SignalValue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the game's campaign, caches its units' creatives and tells its state listeners, then
 * prepares an ad from the campaign's mediation order.
 */
public class CampaignManager {

    private final List<CampaignStateListener> stateListeners = new CopyOnWriteArrayList<>();
    private final ConcurrentHashMap<String, CampaignUnitAsset> unitAssets = new ConcurrentHashMap<>();
    private final AssetCache assetCache = new AssetCache();

    private Context context;
    private AdOptions adOptions;
    private PrivacyOptions privacyOptions;
    private Campaign campaign;
    private List<MediationConfig> mediationOrder = new ArrayList<>();
    private int mediationIndex;
    private MediationAdapter currentAdapter;
    private GGAdView activeAdView;

    /**
     * Callbacks from an adapter that is no longer current, such as one replaced by a fallback or
     * by a new session, are ignored.
     */
    private final MediationListener mediationListener = new MediationListener() {
        @Override
        public void onPrepared(MediationAdapter adapter) {
            if (adapter == currentAdapter) {
                activeAdView = adapter.getAdView();
            }
        }

        @Override
        public void onFailed(MediationAdapter adapter, String reason) {
            if (adapter == currentAdapter) {
                // The failed adapter is destroyed before the next config is tried.
                adapter.destroy();
                prepareNextAd();
            }
        }
    };

    private CampaignManager() {
    }

    public static CampaignManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Starts a new session: forgets the listeners and the campaign of an earlier one.
     */
    public void init(Context context, AdOptions adOptions, PrivacyOptions privacyOptions) {
        this.context = context.getApplicationContext();
        this.adOptions = adOptions;
        this.privacyOptions = privacyOptions;
        // Listeners are dropped here, so callers must add theirs after init; the asset cache and
        // its saved paths are not reset.
        stateListeners.clear();
        unitAssets.clear();
        campaign = null;
        mediationOrder = new ArrayList<>();
        currentAdapter = null;
        activeAdView = null;
    }

    public void addStateListener(CampaignStateListener listener) {
        stateListeners.add(listener);
    }

    /**
     * Asks the backend for the game's campaign.
     */
    public void fetchCampaign() {
        SdkConfig config = SdkConfig.getInstance();
        // The game id and bundle come from SdkConfig, so they must be set there first; either
        // outcome is routed to one of the two handlers below.
        RequestQueueManager.getInstance().add(new CampaignRequest(config.getGameId(),
                config.getValue(SdkConfig.BUNDLE), new CampaignRequest.Callback() {
            @Override
            public void onSuccess(String campaign) {
                onCampaignReceived(campaign);
            }

            @Override
            public void onError(String reason) {
                onCampaignError(reason);
            }
        }));
    }

    private void onCampaignReceived(final String conf) {
        final JSONObject json;
        try {
            json = new JSONObject(conf);
        } catch (JSONException e) {
            onCampaignError("Campaign not readable: " + e.getMessage());
            return;
        }
        // A reply without a campaign id means no campaign: the campaign and units of an earlier
        // success are left as they were.
        if (!json.has("campaign_id")) {
            Logger.d("CmpMgr", "No campaign available");
            SignalManager.getInstance().send(EventKeys.CAMPAIGN_UNAVAILABLE);
            for (CampaignStateListener listener : stateListeners) {
                listener.onUnavailable();
            }
            return;
        }

        final Campaign found = new Campaign(context, json);
        SignalManager.getInstance().putValue(SignalManager.SignalKey.CAMPAIGN_ID,
                SignalValue.ofString(found.getId()));
        SignalManager.getInstance().putValue(SignalManager.SignalKey.CAMPAIGN_FOUND_TIMESTAMP,
                SignalValue.ofLong(System.currentTimeMillis()));

        final ConcurrentHashMap<String, CampaignUnitAsset> assets = new ConcurrentHashMap<>();
        List<String> creatives = new ArrayList<>();
        JSONArray units = json.optJSONArray("units");
        // A missing units array gives no units and an empty download list. Invalid units are
        // skipped; valid units without a creative URL are kept but add nothing to download.
        for (int i = 0; units != null && i < units.length(); i++) {
            Unit unit = new Unit(units.optJSONObject(i));
            if (unit.isValid()) {
                assets.put(unit.getId(), new CampaignUnitAsset(unit));
                if (unit.getCreativeUrl() != null) {
                    creatives.add(unit.getCreativeUrl().toString());
                }
            }
        }

        // The new campaign and units are built in locals and only swapped in on success, so a
        // failed download leaves the earlier ones in use.
        assetCache.cacheAssets(creatives, found.getBasePath(), new AssetCache.AssetCacheListener() {
            @Override
            public void onSuccess() {
                // The campaign is stored before listeners run, so any of them calling getCampaign
                // sees the new one; mediation starts only after all have been told.
                campaign = found;
                unitAssets.clear();
                unitAssets.putAll(assets);
                SignalManager.getInstance().putValue(SignalManager.SignalKey.CAMPAIGN_AVAILABLE_TIMESTAMP,
                        SignalValue.ofLong(System.currentTimeMillis()));
                SignalManager.getInstance().send(EventKeys.CAMPAIGN_AVAILABLE);
                for (CampaignStateListener listener : stateListeners) {
                    listener.onAvailable(conf);
                }
                startMediation(json.optJSONArray("mediation"));
            }

            @Override
            public void onFailure(@NonNull String reason) {
                // A download failure reaches listeners through onError, as a request failure does,
                // but with its own signal event.
                SignalManager.getInstance().send(EventKeys.UNIT_DOWNLOAD_FAILED,
                        new SignalProperty("error", SignalValue.ofString(reason)));
                for (CampaignStateListener listener : stateListeners) {
                    listener.onError(reason);
                }
            }
        });
    }

    private void onCampaignError(String reason) {
        Logger.d("CmpMgr", "[ERROR] Campaign request failed: " + reason);
        SignalManager.getInstance().send(EventKeys.CAMPAIGN_ERROR,
                new SignalProperty("error", SignalValue.ofString(reason)));
        for (CampaignStateListener listener : stateListeners) {
            listener.onError(reason);
        }
    }

    /**
     * Tries the mediation configs in order: the first valid one whose adapter reports prepared
     * gives the active ad view; a failure tries the next.
     */
    private void startMediation(JSONArray mediation) {
        mediationOrder = new ArrayList<>();
        for (int i = 0; mediation != null && i < mediation.length(); i++) {
            mediationOrder.add(new MediationConfig(mediation.optJSONObject(i)));
        }
        // Starting at -1 lets the first increment in prepareNextAd land on index 0; the old ad
        // view is cleared so a click cannot open an ad from an earlier campaign.
        mediationIndex = -1;
        activeAdView = null;
        prepareNextAd();
    }

    private void prepareNextAd() {
        // Skips invalid configs and those without an adapter, and returns after starting the first
        // one it can build. For [invalid, admob, facebook] it starts admob at index 1. If admob
        // fails, the next call starts facebook at index 2. One more failure runs past the end and
        // leaves no current adapter.
        while (++mediationIndex < mediationOrder.size()) {
            MediationConfig config = mediationOrder.get(mediationIndex);
            MediationAdapter adapter = config.isValid() ? createAdapter(config) : null;
            if (adapter != null) {
                currentAdapter = adapter;
                adapter.initialize();
                adapter.loadAd();
                return;
            }
        }
        currentAdapter = null;
        Logger.d("CmpMgr", "No mediation config left to prepare an ad");
    }

    private MediationAdapter createAdapter(MediationConfig config) {
        // The type "s2s" is checked before the name; any other name gives null, which
        // prepareNextAd skips.
        if (config.getType().equals("s2s")) {
            return new S2SAdapter(context, config, mediationListener);
        } else if (config.getName().equals("admob")) {
            return new GGAdMobAdapter(context, config, privacyOptions, adOptions, mediationListener);
        } else if (config.getName().equals("facebook")) {
            return new FacebookAdapter(context, config, mediationListener);
        }
        return null;
    }

    public GGAdView getActiveAdView() {
        return activeAdView;
    }

    public CampaignUnitAsset getUnitAsset(String unitId) {
        return unitAssets.get(unitId);
    }

    /**
     * The cached creative of the unit, or null when there is none.
     */
    public String getUnitPath(String unitId) {
        // The lookup goes from unit id to creative URL to the path AssetCache recorded for that
        // URL; a unit with no creative URL gives null without asking the cache.
        CampaignUnitAsset asset = unitAssets.get(unitId);
        if (asset == null || asset.getUnit().getCreativeUrl() == null) {
            return null;
        }
        return assetCache.getCachedPath(asset.getUnit().getCreativeUrl().toString());
    }

    public AssetCache getAssetCache() {
        return assetCache;
    }

    public Campaign getCampaign() {
        return campaign;
    }

    /**
     * The instance is made the first time getInstance runs, and the JVM's class initialization
     * makes that happen once across threads.
     */
    private static class InstanceHolder {
        private static final CampaignManager instance = new CampaignManager();
    }
}
