package com.meldelix.words2.appmodel;

import com.meldelix.wfframework.zoom.commands.ZoomCommand;

/**
 * A zoom command waiting in the pending queue, with the number of sends it may still try.
 */
final class Words2ZoomController$ZoomCommandAndRetryCount {
    final Words2ZoomController controller;
    private final ZoomCommand command;
    private int retriesLeft;

    Words2ZoomController$ZoomCommandAndRetryCount(Words2ZoomController controller, ZoomCommand command, int retries) {
        this.controller = controller;
        this.command = command;
        this.retriesLeft = retries;
    }

    ZoomCommand getCommand() {
        return command;
    }

    boolean shouldRetry() {
        return retriesLeft > 0;
    }

    void decrementRetry() {
        retriesLeft--;
    }
}
