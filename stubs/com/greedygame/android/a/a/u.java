/*
 * Stand-in for the network library that the SDK carries under obfuscated names: a small working
 * replacement with only the members that the SDK calls, sending real HTTP through
 * HttpURLConnection on a background thread and answering on the main looper.
 */
package com.greedygame.android.a.a;

/**
 * A failed request: no answer (with the cause), or an answer with an error status (with that
 * answer).
 */
public class u extends Exception {

    public final k a;

    public u(String message, Throwable cause, k response) {
        super(message, cause);
        this.a = response;
    }
}
