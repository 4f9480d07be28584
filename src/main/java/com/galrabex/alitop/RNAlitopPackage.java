/*
 * Registers the native module and a view manager with React Native. The host app adds this package
 * to its package list, and React Native then calls the create methods with its application
 * context.
 */
package com.galrabex.alitop;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RNAlitopPackage implements ReactPackage {

    /**
     * One view manager instance is created with the package. Every createViewManagers call returns
     * that same instance.
     */
    ItemOrderViewManager itemOrderViewManager = new ItemOrderViewManager();

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // A new RNAlitopModule is built for each context passed in.
        return Arrays.<NativeModule>asList(new RNAlitopModule(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Arrays.<ViewManager>asList(
                itemOrderViewManager
        );
    }

    public List<Class<? extends JavaScriptModule>> createJSModules() {
        return Collections.emptyList();
    }
}
