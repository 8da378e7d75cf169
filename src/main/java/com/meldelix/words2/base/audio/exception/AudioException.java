package com.meldelix.words2.base.audio.exception;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.audio.AndEngineRuntimeException;

/**
 * Exception for audio specific errors.
 */

public class AudioException extends AndEngineRuntimeException {
    /**
     * Fixed so the serialized form of this exception stays stable.
     */
    private static final long serialVersionUID = 2647561236520151571L;

    // the message is only set when the SafeDK measurement reports the SDK as disabled
    private AudioException(StartTimeStats stats)
    {
        // startMeasure runs after logExecution and before the superclass constructor. The message
        // stays null unless the SDK is disabled.
        super(startMeasure() ? null : "SafeDK: SDK com.adjust has been disabled");
        // Stops the timing begun in startMeasure once construction has finished.
        stats.stopMeasure("Lcom/meldelix/words2/base/audio/exception/AudioException;-><init>()V");
    }

    public AudioException()
    {
        // logExecution is evaluated first and supplies the stats used to stop timing.
        this(logExecution());
    }

    // logs the constructor call and returns the stats used to time it
    private static StartTimeStats logExecution()
    {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/base/audio/exception/AudioException;-><init>()V");
        return StartTimeStats.getInstance();
    }

    // logs the constructor call and starts timing it, false if the SDK is disabled
    private static boolean startMeasure()
    {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/base/audio/exception/AudioException;-><init>()V");
        return DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/base/audio/exception/AudioException;-><init>()V");
    }
}
