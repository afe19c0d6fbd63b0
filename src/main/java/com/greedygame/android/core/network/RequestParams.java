package com.greedygame.android.core.network;

import java.util.HashMap;

/**
 * Parameters of a signal, sent as the fields of its JSON body.
 */
public class RequestParams extends HashMap<String, String> {

    public void put(String name, long value) {
        put(name, Long.toString(value));
    }
}
