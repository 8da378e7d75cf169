package com.meldelix.wwf2.free;

import android.view.View;

import com.meldelix.words2.ui.tutorial.Words2UXTutorialActivity;

/**
 * Click listener made by lambdaFactory$ for the done button: finishes the tutorial as done.
 */
public final class TutorialDoneListener implements View.OnClickListener {
    private final Words2UXTutorialActivity activity;

    private TutorialDoneListener(Words2UXTutorialActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener lambdaFactory$(Words2UXTutorialActivity activity) {
        return new TutorialDoneListener(activity);
    }

    @Override
    public void onClick(View view) {
        Words2UXTutorialActivity.finishAsDone(activity);
    }
}
