/*
 * Holds the event challenge settings read from the "wwf2_events" optimization: whether events are
 * on, where the event cell sits, its texts and colors, how long it stays after completion, and
 * which languages qualify. The constructor loads them once through refresh(). The getters only
 * return the stored values, so callers see new server values only after another refresh() call.
 */
package com.meldelix.words2.eventchallenge;

import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;

import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class EventChallengeConfig {
    private final Words2Application application;
    private final EOSManager eosManager;
    /**
     * The settings keep Java defaults (false, 0, null) until refresh() finds the optimization, and
     * keep their last values if a later refresh finds none.
     */
    private boolean enabled;
    private boolean cellAboveYourMoves;
    @ColorInt
    private int cellBackgroundColor;
    @ColorInt
    private int cellPressedBackgroundColor;
    private int cellRewardAnimationFrequency;
    // cell texts
    private String cellTitle;
    private boolean cellLine1Override;
    private boolean cellLine2Override;
    private String cellLine1;
    private String cellLine2;
    private boolean useChallengeCompletePercent;
    private long timeToDisplayCellAfterCompletion;
    /**
     * Starts empty, so isLanguageEligible is false for every language until a load succeeds.
     */
    private List<String> eligibleLanguages = new ArrayList<>();


    @Inject
    public EventChallengeConfig(Words2Application application, EOSManager eosManager) {
        this.application = application;
        this.eosManager = eosManager;
        refresh();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isCellAboveYourMoves() {
        return cellAboveYourMoves;
    }

    public int getCellBackgroundColor() {
        return cellBackgroundColor;
    }

    public int getCellPressedBackgroundColor() {
        return cellPressedBackgroundColor;
    }

    public int getCellRewardAnimationFrequency() {
        return cellRewardAnimationFrequency;
    }

    public String getCellTitle() { return cellTitle; }

    public boolean isCellLine1Override() { return cellLine1Override; }

    public boolean isCellLine2Override() { return cellLine2Override; }

    public String getCellLine1() { return cellLine1; }

    public String getCellLine2() { return cellLine2; }

    public boolean shouldUseChallengeCompletePercent() { return useChallengeCompletePercent; }

    public long getTimeToDisplayCellAfterCompletion() {
        return timeToDisplayCellAfterCompletion;
    }

    /**
     * Exact, case-sensitive match against the split entries, so "EN" does not match "en".
     */
    public boolean isLanguageEligible(@NonNull String language) {
        return eligibleLanguages.contains(language);
    }

    /**
     * Reads every setting from one Optimization, with a default for most keys. The display time is
     * configured in seconds: the default 10800 becomes 10,800,000 ms, which is three hours.
     */
    public void refresh() {
        Optimization masterOn = eosManager.getOptimization("wwf2_events");
        if(masterOn != null) {
            enabled = masterOn.getVariable("master_on", false);
            // Compared case-insensitively: "top" or the default "Top" makes this true, and any
            // other value, such as "Bottom", makes it false.
            cellAboveYourMoves = masterOn.getVariable("cell_location", "Top").equalsIgnoreCase("Top");
            cellRewardAnimationFrequency = masterOn.getVariable("reward_animation_frequency", 0);

            cellTitle = masterOn.getVariable("cell_title");
            cellLine1 = masterOn.getVariable("line1_text");
            cellLine2 = masterOn.getVariable("line2_text");
            cellLine1Override = masterOn.getVariable("line1_text_override", false);
            cellLine2Override = masterOn.getVariable("line2_text_override", false);

            useChallengeCompletePercent = masterOn.getVariable("use_challenge_complete_percent", false);

            // configured in seconds, stored in milliseconds
            timeToDisplayCellAfterCompletion = ((long)(masterOn.getVariable("time_cell_keeps_top_position_after_completion", 10800))) * 1000L;

            String eligibleLanguage = masterOn.getVariable("eligible_language", "");
            // Cleared first so that a refresh replaces the list rather than appending to it.
            // split(",") does not trim, so "en, fr" yields "en" and " fr", and " fr" never matches
            // "fr".
            eligibleLanguages.clear();
            eligibleLanguages.addAll(Arrays.asList(eligibleLanguage.split(",")));

            // The grey resource is passed to Utils.safeParseColor as the fallback for both colors.
            @ColorInt int defaultColor = application.getResources().getColor(R.color.grey);
            cellBackgroundColor = Utils.safeParseColor(masterOn.getVariable("cell_bg_color"), defaultColor);
            cellPressedBackgroundColor = Utils.safeParseColor(masterOn.getVariable("cell_pressed_bg_color"), defaultColor);
        }
    }
}
