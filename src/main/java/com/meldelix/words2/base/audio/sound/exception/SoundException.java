/*
 * Runtime exception for sound failures whose constructors also log a SafeDK execution line and
 * time themselves with StartTimeStats. Each non-private constructor first logs via startTimeStats.
 * It then delegates to a private constructor that logs again and starts a measurement through
 * measuredMessage before calling super. Finally it stops that measurement by the method signature.
 */
package com.meldelix.words2.base.audio.sound.exception;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.audio.AndEngineRuntimeException;

public class SoundException extends AndEngineRuntimeException {
	private static final long serialVersionUID = 2647561236520151571L;

	/**
	 * The StartTimeStats parameter is unused; it only gives this constructor a signature distinct
	 * from the public ones so they can delegate here.
	 */
	private SoundException(final StartTimeStats pStartTimeStats) {
		// The no-argument form passes null as the message, unless the SDK is disabled, in which
		// case the SafeDK notice becomes the message.
		super(measuredMessage("Adjust|SafeDK: Execution> Lcom/meldelix/words2/base/audio/sound/exception/SoundException;-><init>()V",
				"com.adjust|Lcom/meldelix/words2/base/audio/sound/exception/SoundException;-><init>()V", null));
	}

	private SoundException(final String pMessage, final StartTimeStats pStartTimeStats) {
		super(measuredMessage("Adjust|SafeDK: Execution> Lcom/meldelix/words2/base/audio/sound/exception/SoundException;-><init>(Ljava/lang/String;)V",
				"com.adjust|Lcom/meldelix/words2/base/audio/sound/exception/SoundException;-><init>(Ljava/lang/String;)V", pMessage));
	}

	SoundException() {
		this(startTimeStats("Adjust|SafeDK: Execution> Lcom/meldelix/words2/base/audio/sound/exception/SoundException;-><init>()V"));
		// Runs after super has returned; stopMeasure is called whether or not measuredMessage
		// started a measurement.
		StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/base/audio/sound/exception/SoundException;-><init>()V");
	}

	public SoundException(final String pMessage) {
		this(pMessage, startTimeStats("Adjust|SafeDK: Execution> Lcom/meldelix/words2/base/audio/sound/exception/SoundException;-><init>(Ljava/lang/String;)V"));
		StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/base/audio/sound/exception/SoundException;-><init>(Ljava/lang/String;)V");
	}

	/** Logs the SafeDK execution line and returns the measuring instance. */
	static StartTimeStats startTimeStats(final String pExecutionLog) {
		Logger.d(pExecutionLog);
		return StartTimeStats.getInstance();
	}

	/** Logs the SafeDK execution line and starts measuring; while the SDK is disabled, SafeDK's notice replaces the message. */
	static String measuredMessage(final String pExecutionLog, final String pMeasureKey, final String pMessage) {
		Logger.d(pExecutionLog);
		if (!DexBridge.startMeasureIfSDKEnabled(pMeasureKey)) {
			return "SafeDK: SDK com.adjust has been disabled";
		}
		return pMessage;
	}
}
