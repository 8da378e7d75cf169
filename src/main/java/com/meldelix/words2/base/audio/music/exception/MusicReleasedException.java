package com.meldelix.words2.base.audio.music.exception;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * This exception class will indicate to a class that it is released.
 */

public class MusicReleasedException extends MusicException {

    /**
     * Fixed so the serialized form of this exception stays stable.
     */
    private static final long serialVersionUID = 8284741766961042604L;

    private MusicReleasedException(StartTimeStats stats) {
        // MusicException does its own logging and timing and decides the message, which this class
        // inherits.
        super();
        // Called whether or not startMeasure began a measurement.
        stats.stopMeasure("Lcom/meldelix/words2/base/audio/music/exception/MusicReleasedException;-><init>()V");
    }

    public MusicReleasedException() {
        // Timing for this class starts before the MusicException constructor runs.
        this(startMeasure());
    }

    // logs the constructor call, starts timing it and returns the stats used for it
    private static StartTimeStats startMeasure() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/base/audio/music/exception/MusicReleasedException;-><init>()V");
        StartTimeStats stats = StartTimeStats.getInstance();
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/base/audio/music/exception/MusicReleasedException;-><init>()V");
        // The result is ignored. The stats are returned either way.
        DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/base/audio/music/exception/MusicReleasedException;-><init>()V");
        return stats;
    }
}
