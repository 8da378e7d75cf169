/*
 * Creates a SimpleState only when the "com.adjust" SDK key is enabled, logging the call and timing
 * the constructor. Otherwise it returns null without constructing anything, so callers must handle
 * a null result.
 */
package com.google.android.exoplayer2.util;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.SimpleState;

public class SafeAdjustUtilBridge {

    public static SimpleState newSimpleState() {
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/bsk;-><init>()V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return null;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/bsk;-><init>()V");
        SimpleState simpleState = new SimpleState();
        startTimeStats.stopMeasure("Lcom/meldelix/wwf2/free/bsk;-><init>()V");
        return simpleState;
    }
}
