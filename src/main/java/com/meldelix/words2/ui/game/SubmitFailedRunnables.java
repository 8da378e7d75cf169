package com.meldelix.words2.ui.game;

import com.meldelix.words2.jni.Words2Callbacks;

/**
 * Runnable made by lambdaFactory$: after a move failed to submit, reloads the current game on the
 * board so it shows the game as the server has it.
 */
public final class SubmitFailedRunnables implements Runnable {
    private SubmitFailedRunnables() {
    }

    public static Runnable lambdaFactory$() {
        return new SubmitFailedRunnables();
    }

    @Override
    public void run() {
        Words2Callbacks.refreshCurrentGame();
    }
}
