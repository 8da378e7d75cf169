/*
 * The exception reported when the cache thread fails to write a batch file. The public constructor
 * gets its flag from startMeasure, hands it to the private constructor, then stops the
 * StartTimeStats measurement that startMeasure began.
 */
package com.meldelix.words2.analytics.domain;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

final class LegacyZTrackManager$CacheRunnable$CacheException extends Exception {
    private static final long serialVersionUID = 1L;
    final LegacyZTrackManager$CacheRunnable runnable;

    private LegacyZTrackManager$CacheRunnable$CacheException(LegacyZTrackManager$CacheRunnable runnable, String message,
            Throwable cause, boolean sdkEnabled) {
        // When the flag is false, the fixed message replaces the caller's text and the IOException
        // cause is dropped, so the logged exception says nothing about the failed entry.
        super(sdkEnabled ? message : "SafeDK: SDK com.adjust has been disabled", sdkEnabled ? cause : null);
        // The runnable is kept only when the flag is true; otherwise it is null.
        this.runnable = sdkEnabled ? runnable : null;
    }

    LegacyZTrackManager$CacheRunnable$CacheException(LegacyZTrackManager$CacheRunnable runnable, String message, Throwable cause) {
        // startMeasure runs as an argument because this(...) must be the first statement, so
        // logging and starting the measure happen before the private constructor.
        this(runnable, message, cause, startMeasure());
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/analytics/domain/LegacyZTrackManager$CacheRunnable$CacheException;-><init>(Lcom/meldelix/words2/analytics/domain/LegacyZTrackManager$CacheRunnable;Ljava/lang/String;Ljava/lang/Throwable;)V");
    }

    // logs the construction and starts SafeDK's measurement, returns whether the Adjust SDK is enabled
    private static boolean startMeasure() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/analytics/domain/LegacyZTrackManager$CacheRunnable$CacheException;-><init>(Lcom/meldelix/words2/analytics/domain/LegacyZTrackManager$CacheRunnable;Ljava/lang/String;Ljava/lang/Throwable;)V");
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/analytics/domain/LegacyZTrackManager$CacheRunnable$CacheException;-><init>(Lcom/meldelix/words2/analytics/domain/LegacyZTrackManager$CacheRunnable;Ljava/lang/String;Ljava/lang/Throwable;)V");
        // The returned flag picks between the real message, cause and runnable and the fixed
        // replacement in the private constructor.
        return DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/analytics/domain/LegacyZTrackManager$CacheRunnable$CacheException;-><init>(Lcom/meldelix/words2/analytics/domain/LegacyZTrackManager$CacheRunnable;Ljava/lang/String;Ljava/lang/Throwable;)V");
    }
}
