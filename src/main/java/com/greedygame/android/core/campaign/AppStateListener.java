package com.greedygame.android.core.campaign;

/**
 * Told of the game's activity life cycle.
 */
public interface AppStateListener {
    void onAppStart();

    void onAppResume();

    void onAppPause();

    void onAppStop();

    void onAppDestroy();
}
