/*
 * Works out from the challenge end time and the client-server adjusted clock whether under a day
 * is left, and stores the countdown text and the resolved colour for the view to read. Only
 * initWithModel fills the state; before it runs, the text is empty and the colour is 0.
 */
package com.meldelix.words2.weeklychallenge.ui;

import android.content.Context;
import android.support.annotation.ColorRes;

import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.challenge.domain.ChallengeGoalController;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.localization.domain.Localize;
import com.meldelix.wwf2.free.R;

/**
 * The time left in a weekly challenge as its countdown shows it. Under a day left counts as low
 * time and shows in the highlight colour; otherwise the given colour is used.
 */
public class WeeklyChallengeTimeLeftViewModel {

    /**
     * 86,400,000 ms, one day.
     */
    static final long LOW_TIME_REMAINING_MILLIS = 24L * 60L * 60L * 1000L;

    private String timeLeftText = "";
    private int timeLeftColor;
    private boolean timeRemainingLow;

    public void initWithModel(ChallengeController challengeController, ChallengeGoalController goalController,
                              @ColorRes int textColorRes) {
        Context context = Words2Application.getInstance();
        // A missing end time counts as 0, so for any current time after the epoch the remaining
        // time comes out below zero and shows as low.
        long endTime = challengeController.getEndTime() != null ? challengeController.getEndTime().getTime() : 0L;
        long remaining = endTime - Words2Application.getInstance().getClientServerAdjustedTime();
        // Example: an end 30 hours away leaves 108,000,000 ms, which is not below the limit, so
        // the given colour is used. An end 2 hours away leaves 7,200,000 ms and gets the highlight
        // colour.
        timeRemainingLow = remaining < LOW_TIME_REMAINING_MILLIS;
        timeLeftText = Localize.getAbbreviatedElapsedTimeUtilEvent(context, endTime);
        // getColor resolves the resource to a colour value, so timeLeftColor holds a colour, not a
        // resource id.
        timeLeftColor = context.getResources().getColor(timeRemainingLow
                ? R.color.gameslist_weekly_challenge_highlighted_time_remaining_text_color : textColorRes);
    }

    public String getTimeLeftText() {
        return timeLeftText;
    }

    public int getTimeLeftColor() {
        return timeLeftColor;
    }

    public boolean isTimeRemainingLow() {
        return timeRemainingLow;
    }
}
