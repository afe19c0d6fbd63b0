/*
 * Stand-in for the network library that the SDK carries under obfuscated names: a small working
 * replacement with only the members that the SDK calls, sending real HTTP through
 * HttpURLConnection on a background thread and answering on the main looper.
 */
package com.greedygame.android.a.a;

import java.util.Map;

/**
 * An HTTP answer as it came: status code, body bytes and headers.
 */
public class k {

    public final int a;
    public final byte[] b;
    public final Map<String, String> c;

    public k(int a, byte[] b, Map<String, String> c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
