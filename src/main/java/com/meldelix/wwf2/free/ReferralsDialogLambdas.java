/*
 * Wraps a Words2UXActivity in a Runnable whose run calls the activity's static
 * showReferralsDialog, so the dialog appears whenever the Runnable is executed.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.ui.main.Words2UXActivity;

/**
 * Runnable made by lambdaFactory$: shows the referrals dialog.
 */
public final class ReferralsDialogLambdas implements Runnable {
    private final Words2UXActivity activity;

    private ReferralsDialogLambdas(Words2UXActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call builds a new Runnable bound to the given activity.
     */
    public static Runnable lambdaFactory$(Words2UXActivity activity) {
        return new ReferralsDialogLambdas(activity);
    }

    @Override
    public void run() {
        Words2UXActivity.showReferralsDialog(activity);
    }
}
