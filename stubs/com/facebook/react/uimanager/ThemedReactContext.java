// Stand-in for React Native, the host.
package com.facebook.react.uimanager;

import android.content.Context;

import com.facebook.react.bridge.ReactApplicationContext;

public class ThemedReactContext extends ReactApplicationContext {
    /**
     * Ignores reactContext; React Native's keeps it and reports its current Activity.
     */
    public ThemedReactContext(ReactApplicationContext reactContext, Context base) {
        super(base);
    }
}
