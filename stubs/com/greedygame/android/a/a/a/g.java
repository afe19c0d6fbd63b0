/*
 * Stand-in for the network library that the SDK carries under obfuscated names: a small working
 * replacement with only the members that the SDK calls, sending real HTTP through
 * HttpURLConnection on a background thread and answering on the main looper.
 */
package com.greedygame.android.a.a.a;

import com.greedygame.android.a.a.k;

import java.util.Map;

/**
 * Reads the headers of an answer.
 */
public class g {

    public static Map<String, String> a(k response) {
        return response.c;
    }
}
