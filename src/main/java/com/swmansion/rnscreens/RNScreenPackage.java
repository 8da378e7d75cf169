/*
 * Supplies React Native with this package's view managers and no native modules. Each factory
 * first logs the call, then asks DexBridge whether the "com.facebook.react" SDK is enabled. If it
 * is not, the factory returns null without building anything. Otherwise it times only the
 * constructor with StartTimeStats, using the same method signature string to start and stop the
 * measurement.
 */
package com.swmansion.rnscreens;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RNScreenPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // The container manager comes first. If the SDK check fails, the list holds null entries
        // in place of the managers.
        return Arrays.<ViewManager>asList(
                createScreenContainerViewManager(),
                createScreenViewManager());
    }

    // Returns null when the React Native SDK is disabled.
    public static ScreenViewManager createScreenViewManager() {
        Logger.d("ReactNative|SafeDK: Call> Lcom/swmansion/rnscreens/ScreenViewManager;-><init>()V");
        // The check comes before timing starts, so a disabled SDK records no measurement.
        if (!DexBridge.isSDKEnabled("com.facebook.react")) {
            return null;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.react", "Lcom/swmansion/rnscreens/ScreenViewManager;-><init>()V");
        ScreenViewManager screenViewManager = new ScreenViewManager();
        // The key passed here must match the start key above, or the measurement is not paired.
        startTimeStats.stopMeasure("Lcom/swmansion/rnscreens/ScreenViewManager;-><init>()V");
        return screenViewManager;
    }

    // Returns null when the React Native SDK is disabled.
    public static ScreenContainerViewManager createScreenContainerViewManager() {
        Logger.d("ReactNative|SafeDK: Call> Lcom/swmansion/rnscreens/ScreenContainerViewManager;-><init>()V");
        if (!DexBridge.isSDKEnabled("com.facebook.react")) {
            return null;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.react", "Lcom/swmansion/rnscreens/ScreenContainerViewManager;-><init>()V");
        ScreenContainerViewManager screenContainerViewManager = new ScreenContainerViewManager();
        // The key passed here must match the start key above, or the measurement is not paired.
        startTimeStats.stopMeasure("Lcom/swmansion/rnscreens/ScreenContainerViewManager;-><init>()V");
        return screenContainerViewManager;
    }
}
