/*
 * Builds a lookup array indexed by Event.Type ordinal, in which the V type maps to 1 and every
 * other type maps to 0; the array is filled once, when the class is first loaded.
 */
package com.meldelix.words2.reactnative.bridge;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.eventbus.Event;

final class RNProfileBridge$1 {
    /**
     * Every slot except V's stays 0, so a lookup for any other event type gives 0.
     */
    static int[] eventTypeSwitchMap;

    // Static initialization runs either way; measured by SafeDK when the Adjust SDK is enabled
    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/reactnative/bridge/RNProfileBridge$1;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/words2/reactnative/bridge/RNProfileBridge$1;-><clinit>()V");
            initEventTypeSwitchMap();
            instance.stopMeasure("Lcom/meldelix/words2/reactnative/bridge/RNProfileBridge$1;-><clinit>()V");
        } else {
            initEventTypeSwitchMap();
        }
    }

    static void initEventTypeSwitchMap() {
        // Sized to the number of Event.Type constants, so every ordinal is a valid index.
        RNProfileBridge$1.eventTypeSwitchMap = new int[Event.Type.values().length];
        try {
            // If V does not exist in Event.Type at runtime, the NoSuchFieldError is swallowed and
            // every entry stays 0.
            RNProfileBridge$1.eventTypeSwitchMap[Event.Type.V.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
    }
}
