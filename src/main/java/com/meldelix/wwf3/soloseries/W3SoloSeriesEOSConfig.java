/*
 * Holds the solo series tuning values read from the "wwf3_solo_series_behavior" EOS optimization,
 * plus the click flow that records which entry point opened the feature. Fields keep their
 * starting values until initialize copies each variable in, passing a default for every one; the
 * getters then just read the fields. resetSurfacing and logout overwrite some loaded values, and
 * only another initialize call brings them back.
 */
package com.meldelix.wwf3.soloseries;

import android.support.annotation.NonNull;

import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words2.economy.EconomyManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * As a Singleton the one instance and its mutable fields are shared by all users. Before
 * initialize, isSoloSeriesEnabled is false, every int except pollingTime is 0 and the language
 * list is empty, so isLanguageEligible is false for any language.
 */
@Singleton
public class W3SoloSeriesEOSConfig {

    private EOSManager eosManager;
    private EconomyManager economyManager;

    private boolean soloSeriesEnabled;
    private List<String> eligibleLanguages = new ArrayList<>();
    private int playerMovesPerLevel;
    private int interstitialAdInterval;
    private boolean playerMakesFirstMove;
    private boolean freeSwapEnabled;
    /**
     * Starts at 4, the same default initialize passes, so getPollingTime gives 4 both before
     * loading and after a load that uses the default.
     */
    private int pollingTime = 4;
    private int positionInYourMove;
    private int positionInTheirMove;
    /**
     * Null until one of the setters runs; neither initialize nor logout touches it, so both FTUE
     * checks return false until a setter is called.
     */
    private W3SoloSeriesConstants.ClickFlow clickFlow;
    private boolean surfaceOnlyIfPreviouslyEngaged;
    private int surfacingMaximumActiveGames;
    private int surfacingMinimumEngagedGames;
    private long cellHideTimerSeconds;
    private long featureCooldownSeconds;

    @Inject
    public W3SoloSeriesEOSConfig(EOSManager eosManager, EconomyManager economyManager) {
        this.eosManager = eosManager;
        this.economyManager = economyManager;
    }

    /**
     * Each call overwrites every loaded field, which is how the positions zeroed by resetSurfacing
     * and the flag cleared by logout are restored.
     */
    public void initialize() {
        Optimization optimization = eosManager.getOptimization("wwf3_solo_series_behavior");
        soloSeriesEnabled = EOSManager.getOptimizationVariable(optimization, "solo_series_enabled", true);
        playerMakesFirstMove = EOSManager.getOptimizationVariable(optimization, "player_makes_first_move", false);
        playerMovesPerLevel = EOSManager.getOptimizationVariable(optimization, "moves_per_level", 5);
        interstitialAdInterval = EOSManager.getOptimizationVariable(optimization, "ad_after_x_user_moves", 1);
        freeSwapEnabled = EOSManager.getOptimizationVariable(optimization, "do_not_count_swaps", false);
        positionInYourMove = EOSManager.getOptimizationVariable(optimization, "position_in_your_move_list", 2);
        positionInTheirMove = EOSManager.getOptimizationVariable(optimization, "position_in_their_move_list", 2);
        pollingTime = EOSManager.getOptimizationVariable(optimization, "android_polling_time", 4);
        surfaceOnlyIfPreviouslyEngaged = EOSManager.getOptimizationVariable(optimization, "surface_only_if_previously_engaged", false);
        // With Integer.MAX_VALUE as the default and 0 for the engaged-games minimum below, neither
        // surfacing limit restricts anything unless the optimization sets it.
        surfacingMaximumActiveGames = EOSManager.getOptimizationVariable(optimization, "surfacing_max_active_games", Integer.MAX_VALUE);
        surfacingMinimumEngagedGames = EOSManager.getOptimizationVariable(optimization, "surfacing_min_engaged_games", 0);
        cellHideTimerSeconds = EOSManager.getOptimizationVariable(optimization, "cell_hide_timer_seconds", 0L);
        featureCooldownSeconds = EOSManager.getOptimizationVariable(optimization, "feature_cooldown_seconds", 0L);

        // A comma-separated list of language codes; the default "en" yields the one-entry list
        // ["en"].
        String languages = EOSManager.getOptimizationVariable(optimization, "eligible_language", "en");
        // The split does not trim, so "en, fr" yields " fr", which never matches "fr".
        eligibleLanguages.clear();
        eligibleLanguages.addAll(Arrays.asList(languages.split(",")));
    }

