/*
 * Stand-in for the network library that the SDK carries under obfuscated names: a small working
 * replacement with only the members that the SDK calls, sending real HTTP through
 * HttpURLConnection on a background thread and answering on the main looper.
 */
package com.greedygame.android.a.a;

import java.util.Map;

/**
 * A parsed answer, or the error that took its place.
 */
public class o<T> {

    /** Told of a request that failed. */
    public interface a {
        void a(u error);
    }

    final T result;
    final u error;

    private o(T result, u error) {
        this.result = result;
        this.error = error;
    }

    /** A successful answer; its headers are not kept. */
    public static <T> o<T> a(T result, Map<String, String> headers) {
        return new o<>(result, null);
    }

    static <T> o<T> a(u error) {
        return new o<>(null, error);
    }
}
