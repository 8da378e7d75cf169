/*
 * Exception whose constructors log each construction and time it with StartTimeStats while the
 * com.amazon.identity.auth SDK is enabled. Each public constructor runs logExecution inside its
 * this(...) argument, so logging happens before the superclass is built. The private constructor
 * then calls startMeasure inside its super(...) argument, and stopMeasure runs after the whole
 * chain returns. When the SDK is disabled, the caller's message is replaced with
 * SDK_DISABLED_MESSAGE and the cause is dropped.
 */
package com.amazon.identity.auth.device.api;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class InvalidIntegrationException extends RuntimeException {

	private static final long serialVersionUID = -1241308386328434475L;

	/**
	 * Message used in place of the caller's message whenever startMeasureIfSDKEnabled reports the
	 * SDK as disabled.
	 */
	private static final String SDK_DISABLED_MESSAGE = "SafeDK: SDK com.amazon.identity.auth has been disabled";

	public InvalidIntegrationException() {
		// stopMeasure runs even when the SDK is disabled and no measure was started.
		this(logExecution("LoginwithAmazon|SafeDK: Execution> Lcom/amazon/identity/auth/device/api/InvalidIntegrationException;-><init>()V"));
		StartTimeStats.getInstance().stopMeasure("Lcom/amazon/identity/auth/device/api/InvalidIntegrationException;-><init>()V");
	}

	/**
	 * The StartTimeStats parameter is not read. It only selects this overload and forces
	 * logExecution to run before it.
	 */
	private InvalidIntegrationException(final StartTimeStats startTimeStats) {
        // An enabled SDK gives a null message, as a plain no-arg RuntimeException would. A
        // disabled SDK gives the disabled text.
        super(startMeasure("LoginwithAmazon|SafeDK: Execution> Lcom/amazon/identity/auth/device/api/InvalidIntegrationException;-><init>()V",
                "com.amazon.identity.auth|Lcom/amazon/identity/auth/device/api/InvalidIntegrationException;-><init>()V")
                ? null : SDK_DISABLED_MESSAGE);
    }

	public InvalidIntegrationException(final String message) {
		this(message, logExecution("LoginwithAmazon|SafeDK: Execution> Lcom/amazon/identity/auth/device/api/InvalidIntegrationException;-><init>(Ljava/lang/String;)V"));
		StartTimeStats.getInstance().stopMeasure("Lcom/amazon/identity/auth/device/api/InvalidIntegrationException;-><init>(Ljava/lang/String;)V");
	}

	private InvalidIntegrationException(final String message, final StartTimeStats startTimeStats) {
        super(startMeasure("LoginwithAmazon|SafeDK: Execution> Lcom/amazon/identity/auth/device/api/InvalidIntegrationException;-><init>(Ljava/lang/String;)V",
                "com.amazon.identity.auth|Lcom/amazon/identity/auth/device/api/InvalidIntegrationException;-><init>(Ljava/lang/String;)V")
                ? message : SDK_DISABLED_MESSAGE);
    }

	public InvalidIntegrationException(final String message, final Throwable throwable) {
		this(message, throwable, logExecution("LoginwithAmazon|SafeDK: Execution> Lcom/amazon/identity/auth/device/api/InvalidIntegrationException;-><init>(Ljava/lang/String;Ljava/lang/Throwable;)V"));
		StartTimeStats.getInstance().stopMeasure("Lcom/amazon/identity/auth/device/api/InvalidIntegrationException;-><init>(Ljava/lang/String;Ljava/lang/Throwable;)V");
	}

	private InvalidIntegrationException(final String message, final Throwable throwable, final StartTimeStats startTimeStats) {
        // Evaluates startMeasure once and hands the boolean on, because both the message and the
        // cause depend on it.
        this(message, throwable, startMeasure("LoginwithAmazon|SafeDK: Execution> Lcom/amazon/identity/auth/device/api/InvalidIntegrationException;-><init>(Ljava/lang/String;Ljava/lang/Throwable;)V",
                "com.amazon.identity.auth|Lcom/amazon/identity/auth/device/api/InvalidIntegrationException;-><init>(Ljava/lang/String;Ljava/lang/Throwable;)V"));
    }

	// Keeps the given message and cause only while the SDK is enabled.
	private InvalidIntegrationException(final String message, final Throwable throwable, final boolean sdkEnabled) {
		super(sdkEnabled ? message : SDK_DISABLED_MESSAGE, sdkEnabled ? throwable : null);
	}

	// Logs the constructor execution and returns the stats instance that measures it.
	private static StartTimeStats logExecution(final String message) {
		Logger.d(message);
		return StartTimeStats.getInstance();
	}

	// Logs the execution and starts measuring; false when the SDK is disabled.
	private static boolean startMeasure(final String message, final String measureKey) {
		Logger.d(message);
		return DexBridge.startMeasureIfSDKEnabled(measureKey);
	}

}
