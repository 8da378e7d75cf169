/*
 * Reads eight games list FAB settings from the "wwf2_fab" optimization through the static
 * EOSManager instance and stores them in fields that the getters return unchanged. The constructor
 * runs initialize() once, and any later call to initialize() reads every setting again, so the
 * getters always show the last read.
 */
package com.meldelix.words2.fab.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wwf3.eos.EOSConfig;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Holds the games list FAB settings (which create-game entries it offers, its title, and the match
 * of the day sort order), read from the "wwf2_fab" optimization.
 */
@Singleton
public class FABEOSConfig extends EOSConfig {

    private boolean fabEnabled;
    private boolean friendsEnabled;
    private boolean motdEnabled;
    private boolean smartMatchEnabled;
    private boolean soloPlayEnabled;
    private boolean soloSeriesEnabled;
    private String fabTitle;
    private Integer sortOrder;

    @Inject
    public FABEOSConfig(EventBus eventBus) {
        super(eventBus);
        // Reads the settings at once, so the getters hold values from construction on.
        initialize();
    }

    @Override
    public void initialize() {
        super.initialize();
        Optimization optimization = EOSManager.getInstance().getOptimization("wwf2_fab");
        fabEnabled = EOSManager.getOptimizationVariable(optimization, "master_on", false);
        friendsEnabled = EOSManager.getOptimizationVariable(optimization, "friends_enabled", true);
        motdEnabled = EOSManager.getOptimizationVariable(optimization, "motd_enabled", false);
        smartMatchEnabled = EOSManager.getOptimizationVariable(optimization, "smart_match_enabled", true);
        soloPlayEnabled = EOSManager.getOptimizationVariable(optimization, "solo_play_enabled", true);
        soloSeriesEnabled = EOSManager.getOptimizationVariable(optimization, "solo_series_enabled", true);
        fabTitle = EOSManager.getOptimizationVariable(optimization, "fab_title", (String) null);
        // The int read defaults to -1, and any negative value maps to null, so getSortOrder()
        // returns null when the order is unset or negative: 3 gives 3, while -1 or -4 give null.
        int order = EOSManager.getOptimizationVariable(optimization, "sort_order", -1);
        sortOrder = order < 0 ? null : order;
    }

    public boolean isFABEnabled() {
        return fabEnabled;
    }

    public boolean isFriendsEnabled() {
        return friendsEnabled;
    }

    public boolean isMotdEnabled() {
        return motdEnabled;
    }

    public boolean isSmartMatchEnabled() {
        return smartMatchEnabled;
    }

    public boolean isSoloPlayEnabled() {
        return soloPlayEnabled;
    }

    public boolean isSoloSeriesEnabled() {
        return soloSeriesEnabled;
    }

    public String getFABTitle() {
        return fabTitle;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }
}
