package com.meldelix.words2;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.Words2UXMetrics;

/**
 * Holds one static metric value that is filled in during class initialization.
 */
public class Words2UXConstants {

    public static float metricValue;

    static {
        // Starts at 0.0F until initMetricValue runs below.
        metricValue = 0.0F;
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/Words2UXConstants;-><clinit>()V");
        // The value is assigned either way; it is timed while the Adjust SDK is enabled.
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/words2/Words2UXConstants;-><clinit>()V");
            // Only this assignment falls inside the start/stop measurement.
            initMetricValue();
            instance.stopMeasure("Lcom/meldelix/words2/Words2UXConstants;-><clinit>()V");
        } else {
            initMetricValue();
        }
    }

    /**
     * Copies dp5 at call time. A later call reassigns it without timing.
     */
    static void initMetricValue() {
        metricValue = Words2UXMetrics.dp5;
    }
}
