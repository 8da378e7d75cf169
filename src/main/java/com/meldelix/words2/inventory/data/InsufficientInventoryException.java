/*
 * A checked exception for an inventory item that has fewer uses than requested, with a message
 * built from the key and the count. Construction is timed in three steps: startMeasurement fetches
 * the timer, buildMessage starts the measurement while building the message, and the private
 * constructor stops it after super returns.
 */
package com.meldelix.words2.inventory.data;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class InsufficientInventoryException extends Exception {

    private InsufficientInventoryException(String itemKey, long useCount, StartTimeStats startTimeStats){
        super(buildMessage(itemKey, useCount));
        startTimeStats.stopMeasure("Lcom/meldelix/words2/inventory/data/InsufficientInventoryException;-><init>(Ljava/lang/String;J)V");
    }

    public InsufficientInventoryException(String itemKey, long useCount){
        // Calling startMeasurement as an argument lets it run before super(), which no statement
        // may precede.
        this(itemKey, useCount, startMeasurement());
    }

    // Logs the construction and returns the SafeDK timer
    private static StartTimeStats startMeasurement() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/inventory/data/InsufficientInventoryException;-><init>(Ljava/lang/String;J)V");
        return StartTimeStats.getInstance();
    }

    // SafeDK replaces the message while the Adjust SDK is disabled
    private static String buildMessage(String itemKey, long useCount) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/inventory/data/InsufficientInventoryException;-><init>(Ljava/lang/String;J)V");
        if (!DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/inventory/data/InsufficientInventoryException;-><init>(Ljava/lang/String;J)V")) {
            return "SafeDK: SDK com.adjust has been disabled";
        }
        // For example, key "hint" with count 3 gives "Not enough inventory of hint for uses: 3".
        return "Not enough inventory of " + itemKey + " for uses: " + useCount;
    }
}
