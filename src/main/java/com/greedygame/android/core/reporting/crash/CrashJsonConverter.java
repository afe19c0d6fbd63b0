/*
 * Flattens a crash field map into a JSON object, keyed by each field's string form and holding
 * each value's raw payload. A null map yields null, not an empty object.
 */
package com.greedygame.android.core.reporting.crash;

import com.greedygame.android.core.reporting.crash.model.CrashValue;
import com.greedygame.android.core.reporting.crash.model.SignalMap;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CrashJsonConverter {

    public static JSONObject toJson(SignalMap body) {
        if(body == null) {
            return null;
        } else {
            HashMap<String, Object> hashMap = new HashMap<>();
            for (Map.Entry<CrashField, CrashValue> entry : body.entrySet()) {
                CrashValue crashValue = entry.getValue();
                // Keys go through toString, so two fields with the same string form collapse into
                // one entry.
                hashMap.put(entry.getKey().toString(), crashValue.getValue());
            }
            return new JSONObject(hashMap);
        }
    }
}
