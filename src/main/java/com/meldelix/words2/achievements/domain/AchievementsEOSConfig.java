/*
 * Keeps the achievements UI switch read from the "master_on" variable of the "wwf3_achievements"
 * optimization, which is false when the variable is not set. initialize re-reads it, and clearData
 * resets it to false until the next initialize.
 */
package com.meldelix.words2.achievements.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wwf3.eos.EOSConfig;
import com.meldelix.wfframework.eos.EOSManager;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Holds the achievements UI switch, read from the "wwf3_achievements" optimization.
 */
@Singleton
public class AchievementsEOSConfig extends EOSConfig {

    private boolean uiEnabled;
    private EOSManager eosManager;

    @Inject
    public AchievementsEOSConfig(EOSManager eosManager, EventBus eventBus) {
        super(eventBus);
        this.eosManager = eosManager;
        // The manager must be stored before this call, because initialize reads it.
        initialize();
    }

    @Override
    public void initialize() {
        super.initialize();
        uiEnabled = EOSManager.getOptimizationVariable(eosManager.getOptimization("wwf3_achievements"), "master_on", false);
    }

    @Override
    public void clearData() {
        super.clearData();
        uiEnabled = false;
    }

    public boolean isUiEnabled() {
        return uiEnabled;
    }
}
