/*
 * Builds, once at class initialization, a table indexed by RequestLogData$WipeType ordinal. The
 * table is sized to the enum's constant count. The initialization is wrapped in StartTimeStats
 * timing only when com.adjust is reported enabled.
 */
package com.meldelix.words2.debuggingtools;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * Maps wipe types to the switch cases used by RequestLogData.getRequestsWithinRange.
 */
final class RequestLogData$1 {
    static int[] wipeTypeOrdinals = null;

    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/debuggingtools/RequestLogData$1;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats stats = StartTimeStats.getInstance();
            stats.startMeasure("com.adjust", "Lcom/meldelix/words2/debuggingtools/RequestLogData$1;-><clinit>()V");
            // The array is filled either way; only the timing depends on com.adjust.
            initWipeTypeOrdinals();
            stats.stopMeasure("Lcom/meldelix/words2/debuggingtools/RequestLogData$1;-><clinit>()V");
        } else {
            initWipeTypeOrdinals();
        }
    }

    static void initWipeTypeOrdinals() {
        // Slots that the steps below do not set stay 0, which matches no case in the switch, so
        // such a wipe type counts entries but removes none.
        wipeTypeOrdinals = new int[RequestLogData$WipeType.values().length];
        try {
            // A NoSuchFieldError here leaves this slot at 0 instead of failing class
            // initialization.
            RequestLogData$1.wipeTypeOrdinals[RequestLogData$WipeType.WITHIN_RANGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            RequestLogData$1.wipeTypeOrdinals[RequestLogData$WipeType.ALL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
