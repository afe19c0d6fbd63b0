package com.greedygame.android.core.config;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Settings of the running SDK: the game id, the game's bundle and the backend's base address.
 */
public class SdkConfig {

    public static final String GAME_ID = "game_id";
    public static final String BUNDLE = "bundle";
    /** Base address of the backend, without a trailing slash. */
    public static final String BACKEND_URL = "backend_url";

    private final ConcurrentHashMap<String, String> values = new ConcurrentHashMap<>();

    private SdkConfig() {
        values.put(BACKEND_URL, "https://api.sdk-backend.example");
    }

    public static SdkConfig getInstance() {
        return InstanceHolder.instance;
    }

    public String getGameId() {
        return getValue(GAME_ID);
    }

    public String getValue(String key) {
        return values.get(key);
    }

    public void setValue(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    private static class InstanceHolder {
        private static final SdkConfig instance = new SdkConfig();
    }
}
