/*
 * Wraps a Words2UXActivity in a Runnable whose run passes it to the static
 * Words2UXActivity.showMainUiInternal, so that call can be handed to any API taking a Runnable.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.ui.main.Words2UXActivity;

/**
 * Runnable made by lambdaFactory$: shows the main screen's tabs again.
 */
public final class ShowMainUiLambdas implements Runnable {
    private final Words2UXActivity activity;

    private ShowMainUiLambdas(Words2UXActivity activity) {
        this.activity = activity;
    }

    public static Runnable lambdaFactory$(Words2UXActivity activity) {
        return new ShowMainUiLambdas(activity);
    }

    @Override
    public void run() {
        // Each run repeats the call with the activity captured when the factory was called.
        Words2UXActivity.showMainUiInternal(activity);
    }
}
