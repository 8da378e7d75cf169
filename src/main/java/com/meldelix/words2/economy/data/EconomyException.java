/*
 * Checked exception carrying an integer response code, with its construction and read-back timed
 * under the Adjust SDK's start-time stats. The public constructor starts a measurement, and the
 * outcome decides what the private constructor stores; the measurement is then stopped.
 * getResponseCode gives 0 whenever the SDK is disabled, while readResponseCode returns the stored
 * field as it is.
 */
package com.meldelix.words2.economy.data;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class EconomyException extends Exception {

    private int mResponseCode;

    public EconomyException(int responseCode) {
        // The measurement runs as an argument expression because Java allows no statement before a
        // this() call; its boolean result reports whether the SDK was enabled.
        this(responseCode, startConstructorMeasure());
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/economy/data/EconomyException;-><init>(I)V");
    }

    // With the Adjust SDK disabled the exception carries a notice and no response code.
    private EconomyException(int responseCode, boolean sdkEnabled) {
        super(sdkEnabled ? null : "SafeDK: SDK com.adjust has been disabled");
        if (sdkEnabled) {
            mResponseCode = responseCode;
        }
    }

    private static boolean startConstructorMeasure() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/economy/data/EconomyException;-><init>(I)V");
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/economy/data/EconomyException;-><init>(I)V");
        return DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/economy/data/EconomyException;-><init>(I)V");
    }

    /**
     * Unmeasured accessor, also used by getResponseCode; it yields 0 when the exception was built
     * with the SDK disabled, because the field was never set.
     */
    public int readResponseCode() {
        return mResponseCode;
    }

    public int getResponseCode() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/economy/data/EconomyException;->getResponseCode()I");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return 0;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.adjust", "Lcom/meldelix/words2/economy/data/EconomyException;->getResponseCode()I");
        int responseCode = readResponseCode();
        stats.stopMeasure("Lcom/meldelix/words2/economy/data/EconomyException;->getResponseCode()I");
        return responseCode;
    }
}
