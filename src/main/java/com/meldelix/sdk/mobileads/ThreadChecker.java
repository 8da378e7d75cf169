/*
 * Provides static checks that the calling thread is the expected one, by default the thread stored
 * in MAIN_THREAD. On a mismatch it builds an error naming both threads, logs it when
 * enableThreadLogs is set, and throws it when enableThreadErrors is set. With both flags false,
 * which is the default, a mismatch has no effect.
 */
package com.meldelix.sdk.mobileads;

import com.meldelix.sdk.mobileads.util.AdLog;

class ThreadChecker {
    private static final String LOG_TAG = ThreadChecker.class.getSimpleName();
    public static boolean enableThreadLogs = false;
    public static boolean enableThreadErrors = false;

    /**
     * Must be assigned before main-thread checks mean anything; while it is null, every check
     * fails, because no current thread equals null.
     */
    public static Thread MAIN_THREAD = null;

    public static void assertOnThread(Thread target) {
        if (Thread.currentThread() != target) {
            Error error = new IllegalThreadError(target);
            assertFailed(error, "onThread " + (target == null ? "null" : target.getName()));
        }
    }

    public static void assertOnUiThread() {
        assertOnMainThread();
    }

    public static void assertOnMainThread() {
        assertOnThread(MAIN_THREAD);
    }

    private static void assertFailed(Error error, String target) {
        boolean isIllegalThreadError = error instanceof IllegalThreadError;
        if (isIllegalThreadError && enableThreadLogs) {
            AdLog.e(LOG_TAG, "ASSERT: " + target, error);
        }
        if (isIllegalThreadError && enableThreadErrors) {
            throw error;
        }
    }

    public static class IllegalThreadError extends Error {
        private static final long serialVersionUID = 3965061260233210476L;

        public IllegalThreadError(Thread target) {
            super("Wrong Thread : " + Thread.currentThread().getName()
                + " Expected : "
                + (target == null ? "null" : target.getName()));
        }
    }
}
