/*
 * Builds an exception tagged with a Type while logging and timing its own construction. Each
 * public constructor first logs a message and fetches the StartTimeStats singleton through start.
 * It then delegates to a private constructor that logs again and asks DexBridge, through begin,
 * whether the com.facebook SDK is enabled, starting a measure if so. That flag picks the message
 * and decides whether type and cause are stored. The stopMeasure call runs only after the whole
 * delegation chain and the superclass constructor have finished.
 */
package com.facebook.places.internal;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class ScannerException extends Exception{
    private static final String DISABLED_MESSAGE = "SafeDK: SDK com.facebook has been disabled";

    /**
     * Stays null whenever the enabled flag was false, because only the enabled branch of each
     * private constructor assigns it.
     */
    public ScannerException.Type type;

    public ScannerException(ScannerException.Type type) {
        // The start call is an argument to this(...), so Java evaluates it, logging included,
        // before any constructor body or the superclass constructor runs.
        this(type, start("Facebook|SafeDK: Execution> Lcom/facebook/places/internal/ScannerException;-><init>(Lcom/facebook/places/internal/ScannerException$Type;)V"));
    }

    private ScannerException(ScannerException.Type type, StartTimeStats stats) {
        this(type, begin("Facebook|SafeDK: Execution> Lcom/facebook/places/internal/ScannerException;-><init>(Lcom/facebook/places/internal/ScannerException$Type;)V", "com.facebook|Lcom/facebook/places/internal/ScannerException;-><init>(Lcom/facebook/places/internal/ScannerException$Type;)V"));
        stats.stopMeasure("Lcom/facebook/places/internal/ScannerException;-><init>(Lcom/facebook/places/internal/ScannerException$Type;)V");
    }

    private ScannerException(ScannerException.Type type, boolean sdkEnabled) {
        // type.name() is evaluated only when enabled, so a type named X gives the message Type: X.
        // A disabled build gets the fixed message and never dereferences type.
        super(sdkEnabled ? "Type: " + type.name() : DISABLED_MESSAGE);
        if (sdkEnabled) {
            this.type = type;
        }
    }

    public ScannerException(ScannerException.Type type, Exception cause) {
        this(type, cause, start("Facebook|SafeDK: Execution> Lcom/facebook/places/internal/ScannerException;-><init>(Lcom/facebook/places/internal/ScannerException$Type;Ljava/lang/Exception;)V"));
    }

    private ScannerException(ScannerException.Type type, Exception cause, StartTimeStats stats) {
        this(type, begin("Facebook|SafeDK: Execution> Lcom/facebook/places/internal/ScannerException;-><init>(Lcom/facebook/places/internal/ScannerException$Type;Ljava/lang/Exception;)V", "com.facebook|Lcom/facebook/places/internal/ScannerException;-><init>(Lcom/facebook/places/internal/ScannerException$Type;Ljava/lang/Exception;)V"), cause);
        stats.stopMeasure("Lcom/facebook/places/internal/ScannerException;-><init>(Lcom/facebook/places/internal/ScannerException$Type;Ljava/lang/Exception;)V");
    }

    private ScannerException(ScannerException.Type type, boolean sdkEnabled, Exception cause) {
        super(sdkEnabled ? "Type: " + type.name() : DISABLED_MESSAGE);
        // The cause is only kept when the SDK is enabled
        if (sdkEnabled) {
            initCause(cause);
            this.type = type;
        }
    }

    public ScannerException(ScannerException.Type type, String message) {
        this(type, message, start("Facebook|SafeDK: Execution> Lcom/facebook/places/internal/ScannerException;-><init>(Lcom/facebook/places/internal/ScannerException$Type;Ljava/lang/String;)V"));
    }

    private ScannerException(ScannerException.Type type, String message, StartTimeStats stats) {
        this(type, begin("Facebook|SafeDK: Execution> Lcom/facebook/places/internal/ScannerException;-><init>(Lcom/facebook/places/internal/ScannerException$Type;Ljava/lang/String;)V", "com.facebook|Lcom/facebook/places/internal/ScannerException;-><init>(Lcom/facebook/places/internal/ScannerException$Type;Ljava/lang/String;)V"), message);
        stats.stopMeasure("Lcom/facebook/places/internal/ScannerException;-><init>(Lcom/facebook/places/internal/ScannerException$Type;Ljava/lang/String;)V");
    }

    private ScannerException(ScannerException.Type type, boolean sdkEnabled, String message) {
        // The caller's message is used as given, replacing the Type: prefix format that the other
        // two constructors build.
        super(sdkEnabled ? message : DISABLED_MESSAGE);
        if (sdkEnabled) {
            this.type = type;
        }
    }

    private static StartTimeStats start(String message) {
        Logger.d(message);
        return StartTimeStats.getInstance();
    }

    /**
     * Returns the flag from DexBridge.startMeasureIfSDKEnabled, which the private constructors use
     * to choose between the normal message and the disabled one.
     */
    private static boolean begin(String message, String sdk){
        Logger.d(message);
        return DexBridge.startMeasureIfSDKEnabled(sdk);
    }
}
