/*
 * Stand-in for the network library that the SDK carries under obfuscated names: a small working
 * replacement with only the members that the SDK calls, sending real HTTP through
 * HttpURLConnection on a background thread and answering on the main looper.
 */
package com.greedygame.android.a.a;

/**
 * Thrown while a request's headers or body are built.
 */
public class a_2 extends u {

    public a_2(String message) {
        super(message, null);
    }
}
