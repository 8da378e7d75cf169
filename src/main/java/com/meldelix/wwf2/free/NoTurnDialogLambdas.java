/*
 * Binds a Words2UXActivity into a Runnable so the no-turn dialog can be posted or scheduled. Each
 * run forwards the captured activity to the static Words2UXActivity.showNoTurnDialog.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.ui.main.Words2UXActivity;

/**
 * Runnable made by lambdaFactory$: shows the no-turn dialog.
 */
public final class NoTurnDialogLambdas implements Runnable {
    private final Words2UXActivity activity;

    private NoTurnDialogLambdas(Words2UXActivity activity) {
        this.activity = activity;
    }

    public static Runnable lambdaFactory$(Words2UXActivity activity) {
        return new NoTurnDialogLambdas(activity);
    }

    @Override
    public void run() {
        Words2UXActivity.showNoTurnDialog(activity);
    }
}
