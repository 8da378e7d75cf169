package com.meldelix.wfframework.challenge;

import android.support.annotation.NonNull;

import com.meldelix.wfframework.challenge.datamodel.ChallengeWinCondition;

public class ChallengeScoreWinConditionController extends ChallengeWinConditionController {
    /**
     * These fields must have no initializers. They are set during the superclass constructor
     * through mapModelToFields, and an initializer would run afterwards and reset them.
     */
    private int scoreToWin;
    private int currentScore;

    public ChallengeScoreWinConditionController(@NonNull ChallengeWinCondition winCondition) {
        super(winCondition);
    }

    @Override
    protected void mapModelToFields(@NonNull ChallengeWinCondition winCondition) {
        super.mapModelToFields(winCondition);

        scoreToWin = getCondition("score_to_win", 0);
        currentScore = getCondition("current_score", 0);
    }

    /**
     * Gets the score needed to win.
     */
    public int getScoreToWin() {
        return scoreToWin;
    }

    /**
     * Gets the current total of score achieved by the user.
     */
    public int getCurrentScore() {
        return currentScore;
    }

    /**
     * Gets the percentage completion of the win condition progress
     * @return the percentage completion as a float of at most 1, or 0 when there is no score to win
     */
    @Override
    public float getCompletionPercent() {
        // For example, 30 of 40 gives 0.75, and 50 of 40 is capped to 1.0.
        return scoreToWin > 0 ? Math.min((float) currentScore / scoreToWin, 1.0f) : 0.0f;
    }
}
