package com.meldelix.wwf2.free;

import com.meldelix.words2.ui.main.Words2UXActivity;

/**
 * Runnable made by lambdaFactory$: hides the main screen's tabs and overlays.
 */
public final class HideMainUiLambdas implements Runnable {
    private final Words2UXActivity activity;

    private HideMainUiLambdas(Words2UXActivity activity) {
        this.activity = activity;
    }

    public static Runnable lambdaFactory$(Words2UXActivity activity) {
        return new HideMainUiLambdas(activity);
    }

    @Override
    public void run() {
        Words2UXActivity.hideMainUiInternal(activity);
    }
}
