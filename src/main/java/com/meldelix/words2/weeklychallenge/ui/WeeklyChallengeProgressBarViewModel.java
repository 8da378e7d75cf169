package com.meldelix.words2.weeklychallenge.ui;

import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.challenge.domain.ChallengeGoalController;

/**
 * A weekly challenge goal's progress as a progress bar shows it: done and target counts, the
 * fraction done and the "done/target" text. Progress past the target shows as the target.
 */
public class WeeklyChallengeProgressBarViewModel {

    private long currentProgress;
    private long targetProgress;
    private float percentage;
    private String text = "";

    public void initWithModel(ChallengeController challengeController, ChallengeGoalController goalController) {
        targetProgress = goalController.getTargetProgress();
        currentProgress = Math.min(goalController.getCurrentProgress(), targetProgress);
        percentage = targetProgress > 0 ? (float) currentProgress / targetProgress : 0f;
        text = currentProgress + "/" + targetProgress;
    }

    public long getCurrentProgress() {
        return currentProgress;
    }

    public long getTargetProgress() {
        return targetProgress;
    }

    public float getPercentage() {
        return percentage;
    }

    public String getText() {
        return text;
    }
}
