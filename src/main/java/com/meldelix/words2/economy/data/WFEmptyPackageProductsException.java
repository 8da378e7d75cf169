/*
 * An exception with no cause whose message depends on a SafeDK check. The public constructor logs
 * and fetches StartTimeStats. The private one then starts a measurement when the Adjust SDK is
 * enabled, and the public one stops it afterwards. The message is null when enabled and a disabled
 * notice otherwise.
 */
package com.meldelix.words2.economy.data;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class WFEmptyPackageProductsException extends Exception {
    /**
     * The stats argument is not stored; it only lets logExecutionAndGetStats run before super.
     */
    private WFEmptyPackageProductsException(StartTimeStats stats) {
        super(startMeasureOrDisabledMessage());
    }

    public WFEmptyPackageProductsException() {
        // Java evaluates the argument first, so this log line comes before the one in
        // startMeasureOrDisabledMessage.
        this(logExecutionAndGetStats());
        // The stop call runs even when the start was skipped because the SDK is disabled.
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/economy/data/WFEmptyPackageProductsException;-><init>()V");
    }

    private static StartTimeStats logExecutionAndGetStats() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/economy/data/WFEmptyPackageProductsException;-><init>()V");
        return StartTimeStats.getInstance();
    }

    // Null message when the SDK is enabled, otherwise a message telling it was disabled
    private static String startMeasureOrDisabledMessage() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/economy/data/WFEmptyPackageProductsException;-><init>()V");
        if (!DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/economy/data/WFEmptyPackageProductsException;-><init>()V")) {
            return "SafeDK: SDK com.adjust has been disabled";
        }
        return null;
    }
}
