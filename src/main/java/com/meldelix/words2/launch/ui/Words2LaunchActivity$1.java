package com.meldelix.words2.launch.ui;

import android.os.Handler;

/**
 * Gate check for a user without credentials, run on the main looper: while there is no network it
 * shows the no-network message, while the pre-auth experiments are neither fetched nor timed out it
 * shows the wait and starts the fetch, and it checks again after CHECK_INTERVAL_MS; once both are
 * settled it passes the hard gate.
 */
final class Words2LaunchActivity$1 implements Runnable {
    static final long CHECK_INTERVAL_MS = 500;

    final Words2LaunchActivity activity;
    final Handler handler;

    Words2LaunchActivity$1(Words2LaunchActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public final void run() {
        if (activity.isFinishing()) {
            return;
        }
        if (!activity.connectivityManager.isConnected()) {
            if (!activity.isWaitingForNetwork) {
                activity.showWaitingForNetworkConnection();
            }
            handler.postDelayed(this, CHECK_INTERVAL_MS);
        } else if (!activity.hasPassedExperimentHardGate()) {
            if (!activity.isWaitingForExperimentVariants) {
                activity.showWaitingForExperimentVariantsAndFetchPreAuthExperiments();
            }
            handler.postDelayed(this, CHECK_INTERVAL_MS);
        } else {
            activity.passHardGate();
        }
    }
}
