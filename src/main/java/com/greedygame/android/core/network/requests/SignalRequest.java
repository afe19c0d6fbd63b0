/*
 * POSTs one signal. The URL is fixed at construction from the configured backend URL,
 * "/v1.6/signals/sdk/" and the category's path text. send puts the request on the shared manager
 * queue, which drops it if init has not run. The headers map serves as the request headers, and
 * the params map becomes a JSON object body. Delivery and failure are only logged.
 */
package com.greedygame.android.core.network.requests;

import com.greedygame.android.a.a.a.g;
import com.greedygame.android.a.a.e;
import com.greedygame.android.a.a.k;
import com.greedygame.android.a.a.m;
import com.greedygame.android.a.a.o;
import com.greedygame.android.a.a.u;
import com.greedygame.android.commons.utilities.Logger;
import com.greedygame.android.core.config.SdkConfig;
import com.greedygame.android.core.network.RequestHeaders;
import com.greedygame.android.core.network.RequestParams;
import com.greedygame.android.core.network.RequestQueueManager;
import com.greedygame.android.core.network.model.SignalCategory;

import java.util.Map;

import org.json.JSONObject;

/**
 * POSTs one signal's parameters as JSON, with its headers, to the backend path of its category.
 */
public class SignalRequest extends m<byte[]> {

    private final SignalCategory category;
    private final RequestHeaders headers;
    private final RequestParams params;

    /**
     * A null category still yields a URL ending in "null", through string concatenation; send then
     * refuses to queue it.
     */
    public SignalRequest(SignalCategory category, RequestHeaders headers, RequestParams params) {
        // 1 is the POST request method
        super(1, SdkConfig.getInstance().getValue(SdkConfig.BACKEND_URL) + "/v1.6/signals/sdk/" + category,
                new o.a() {
                    @Override
                    public void a(u error) {
                        Logger.d("SgnlReq", "[ERROR] Signal not sent: " + error.getMessage());
                    }
                });
        this.category = category;
        this.headers = headers;
        this.params = params;
        a(new e(30000, 3, 1.2f));
        a(false);
    }

    public void send() {
        // A subject without a category has no backend path.
        if (category == null) {
            Logger.d("SgnlReq", "[ERROR] Signal without a category is not sent");
            return;
        }
        RequestQueueManager.getInstance().add(this);
    }

    @Override
    public Map<String, String> e() {
        return headers;
    }

    @Override
    public byte[] h() {
        // Each parameter becomes a JSON string field, so numbers stored through
        // RequestParams.put(name, long) arrive as strings, e.g. put("ts", 5) sends {"ts":"5"}.
        // getBytes() uses the platform default charset, which on Android is UTF-8, matching the
        // declared content type.
        return new JSONObject(params).toString().getBytes();
    }

    @Override
    public String j() {
        return "application/json; charset=utf-8";
    }

    @Override
    protected o<byte[]> a(k networkResponse) {
        return o.a(networkResponse.b, g.a(networkResponse));
    }

    @Override
    protected void a(byte[] bytes) {
        // The response body is not read; only the category is logged.
        Logger.d("SgnlReq", "Signal delivered to " + category);
    }
}
