/*
 * Stores the six values passed to lambdaFactory$ and, when run, passes them unchanged to
 * Words2GameFragment.showDictionary. Every value is fixed at creation, so changes made on the
 * board after that point do not reach the call.
 */
package com.meldelix.words2.ui.game;

import com.meldelix.words2.game.ui.Words2BaseGameFragment;

/**
 * Runnable made by lambdaFactory$: opens the dictionary for a word played on the board.
 */
public final class ShowDictionaryRunnables implements Runnable {
    /**
     * These fields hold strong references to both fragments and the listener for as long as the
     * runnable is kept, for example while it waits in a queue.
     */
    private final Words2GameFragment fragment;
    private final Words2GameFragment.IWords2GameboardListener listener;
    private final Words2BaseGameFragment baseFragment;
    private final String word;
    private final int score;
    private final String languageCode;

    private ShowDictionaryRunnables(Words2GameFragment fragment, Words2GameFragment.IWords2GameboardListener listener,
                                    Words2BaseGameFragment baseFragment, String word, int score, String languageCode) {
        this.fragment = fragment;
        this.listener = listener;
        this.baseFragment = baseFragment;
        this.word = word;
        this.score = score;
        this.languageCode = languageCode;
    }

    public static Runnable lambdaFactory$(Words2GameFragment fragment, Words2GameFragment.IWords2GameboardListener listener,
                                          Words2BaseGameFragment baseFragment, String word, int score, String languageCode) {
        return new ShowDictionaryRunnables(fragment, listener, baseFragment, word, score, languageCode);
    }

    @Override
    public void run() {
        Words2GameFragment.showDictionary(fragment, listener, baseFragment, word, score, languageCode);
    }
}
