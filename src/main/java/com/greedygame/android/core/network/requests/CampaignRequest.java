/*
 * GETs the backend's campaign with the game id and bundle as query parameters. The body is decoded
 * as UTF-8 and handed whole to callback.onSuccess. An error delivered to the listener given to the
 * superclass becomes callback.onError with that error's message.
 */
package com.greedygame.android.core.network.requests;

import android.net.Uri;

import com.greedygame.android.a.a.a.g;
import com.greedygame.android.a.a.e;
import com.greedygame.android.a.a.k;
import com.greedygame.android.a.a.m;
import com.greedygame.android.a.a.o;
import com.greedygame.android.a.a.u;
import com.greedygame.android.core.config.SdkConfig;

import java.nio.charset.Charset;

/**
 * GETs the game's campaign from the backend and hands its JSON text to the callback.
 */
public class CampaignRequest extends m<String> {

    public interface Callback {
        void onSuccess(String campaign);

        void onError(String reason);
    }

    private final Callback callback;

    /**
     * The backend URL is read here, at construction, so a later change to BACKEND_URL does not
     * affect this request. E.g. game "g1" and bundle "com.x" give
     * "<backend>/v1.6/campaign?game_id=g1&bundle=com.x", with appendQueryParameter encoding the
     * values.
     */
    public CampaignRequest(String gameId, String bundle, final Callback callback) {
        // 0 is the GET request method
        super(0, Uri.parse(SdkConfig.getInstance().getValue(SdkConfig.BACKEND_URL) + "/v1.6/campaign")
                .buildUpon()
                .appendQueryParameter("game_id", gameId)
                .appendQueryParameter("bundle", bundle)
                .build().toString(), new o.a() {
            @Override
            public void a(u error) {
                // The error's message is passed on as is, including when it is null.
                callback.onError(error.getMessage());
            }
        });
        this.callback = callback;
        a(new e(30000, 3, 1.2f));
        a(false);
    }

    @Override
    protected o<String> a(k networkResponse) {
        // Decoded as UTF-8 whatever charset the response declares.
        return o.a(new String(networkResponse.b, Charset.forName("UTF-8")), g.a(networkResponse));
    }

    @Override
    protected void a(String campaign) {
        callback.onSuccess(campaign);
    }
}
