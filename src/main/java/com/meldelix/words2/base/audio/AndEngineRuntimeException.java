/*
 * Runtime exception whose protected constructors write a log line before super runs, by delegating
 * through private overloads whose extra argument is computed by a static helper. The SDK check
 * inside the super argument decides the message. When it passes, the caller's message is used, or
 * null for the no-argument form. When it fails, the fixed disabled-SDK string is used instead.
 * Each protected constructor then stops the measurement under its own signature key.
 */
package com.meldelix.words2.base.audio;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class AndEngineRuntimeException extends RuntimeException {

	// ===========================================================
	// Constants
	// ===========================================================

	public static final long serialVersionUID = -4325207483842883006L;

	// ===========================================================
	// Constructors
	// ===========================================================

	private AndEngineRuntimeException(StartTimeStats startTimer) {
        // The super argument runs the SDK check. True gives a null message, and false gives the
        // fixed disabled-SDK text.
        super(logAndStartMeasure("Adjust|SafeDK: Execution> Lcom/meldelix/words2/base/audio/AndEngineRuntimeException;-><init>()V", "com.adjust|Lcom/meldelix/words2/base/audio/AndEngineRuntimeException;-><init>()V") ? null : "SafeDK: SDK com.adjust has been disabled");
    }

	protected AndEngineRuntimeException() {
		// The helper runs while the argument is evaluated, so its log line comes before the
		// private constructor's own log and check.
		this(logAndGetTimer("Adjust|SafeDK: Execution> Lcom/meldelix/words2/base/audio/AndEngineRuntimeException;-><init>()V"));
		// Runs after super has finished, closing the measurement under the same signature used
		// when it was started.
		StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/base/audio/AndEngineRuntimeException;-><init>()V");
	}

	private AndEngineRuntimeException(String pMessage, StartTimeStats startTimer) {
        // pMessage survives only when the check passes. For example, "boom" becomes the
        // disabled-SDK text when the check fails.
        super(logAndStartMeasure("Adjust|SafeDK: Execution> Lcom/meldelix/words2/base/audio/AndEngineRuntimeException;-><init>(Ljava/lang/String;)V", "com.adjust|Lcom/meldelix/words2/base/audio/AndEngineRuntimeException;-><init>(Ljava/lang/String;)V") ? pMessage : "SafeDK: SDK com.adjust has been disabled");
    }

	protected AndEngineRuntimeException(final String pMessage) {
		this(pMessage, logAndGetTimer("Adjust|SafeDK: Execution> Lcom/meldelix/words2/base/audio/AndEngineRuntimeException;-><init>(Ljava/lang/String;)V"));
		StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/base/audio/AndEngineRuntimeException;-><init>(Ljava/lang/String;)V");
	}

	// Logs the SafeDK execution line, then starts measuring if the SDK is enabled
	private static boolean logAndStartMeasure(String executionLog, String measureKey) {
		Logger.d(executionLog);
		// The key has the form sdk|signature, and the boolean result decides which message reaches
		// super.
		return DexBridge.startMeasureIfSDKEnabled(measureKey);
	}

	// Logs the SafeDK execution line before the delegating constructor runs
	private static StartTimeStats logAndGetTimer(String executionLog) {
		Logger.d(executionLog);
		return StartTimeStats.getInstance();
	}
}
