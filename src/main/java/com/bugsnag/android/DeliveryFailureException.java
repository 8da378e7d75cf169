/*
 * Signals a payload that could not be delivered. Public constructors log the call, check the
 * "com.bugsnag.android" gate and time construction before delegating to private constructors. When
 * the gate is off, the message becomes a fixed disabled notice and any cause is dropped.
 */
package com.bugsnag.android;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * Exception thrown when a payload cannot be delivered.
 */
public class DeliveryFailureException extends Exception {
    private static final long serialVersionUID = 1501477209400426470L;

    /**
     * startConstruction runs while the this(...) argument is evaluated; stopMeasure follows
     * whatever the gate returned.
     */
    public DeliveryFailureException(String msg) {
        this(msg, startConstruction(
                "Bugsnag|SafeDK: Execution> Lcom/bugsnag/android/DeliveryFailureException;-><init>(Ljava/lang/String;)V",
                "com.bugsnag.android|Lcom/bugsnag/android/DeliveryFailureException;-><init>(Ljava/lang/String;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/bugsnag/android/DeliveryFailureException;-><init>(Ljava/lang/String;)V");
    }

    private DeliveryFailureException(String msg, boolean sdkEnabled) {
        super(sdkEnabled ? msg : "SafeDK: SDK com.bugsnag.android has been disabled");
    }

                    public DeliveryFailureException(String msg, Throwable throwable) {
        this(msg, throwable, startConstruction(
                "Bugsnag|SafeDK: Execution> Lcom/bugsnag/android/DeliveryFailureException;-><init>(Ljava/lang/String;Ljava/lang/Throwable;)V",
                "com.bugsnag.android|Lcom/bugsnag/android/DeliveryFailureException;-><init>(Ljava/lang/String;Ljava/lang/Throwable;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/bugsnag/android/DeliveryFailureException;-><init>(Ljava/lang/String;Ljava/lang/Throwable;)V");
    }

    /**
     * Example: enabled with ("timeout", ioEx), both values are kept. Disabled, the exception gets
     * the notice text and a null cause, so getCause() returns null.
     */
    private DeliveryFailureException(String msg, Throwable throwable, boolean sdkEnabled) {
        super(sdkEnabled ? msg : "SafeDK: SDK com.bugsnag.android has been disabled",
                sdkEnabled ? throwable : null);
    }

    /**
     * Logs a constructor call once for the public and once for the inner constructor,
     * then starts its measurement; returns whether the SDK is enabled.
     */
    private static boolean startConstruction(String logLine, String measureKey) {
        Logger.d(logLine);
        Logger.d(logLine);
        return DexBridge.startMeasureIfSDKEnabled(measureKey);
    }
        }
