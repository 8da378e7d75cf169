package com.meldelix.sdk.mobileads.execution;

import android.os.Handler;
import android.os.Looper;

/**
 * Utility class for executing blocks on the main thread.
 */
public class MainThreadExecutor {

    /**
     * Bound to the main looper, so posted blocks run on the UI thread whichever thread calls
     * postResult.
     */
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    /**
     * Post a result as a callback to the provided completion block on the main thread.
     *
     * @param block the block to run with the result object
     * @param result the result object
     *
     * @param <Type> the type of the result object.
     */
    public static <Type> void postResult(final Type result,
                                         final CompletionBlock<Type> block) {
        // A null block is ignored and the result is dropped.
        if (block == null) {
            return;
        }
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                block.onComplete(result);
            }
        });
    }
}
