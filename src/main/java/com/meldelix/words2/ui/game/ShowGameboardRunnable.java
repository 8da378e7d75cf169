package com.meldelix.words2.ui.game;

import com.meldelix.words2.game.ui.Words2BaseGameFragment;

/**
 * Asks the host activity to show the game board, if the fragment is still attached to it.
 */
public final class ShowGameboardRunnable implements Runnable {
    private final Words2GameFragment fragment;
    private final Words2BaseGameFragment gameFragment;

    public ShowGameboardRunnable(Words2GameFragment fragment, Words2BaseGameFragment gameFragment) {
        this.fragment = fragment;
        this.gameFragment = gameFragment;
    }

    @Override
    public void run() {
        if (fragment.isAdded() && fragment.getActivity() instanceof IWords2GameboardListener) {
            ((IWords2GameboardListener) fragment.getActivity()).showGameBoard(gameFragment);
        }
    }
}
