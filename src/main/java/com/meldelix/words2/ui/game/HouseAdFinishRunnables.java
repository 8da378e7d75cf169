package com.meldelix.words2.ui.game;

/**
 * Runnable made by lambdaFactory$: finishes the ad flow after a house ad.
 */
public final class HouseAdFinishRunnables implements Runnable {
    private final Words2GameFragment fragment;

    private HouseAdFinishRunnables(Words2GameFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable lambdaFactory$(Words2GameFragment fragment) {
        return new HouseAdFinishRunnables(fragment);
    }

    @Override
    public void run() {
        Words2GameFragment.onAdFinished(fragment);
    }
}
