package com.greedygame.android.core.network;

import java.util.HashMap;

/**
 * Headers of a signal request.
 */
public class RequestHeaders extends HashMap<String, String> {
}
