package com.meldelix.words2.ui.game;

/**
 * Runnable made by lambdaFactory$: lets inline notifications show again once an ad is over.
 */
public final class AdResumeRunnables implements Runnable {
    private final Words2GameFragment fragment;

    private AdResumeRunnables(Words2GameFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable lambdaFactory$(Words2GameFragment fragment) {
        return new AdResumeRunnables(fragment);
    }

    @Override
    public void run() {
        Words2GameFragment.enableInlineNotifications(fragment);
    }
}