    public boolean shouldSurfaceOnlyIfPreviouslyEngaged() {
        return surfaceOnlyIfPreviouslyEngaged;
    }

    public int getSurfacingMaximumActiveGames() {
        return surfacingMaximumActiveGames;
    }

    public int getSurfacingMinimumEngagedGames() {
        return surfacingMinimumEngagedGames;
    }

    /**
     * How long, in seconds, an auto-started solo series cell stays shown before it hides.
     */
    public long getCellHideTimerSeconds() {
        return cellHideTimerSeconds;
    }

    /**
     * How long, in seconds after the cell hides, before auto-start may surface again.
     */
    public long getFeatureCooldownSeconds() {
        return featureCooldownSeconds;
    }

    public boolean isSoloSeriesEnabled() {
        return soloSeriesEnabled;
    }

    public int getPlayerMovesPerLevel() {
        return playerMovesPerLevel;
    }

    public boolean getPlayerMakesFirstMove() {
        return playerMakesFirstMove;
    }

    public int getInterstitialAdInterval() {
        return interstitialAdInterval;
    }

    public boolean isFreeSwapEnabled() {
        return freeSwapEnabled;
    }

    /**
     * Uses List.contains, so the match is exact and case-sensitive: "EN" does not match "en".
     */
    public boolean isLanguageEligible(@NonNull String language){
        return eligibleLanguages.contains(language);
    }

    public void resetSurfacing() {
        positionInYourMove = 0;
        positionInTheirMove =0;
    }

    public int getPollingTime() {
        return pollingTime;
    }
    public int getPositionInYourMove() {return positionInYourMove;}
    /**
     * A position of 0 means the placement is off; any other value, including the default 2, turns
     * it on.
     */
    public boolean shouldShowInYourMove() {return positionInYourMove != 0; }
    public int getPositionInTheirMove() {return positionInTheirMove;}
    public boolean shouldShowInTheirMove() {return positionInTheirMove != 0; }

    /**
     * Only the FTUE variant counts: after setClickFlowCreateGame(false) the flow is CREATE_GAME
     * and this returns false.
     */
    public boolean fromCreateGameFtue() {
        return clickFlow == W3SoloSeriesConstants.ClickFlow.FTUE_CREATE_GAME;
    }

    public boolean fromGamesListFtue() {
        return clickFlow == W3SoloSeriesConstants.ClickFlow.FTUE_FEATURE_CAROUSEL;
    }

    public void setClickFlowCreateGame(boolean showFtue) {
        if(showFtue) {
            clickFlow = W3SoloSeriesConstants.ClickFlow.FTUE_CREATE_GAME;
        } else {
            clickFlow = W3SoloSeriesConstants.ClickFlow.CREATE_GAME;
        }
    }

    public void setClickFlowFAB() {
        clickFlow = W3SoloSeriesConstants.ClickFlow.FAB;
    }

    public void setClickFlowFeatureCarousel(boolean showFtue) {
        if(showFtue) {
            clickFlow = W3SoloSeriesConstants.ClickFlow.FTUE_FEATURE_CAROUSEL;
        } else {
            clickFlow = W3SoloSeriesConstants.ClickFlow.FEATURE_CAROUSEL;
        }
    }

    /**
     * Disables the feature and turns off both placements; every other loaded value is left
     * unchanged.
     */
    public void logout() {
        soloSeriesEnabled = false;
        resetSurfacing();
    }
}
