/*
 * Stand-in for Firebase Cloud Messaging (a push service that can't be reached here). Only the
 * members the app calls.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * A data message: its string entries are the payload.
 */
public class RemoteMessage {

    private final Map<String, String> data = new HashMap<>();

    public RemoteMessage(Bundle bundle) {
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            // Reserved keys such as from and collapse_key stay in the data here, where the SDK
            // leaves them out.
            if (value instanceof String) {
                data.put(key, (String) value);
            }
        }
    }

    public Map<String, String> getData() {
        return data;
    }
}
