package com.meldelix.words2.base.audio.music.exception;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.audio.AndEngineRuntimeException;

/**
 * This exception is the root of all things Music exceptions
 */

class MusicException extends AndEngineRuntimeException {

    /**
     * Fixed so the serialized form of this exception stays stable.
     */
    private static final long serialVersionUID = -3314204068618256639L;

    // the message is only set when the SafeDK measurement reports the SDK as disabled
    private MusicException(StartTimeStats stats) {
        // startMeasure runs after logExecution and before the superclass constructor. The message
        // stays null unless the SDK is disabled.
        super(startMeasure() ? null : "SafeDK: SDK com.adjust has been disabled");
        // Stops the timing begun in startMeasure once construction has finished.
        stats.stopMeasure("Lcom/meldelix/words2/base/audio/music/exception/MusicException;-><init>()V");
    }

    /**
     * Package-private, so only subclasses in this package, such as MusicReleasedException, build
     * it.
     */
    MusicException() {
        this(logExecution());
    }

    // logs the constructor call and returns the stats used to time it
    private static StartTimeStats logExecution() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/base/audio/music/exception/MusicException;-><init>()V");
        return StartTimeStats.getInstance();
    }

    // logs the constructor call and starts timing it, false if the SDK is disabled
    private static boolean startMeasure() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/base/audio/music/exception/MusicException;-><init>()V");
        return DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/base/audio/music/exception/MusicException;-><init>()V");
    }
}
