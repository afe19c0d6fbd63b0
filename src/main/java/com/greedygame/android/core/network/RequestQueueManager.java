/*
 * Keeps one queue behind a lazily created singleton. init creates it on the first call, and add
 * hands requests to it. Both methods are synchronized on the manager, so a concurrent add sees
 * either no queue or the finished one.
 */
package com.greedygame.android.core.network;

import android.content.Context;

import com.greedygame.android.a.a.m;
import com.greedygame.android.a.a.n;
import com.greedygame.android.commons.utilities.Logger;

/**
 * Holds the one request queue of the SDK; requests added before init are dropped.
 */
public class RequestQueueManager {

    private n queue;

    private RequestQueueManager() {
    }

    public static RequestQueueManager getInstance() {
        return InstanceHolder.instance;
    }

    public synchronized void init(Context context) {
        // Repeated init calls keep the first queue.
        if (queue == null) {
            queue = new n();
        }
    }

    public synchronized void add(m<?> request) {
        // A request added before init is logged and dropped, not kept for later.
        if (queue == null) {
            Logger.d("ReqQMgr", "[ERROR] Request queue used before init");
            return;
        }
        queue.a(request);
    }

    /**
     * The JVM initializes this holder on the first getInstance call, which creates the single
     * instance.
     */
    private static class InstanceHolder {
        private static final RequestQueueManager instance = new RequestQueueManager();
    }
}
