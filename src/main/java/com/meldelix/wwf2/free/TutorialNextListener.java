package com.meldelix.wwf2.free;

import android.view.View;

import com.meldelix.words2.ui.tutorial.Words2UXTutorialActivity;

/**
 * Click listener made by lambdaFactory$ for the next button: moves to the next tutorial page.
 */
public final class TutorialNextListener implements View.OnClickListener {
    private final Words2UXTutorialActivity activity;

    private TutorialNextListener(Words2UXTutorialActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener lambdaFactory$(Words2UXTutorialActivity activity) {
        return new TutorialNextListener(activity);
    }

    @Override
    public void onClick(View view) {
        Words2UXTutorialActivity.goToNextPage(activity);
    }
}
