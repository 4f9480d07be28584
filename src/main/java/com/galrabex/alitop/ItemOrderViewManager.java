/*
 * Registers a React Native view type under the name ItemOrderView, each instance being a new,
 * unconfigured Android WebView built on the themed context that React Native passes in.
 */
package com.galrabex.alitop;

import android.webkit.WebView;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;

/**
 * The React Native view in which the trade SDK's item and order pages show.
 */
public class ItemOrderViewManager extends SimpleViewManager<WebView> {
    @Override
    public String getName() {
        return "ItemOrderView";
    }

    @Override
    protected WebView createViewInstance(ThemedReactContext reactContext) {
        return new WebView(reactContext);
    }
}
