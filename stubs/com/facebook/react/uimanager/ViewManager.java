// Stand-in for React Native, the host.
package com.facebook.react.uimanager;

import android.view.View;

public abstract class ViewManager<T extends View> {
    public abstract String getName();

    protected abstract T createViewInstance(ThemedReactContext reactContext);

    /**
     * Only builds the view; React Native's also adds event emitters.
     */
    public final T createView(ThemedReactContext reactContext) {
        return createViewInstance(reactContext);
    }
}
