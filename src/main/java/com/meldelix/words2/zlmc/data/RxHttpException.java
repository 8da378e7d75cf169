/*
 * Exception that carries an integer error code, with SafeDK execution logging and timing wrapped
 * around construction and code(). Each public constructor logs first, passes StartTimeStats to a
 * measuring constructor, then to a constructor that takes the enabled flag. code() returns the
 * stored code only while the SDK is enabled. rawCode() returns the field directly.
 */
package com.meldelix.words2.zlmc.data;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class RxHttpException extends Exception {
    int mErrorCode;

    private RxHttpException(int errorCode, String message, StartTimeStats startTimeStats) {
        // Arguments to this(...) are evaluated before the delegated constructor runs. The
        // measurement therefore starts before the super call, and stopMeasure runs only after the
        // exception is fully built.
        this(errorCode, message, startMeasure("Adjust|SafeDK: Execution> Lcom/meldelix/words2/zlmc/data/RxHttpException;-><init>(ILjava/lang/String;)V",
                "com.adjust|Lcom/meldelix/words2/zlmc/data/RxHttpException;-><init>(ILjava/lang/String;)V"));
        startTimeStats.stopMeasure("Lcom/meldelix/words2/zlmc/data/RxHttpException;-><init>(ILjava/lang/String;)V");
    }

    private RxHttpException(int errorCode, String message, Throwable cause, StartTimeStats startTimeStats) {
        // Mirrors the two-argument chain, adding the cause.
        this(errorCode, message, cause, startMeasure("Adjust|SafeDK: Execution> Lcom/meldelix/words2/zlmc/data/RxHttpException;-><init>(ILjava/lang/String;Ljava/lang/Throwable;)V",
                "com.adjust|Lcom/meldelix/words2/zlmc/data/RxHttpException;-><init>(ILjava/lang/String;Ljava/lang/Throwable;)V"));
        startTimeStats.stopMeasure("Lcom/meldelix/words2/zlmc/data/RxHttpException;-><init>(ILjava/lang/String;Ljava/lang/Throwable;)V");
    }

    // When the SDK is disabled, the exception only carries the SafeDK message and no error code
    private RxHttpException(int errorCode, String message, boolean sdkEnabled) {
        super(sdkEnabled ? message : "SafeDK: SDK com.adjust has been disabled");
        if (sdkEnabled) {
            this.mErrorCode = errorCode;
        }
    }

    private RxHttpException(int errorCode, String message, Throwable cause, boolean sdkEnabled) {
        // When the SDK is disabled, the cause is dropped along with the message.
        super(sdkEnabled ? message : "SafeDK: SDK com.adjust has been disabled", sdkEnabled ? cause : null);
        if (sdkEnabled) {
            this.mErrorCode = errorCode;
        }
    }

    public RxHttpException(int errorCode, String message) {
        // logExecution runs before any constructor body and passes the shared StartTimeStats
        // instance down the chain.
        this(errorCode, message, logExecution("Adjust|SafeDK: Execution> Lcom/meldelix/words2/zlmc/data/RxHttpException;-><init>(ILjava/lang/String;)V"));
    }

    public RxHttpException(int errorCode, String message, Throwable cause) {
        this(errorCode, message, cause, logExecution("Adjust|SafeDK: Execution> Lcom/meldelix/words2/zlmc/data/RxHttpException;-><init>(ILjava/lang/String;Ljava/lang/Throwable;)V"));
    }

    // Logs the SafeDK execution and returns the stats used to stop the measurement
    private static StartTimeStats logExecution(String execution) {
        // Logging happens on every construction, whether or not the SDK is enabled.
        Logger.d(execution);
        return StartTimeStats.getInstance();
    }

    // Logs the SafeDK execution and starts measuring; false when the SDK is disabled
    private static boolean startMeasure(String execution, String measureKey) {
        Logger.d(execution);
        return DexBridge.startMeasureIfSDKEnabled(measureKey);
    }

    /**
     * Example: new RxHttpException(404, msg) built while the SDK is enabled gives code() 404. If
     * the SDK is disabled, code() returns 0 without reading the field.
     */
    public int code() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/zlmc/data/RxHttpException;->code()I");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/words2/zlmc/data/RxHttpException;->code()I");
            int code = rawCode();
            instance.stopMeasure("Lcom/meldelix/words2/zlmc/data/RxHttpException;->code()I");
            return code;
        }
        return 0;
    }

    /**
     * Bypasses the SDK check, so it returns whatever the constructor stored, which is 0 if the SDK
     * was disabled then.
     */
    public int rawCode() {
        return this.mErrorCode;
    }
}
