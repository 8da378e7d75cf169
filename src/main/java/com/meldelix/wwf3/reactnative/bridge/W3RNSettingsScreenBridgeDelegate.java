/*
 * Serves as the React Native settings-screen bridge delegate, adding nothing to the interface
 * beyond construction. Each new instance, including those the factory's get() makes, has its
 * fields injected through the shared component provider. Class loading logs itself and, when the
 * SDK check passes, times the empty static-init hook.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.reactnative.bridge.RNSettingsScreenBridge;
import com.meldelix.wwf3.W3ComponentProvider;

import javax.inject.Inject;

public class W3RNSettingsScreenBridgeDelegate implements RNSettingsScreenBridge.IDelegate {

    static final String CLASS_NAME = "W3RNSettingsScreenBridgeDelegate";

    // Static initialization is measured and only runs when the Adjust SDK is enabled.
    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/reactnative/bridge/W3RNSettingsScreenBridgeDelegate;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust",
                    "Lcom/meldelix/wwf3/reactnative/bridge/W3RNSettingsScreenBridgeDelegate;-><clinit>()V");
            runStaticInit();
            // The stop call repeats the label given to startMeasure.
            instance.stopMeasure("Lcom/meldelix/wwf3/reactnative/bridge/W3RNSettingsScreenBridgeDelegate;-><clinit>()V");
        }
    }

    @Inject
    public W3RNSettingsScreenBridgeDelegate() {
        // The component provider must already be set up before any instance is constructed.
        W3ComponentProvider.get().inject(this);
    }

    /**
     * Empty, so the timed section spans only this call.
     */
    static void runStaticInit() {}
}
