package com.meldelix.wwf2.free;

import android.view.View;

import com.meldelix.words2.ui.tutorial.Words2UXTutorialActivity;

/**
 * Click listener made by lambdaFactory$ for the skip button: counts the current page and finishes the tutorial.
 */
public final class TutorialSkipListener implements View.OnClickListener {
    private final Words2UXTutorialActivity activity;

    private TutorialSkipListener(Words2UXTutorialActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener lambdaFactory$(Words2UXTutorialActivity activity) {
        return new TutorialSkipListener(activity);
    }

    @Override
    public void onClick(View view) {
        Words2UXTutorialActivity.finishTutorial(activity);
    }
}
