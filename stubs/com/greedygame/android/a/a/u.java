/*
 * Stand-in for the network library that the SDK carries under obfuscated names: a small working
 * replacement with only the members that the SDK calls, sending real HTTP through
 * HttpURLConnection on a background thread and answering on the main looper.
 */
package com.greedygame.android.a.a;

/**
 * A failed request: no answer, an error status, or an answer that could not be parsed.
 */
public class u extends Exception {

    public u(String message, Throwable cause) {
        super(message, cause);
    }
}
