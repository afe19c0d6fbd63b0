/*
 * Stand-in for the network library that the SDK carries under obfuscated names: a small working
 * replacement with only the members that the SDK calls, sending real HTTP through
 * HttpURLConnection on a background thread and answering on the main looper.
 */
package com.greedygame.android.a.a;

import java.util.Collections;
import java.util.Map;

/**
 * One HTTP request: method (0 GET, 1 POST), URL, headers, body and its content type, timeout and
 * retries; subclasses parse the answer and receive it on the main looper.
 */
public abstract class m<T> {

    public enum b {
        NORMAL
    }

    private final int method;
    private final String url;
    private final o.a errorListener;
    private e retryPolicy = new e(2500, 1, 1f);
    private boolean useCaches = true;

    public m(int method, String url, o.a errorListener) {
        this.method = method;
        this.url = url;
        this.errorListener = errorListener;
    }

    /** Timeout and retries of this request. */
    public void a(e retryPolicy) {
        this.retryPolicy = retryPolicy;
    }

    /** Whether the connection may answer from the HTTP cache. */
    public void a(boolean useCaches) {
        this.useCaches = useCaches;
    }

    /** Request headers. */
    public Map<String, String> e() throws a_2 {
        return Collections.emptyMap();
    }

    /** Request body, or null for none. */
    public byte[] h() throws a_2 {
        return null;
    }

    public b d() {
        return b.NORMAL;
    }

    public String f() {
        return j();
    }

    public byte[] g() throws a_2 {
        return h();
    }

    /** Content type of the body. */
    public String j() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    /** The request method. */
    public int k() {
        return method;
    }

    /** Parses a successful answer; runs on the background thread. */
    protected abstract o<T> a(k networkResponse);

    /** Receives the parsed answer on the main looper. */
    protected abstract void a(T response);

    String url() {
        return url;
    }

    e retryPolicy() {
        return retryPolicy;
    }

    boolean useCaches() {
        return useCaches;
    }

    void deliverError(u error) {
        if (errorListener != null) {
            errorListener.a(error);
        }
    }
}
