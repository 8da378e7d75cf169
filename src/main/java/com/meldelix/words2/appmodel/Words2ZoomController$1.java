/*
 * Heartbeat task that scheduleSocketConnectionCheck runs at a fixed rate; it sends a
 * ZoomHeartBeatCommand only while the controller's socket-check future exists and has not been
 * cancelled.
 */
package com.meldelix.words2.appmodel;

import com.meldelix.wfframework.zoom.commands.ZoomHeartBeatCommand;

final class Words2ZoomController$1 implements Runnable {

    final Words2ZoomController controller;

    Words2ZoomController$1(Words2ZoomController controller) {
        this.controller = controller;
    }

    public final void run() {
        if (this.controller.socketCheckFuture != null && !this.controller.socketCheckFuture.isCancelled()) {
            this.controller.issueCommand(new ZoomHeartBeatCommand());
        }

    }
}
