/*
 * Describes the crash upload sent through the request queue. The constructor targets the crash
 * endpoint under the configured backend URL, stores the JSON body and the header map, and routes
 * the error listener to the callback's onError. The response handler calls onSuccess. Several
 * overrides hand out the same data twice: the body bytes through both h and g, and the header map
 * through e via getHeaders.
 */
package com.greedygame.android.core.reporting.crash;

import com.greedygame.android.a.a.a.g;
import com.greedygame.android.a.a.e;
import com.greedygame.android.a.a.k;
import com.greedygame.android.a.a.m;
import com.greedygame.android.a.a.o;
import com.greedygame.android.a.a.u;
import com.greedygame.android.core.config.SdkConfig;

import java.util.HashMap;
import java.util.Map;

class CrashRequest extends m<byte[]> {

    /**
     * Resolves to "application/json; charset=utf-8". It is returned by j only when k reports
     * method 1.
     */
    private static final String JSON_CONTENT_TYPE =
            String.format("application/json; charset=%s", "utf-8");

    private m.b priority = m.b.NORMAL;

    private final String body;
    private final HashMap<String, String> headers;
    private CrashRequest.Callback callback;


    @Override
    public Map e() throws com.greedygame.android.a.a.a_2 {
        return getHeaders();
    }

    interface Callback {
        void onSuccess();

        void onError();
    }

    CrashRequest(String body, HashMap<String, String> headers, final Callback callback) {
        // 1 is the POST request method
        super(1, SdkConfig.getInstance().getValue(SdkConfig.BACKEND_URL) + "/v1.6/signals/sdk/crash", new o.a() {
            @Override
            public void a(u error) {
               callback.onError();
            }
        });
        this.body = body;
        a(new e(30000,
                3,
                1.2f));
        a(false);
        this.headers = headers;
        this.callback = callback;
    }

    @Override
    public byte[] h() {
        // getBytes with no argument encodes the body with the platform default charset.
        return body.getBytes();
    }

    @Override
    public m.b d() {
        return priority;
    }

    @Override
    protected o<byte[]> a(k networkResponse) {
        return o.a(networkResponse.b,
                g.a(networkResponse));
    }

    @Override
    protected void a(byte[] bytes) {
        // The response bytes are not read; any delivered response counts as success.
        callback.onSuccess();
    }


    @Override
    public String f() {
        return j();
    }

    @Override
    public byte[] g() {
        return h();
    }

    public HashMap<String, String> getHeaders() {
        return headers;
    }

    @Override
    public String j() {
        // JSON content type only for POST requests
        return k() == 1 ? JSON_CONTENT_TYPE : super.j();
    }
}
