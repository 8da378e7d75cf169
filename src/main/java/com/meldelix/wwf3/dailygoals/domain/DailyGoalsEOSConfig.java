/*
 * Holds the daily goals feature switches read from the wwf3_daily_goals_client optimization and
 * combines them with the economy setting. initialize() copies five variables into fields, and the
 * accessors return those cached values without reading the optimization again. A later change to
 * the optimization is therefore seen only after initialize() runs again.
 */
package com.meldelix.wwf3.dailygoals.domain;

import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words2.localization.domain.LocalizationManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DailyGoalsEOSConfig {
    private List<String> languages = new ArrayList<>();
    private boolean dailyGoalsOn;
    private boolean dailyGoalsVisible;
    private boolean drawerWCVisible;
    private boolean drawerAutoSlide;
    private boolean wcWidgetGameslistVisible;

    private EOSManager eosManager;
    private EconomyEOSConfig economyEOSConfig;

    @Inject
    public DailyGoalsEOSConfig(EOSManager eosManager, EconomyEOSConfig economyEOSConfig) {
        this.eosManager = eosManager;
        this.economyEOSConfig = economyEOSConfig;
    }

    /**
     * This must run before the accessors are used. Until then every flag holds Java's default
     * false, including the gameslist widget flag, whose configured default here is true.
     */
    public void initialize() {
        Optimization dgOptimization = this.eosManager.getOptimization("wwf3_daily_goals_client");
        dailyGoalsOn = EOSManager.getOptimizationVariable(dgOptimization, "daily_goals_on", false);
        dailyGoalsVisible = EOSManager.getOptimizationVariable(dgOptimization, "daily_goals_visible", false);
        drawerWCVisible = EOSManager.getOptimizationVariable(dgOptimization, "drawer_wc_visible", false);
        drawerAutoSlide = EOSManager.getOptimizationVariable(dgOptimization, "drawer_auto_slide", false);
        wcWidgetGameslistVisible = EOSManager.getOptimizationVariable(dgOptimization, "wc_widget_gameslist_visible", true);
    }

    public boolean isDailyGoalsEnabled() {
        // Enabling needs the daily_goals_on flag, an enabled economy and an eligible language.
        // Since isLanguageEligible returns true for any input, only the first two decide the
        // result.
        return dailyGoalsOn && this.economyEOSConfig.isEconomyEnabled() && isLanguageEligible(LocalizationManager.getDeviceUIGameLanguageCode());
    }

    public boolean isDailyGoalsVisible() {
        return dailyGoalsVisible;
    }

    public boolean isDailyGoalsDrawerWCVisible() {
        return drawerWCVisible;
    }

    public boolean isDailyGoalsDrawerAutoSlide() {
        return drawerAutoSlide;
    }

    public boolean isDailyGoalsWCGLWidgetVisible() {
        return wcWidgetGameslistVisible;
    }

    /**
     * The language argument is ignored.
     */
    public boolean isLanguageEligible(String language) {
        // All languages are eligible.
        return true;
    }

    public void logout() {

    }
}
