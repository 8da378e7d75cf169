package com.meldelix.words2.debuggingtools;

import java.util.TimerTask;

/**
 * The periodic summary: logs the requests seen since the last run and clears them.
 */
final class NetworkLogManager$1 extends TimerTask {
    final NetworkLogManager manager;

    NetworkLogManager$1(NetworkLogManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.logRequests(true);
    }
}
