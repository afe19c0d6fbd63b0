package com.greedygame.android.core.network.requests;

import com.greedygame.android.a.a.a.g;
import com.greedygame.android.a.a.k;
import com.greedygame.android.a.a.m;
import com.greedygame.android.a.a.o;
import com.greedygame.android.a.a.u;
import com.greedygame.android.commons.utilities.Logger;
import com.greedygame.android.core.network.RequestQueueManager;

/**
 * GETs a tracking pixel or beacon URL; the answer is not read.
 */
public class PixelRequest extends m<byte[]> {

    private final String url;

    /**
     * @param useCaches whether the answer may come from the HTTP cache
     */
    public PixelRequest(final String url, boolean useCaches) {
        // 0 is the GET request method
        super(0, url, new o.a() {
            @Override
            public void a(u error) {
                Logger.d("PxlReq", "[ERROR] Pixel " + url + " failed: " + error.getMessage());
            }
        });
        this.url = url;
        a(useCaches);
    }

    public void fire() {
        RequestQueueManager.getInstance().add(this);
    }

    @Override
    protected o<byte[]> a(k networkResponse) {
        return o.a(networkResponse.b, g.a(networkResponse));
    }

    @Override
    protected void a(byte[] bytes) {
        Logger.d("PxlReq", "Pixel fired: " + url);
    }
}
