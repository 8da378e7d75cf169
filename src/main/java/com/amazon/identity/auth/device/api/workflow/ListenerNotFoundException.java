/*
 * Subclass of InvalidIntegrationException that repeats its pattern: log in the this(...) argument,
 * start measuring in the super(...) argument, stop measuring after the chain. The super(...) calls
 * reach the superclass's public constructors, so every construction also logs and times under the
 * superclass's own keys, nested inside this class's measure. When the SDK is disabled, the message
 * becomes SDK_DISABLED_MESSAGE and the cause is dropped.
 */
package com.amazon.identity.auth.device.api.workflow;

import com.amazon.identity.auth.device.api.InvalidIntegrationException;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class ListenerNotFoundException extends InvalidIntegrationException {

	private static final long serialVersionUID = 3161216795426082455L;

	/**
	 * Same text as the superclass constant. When disabled, the superclass check substitutes
	 * identical text, so the result does not depend on which check fired.
	 */
	private static final String SDK_DISABLED_MESSAGE = "SafeDK: SDK com.amazon.identity.auth has been disabled";

	public ListenerNotFoundException() {
		this(logExecution("LoginwithAmazon|SafeDK: Execution> Lcom/amazon/identity/auth/device/api/workflow/ListenerNotFoundException;-><init>()V"));
		StartTimeStats.getInstance().stopMeasure("Lcom/amazon/identity/auth/device/api/workflow/ListenerNotFoundException;-><init>()V");
	}

	/**
	 * The StartTimeStats parameter is not read. It only picks this overload after logExecution has
	 * run.
	 */
	private ListenerNotFoundException(final StartTimeStats startTimeStats) {
        // Passes null or the disabled text to InvalidIntegrationException(String). That
        // constructor applies its own enabled check, so with the SDK disabled the message stays
        // the disabled text.
        super(startMeasure("LoginwithAmazon|SafeDK: Execution> Lcom/amazon/identity/auth/device/api/workflow/ListenerNotFoundException;-><init>()V",
                "com.amazon.identity.auth|Lcom/amazon/identity/auth/device/api/workflow/ListenerNotFoundException;-><init>()V")
                ? null : SDK_DISABLED_MESSAGE);
    }

	public ListenerNotFoundException(final String message) {
		this(message, logExecution("LoginwithAmazon|SafeDK: Execution> Lcom/amazon/identity/auth/device/api/workflow/ListenerNotFoundException;-><init>(Ljava/lang/String;)V"));
		StartTimeStats.getInstance().stopMeasure("Lcom/amazon/identity/auth/device/api/workflow/ListenerNotFoundException;-><init>(Ljava/lang/String;)V");
	}

	private ListenerNotFoundException(final String message, final StartTimeStats startTimeStats) {
        super(startMeasure("LoginwithAmazon|SafeDK: Execution> Lcom/amazon/identity/auth/device/api/workflow/ListenerNotFoundException;-><init>(Ljava/lang/String;)V",
                "com.amazon.identity.auth|Lcom/amazon/identity/auth/device/api/workflow/ListenerNotFoundException;-><init>(Ljava/lang/String;)V")
                ? message : SDK_DISABLED_MESSAGE);
    }

	public ListenerNotFoundException(final String message, final Throwable throwable) {
		this(message, throwable, logExecution("LoginwithAmazon|SafeDK: Execution> Lcom/amazon/identity/auth/device/api/workflow/ListenerNotFoundException;-><init>(Ljava/lang/String;Ljava/lang/Throwable;)V"));
		StartTimeStats.getInstance().stopMeasure("Lcom/amazon/identity/auth/device/api/workflow/ListenerNotFoundException;-><init>(Ljava/lang/String;Ljava/lang/Throwable;)V");
	}

	private ListenerNotFoundException(final String message, final Throwable throwable, final StartTimeStats startTimeStats) {
        // startMeasure is evaluated once here, so the message and the cause are chosen from the
        // same flag.
        this(message, throwable, startMeasure("LoginwithAmazon|SafeDK: Execution> Lcom/amazon/identity/auth/device/api/workflow/ListenerNotFoundException;-><init>(Ljava/lang/String;Ljava/lang/Throwable;)V",
                "com.amazon.identity.auth|Lcom/amazon/identity/auth/device/api/workflow/ListenerNotFoundException;-><init>(Ljava/lang/String;Ljava/lang/Throwable;)V"));
    }

	// Keeps the given message and cause only while the SDK is enabled.
	private ListenerNotFoundException(final String message, final Throwable throwable, final boolean sdkEnabled) {
		// Disabled example: with ("bad", cause), this passes (SDK_DISABLED_MESSAGE, null). The
		// superclass two-arg constructor then checks again and keeps that same text with no cause.
		super(sdkEnabled ? message : SDK_DISABLED_MESSAGE, sdkEnabled ? throwable : null);
	}

	// Logs the constructor execution and returns the stats instance that measures it.
	private static StartTimeStats logExecution(final String message) {
		Logger.d(message);
		return StartTimeStats.getInstance();
	}

	// Logs the execution and starts measuring; false when the SDK is disabled.
	private static boolean startMeasure(final String message, final String measureKey) {
		// The measure key is the SDK name and the signature joined by "|".
		Logger.d(message);
		return DexBridge.startMeasureIfSDKEnabled(measureKey);
	}

}
