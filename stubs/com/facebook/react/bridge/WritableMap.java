// Stand-in for React Native, the host: a plain Java map, so that the host can read what was put.
package com.facebook.react.bridge;

import java.util.LinkedHashMap;

/**
 * A class here; React Native's WritableMap is an interface.
 */
public class WritableMap extends LinkedHashMap<String, Object> {
    public void putInt(String key, int value) {
        put(key, value);
    }

    public void putString(String key, String value) {
        put(key, value);
    }
}
