/*
 * Reads the weekly challenge switch, the facepile switch and the facepile portrait limit from one
 * EOS optimization, and puts them back to their defaults on clearData. Only initialize and
 * clearData write the three fields; the getters just return what those last stored.
 */
package com.meldelix.words2.weeklychallenge.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wwf3.eos.EOSConfig;
import com.meldelix.wfframework.eos.EOSManager;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Holds the weekly challenge switch and the facepile settings, read from the
 * "wwf2_weekly_challenge" optimization.
 */
@Singleton
public class WeeklyChallengeEOSConfig extends EOSConfig {

    private static final String OPTIMIZATION = "wwf2_weekly_challenge";

    private boolean weeklyChallengeEnabled;
    private boolean facepileEnabled;
    private int facepilePortraitMax;
    private EOSManager eosManager;

    @Inject
    public WeeklyChallengeEOSConfig(EOSManager eosManager, EventBus eventBus) {
        super(eventBus);
        // Must be set before initialize() runs, because initialize reads the optimization through
        // this field and would fail on a null manager.
        this.eosManager = eosManager;
        initialize();
    }

    @Override
    public void initialize() {
        super.initialize();
        // The third argument is the default handed to EOSManager for each variable (false, false
        // and 3). The optimization is looked up again for each of the three reads.
        weeklyChallengeEnabled = EOSManager.getOptimizationVariable(eosManager.getOptimization(OPTIMIZATION), "master_on", false);
        facepileEnabled = EOSManager.getOptimizationVariable(eosManager.getOptimization(OPTIMIZATION), "facepile_enabled", false);
        facepilePortraitMax = EOSManager.getOptimizationVariable(eosManager.getOptimization(OPTIMIZATION), "facepile_portrait_max", 3);
    }

    @Override
    public void clearData() {
        super.clearData();
        weeklyChallengeEnabled = false;
        facepileEnabled = false;
        // Same defaults as initialize passes, so a cleared config reads as switched off with a
        // limit of 3 portraits.
        facepilePortraitMax = 3;
    }

    public boolean isWeeklyChallengeEnabled() {
        return weeklyChallengeEnabled;
    }

    public boolean isFacepileEnabled() {
        return facepileEnabled;
    }

    public int getFacepilePortraitMax() {
        return facepilePortraitMax;
    }
}
