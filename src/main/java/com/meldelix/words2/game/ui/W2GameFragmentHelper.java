package com.meldelix.words2.game.ui;

/**
 * Drives the game screen for a board mode that needs more than the plain board: attached when the
 * game fragment takes on a game of that mode, detached when it lets go of it.
 */
public interface W2GameFragmentHelper {
    void onAttached();

    void onDetached();
}
