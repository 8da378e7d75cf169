/*
 * Bridges a game id between Java and native code. onGameIdWrittenToGoalMetaData wraps the id with
 * OnGameIdWrittenToGoalMetaDataCallback.lambdaFactory$ and runs it through
 * Words2Callbacks.runSetOfCallbacks. The static dispatch method hands the same id to the native
 * method instead.
 */
package com.meldelix.wwf3.soloseries.protocol;

import com.meldelix.words2.jni.Words2Callbacks;
import com.meldelix.wwf2.free.OnGameIdWrittenToGoalMetaDataCallback;

import javax.inject.Inject;

public class W3SoloSeriesProtocol {
    @Inject
    public W3SoloSeriesProtocol() {
    }

    public void onGameIdWrittenToGoalMetaData(final long gameId) {
        // The id is captured in the callback object when it is built, so each callback run by
        // runSetOfCallbacks sees the value from this call.
        Words2Callbacks.runSetOfCallbacks(OnGameIdWrittenToGoalMetaDataCallback.lambdaFactory$(gameId));
    }

    public static void dispatchGameIdWrittenToGoalMetaData(long gameId) {
        // Static so that it can be called without an injected instance; it only forwards the id to
        // the native side.
        W3SoloSeriesProtocol.nativeOnGameIdWrittenToGoalMetaData(gameId);
    }

    public static native void nativeOnGameIdWrittenToGoalMetaData(long gameId);
}
