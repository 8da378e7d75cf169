package com.meldelix.words2.ui.game;

/**
 * Runnable made by lambdaFactory$: stops inline notifications while an interstitial shows.
 */
public final class AdStartRunnables implements Runnable {
    private final Words2GameFragment fragment;

    private AdStartRunnables(Words2GameFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable lambdaFactory$(Words2GameFragment fragment) {
        return new AdStartRunnables(fragment);
    }

    @Override
    public void run() {
        Words2GameFragment.disableInlineNotifications(fragment);
    }
}
