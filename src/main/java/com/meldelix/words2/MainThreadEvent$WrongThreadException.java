/*
 * Signals that an event was constructed off the main thread, with SafeDK logging and timing
 * wrapped around the exception's own construction. The public constructor chains through both
 * private ones. logExecution logs the call, and its StartTimeStats return type selects the
 * overload taking one. That overload ignores the value and calls startMeasure, whose boolean
 * result picks the message and whether the event is kept. Control then returns to the public
 * constructor, which stops the measurement.
 */
package com.meldelix.words2;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class MainThreadEvent$WrongThreadException extends Exception {

    final MainThreadEvent event;

    private MainThreadEvent$WrongThreadException(MainThreadEvent mainThreadEvent, StartTimeStats startTimeStats) {
        this(mainThreadEvent, startMeasure());
    }

    // When the SDK is disabled only the SafeDK message is set and the event is not kept
    private MainThreadEvent$WrongThreadException(MainThreadEvent mainThreadEvent, boolean enabled) {
        super(enabled ? "Event was not dispatched from the main thread. This may cause initialization issues." : "SafeDK: SDK com.adjust has been disabled");
        this.event = enabled ? mainThreadEvent : null;
    }

    public MainThreadEvent$WrongThreadException(MainThreadEvent mainThreadEvent) {
        this(mainThreadEvent, logExecution());
        // Runs after all chained constructors, whether or not startMeasure actually began a
        // measurement.
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/MainThreadEvent$WrongThreadException;-><init>(Lcom/meldelix/words2/MainThreadEvent;)V");
    }

    private static StartTimeStats logExecution() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/MainThreadEvent$WrongThreadException;-><init>(Lcom/meldelix/words2/MainThreadEvent;)V");
        return StartTimeStats.getInstance();
    }

    // Logs the call and starts the SafeDK measurement; false when the SDK is disabled
    private static boolean startMeasure() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/MainThreadEvent$WrongThreadException;-><init>(Lcom/meldelix/words2/MainThreadEvent;)V");
        return DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/MainThreadEvent$WrongThreadException;-><init>(Lcom/meldelix/words2/MainThreadEvent;)V");
    }
}
