/*
 * Caches the badge optimization's "master_on" variable in featureEnabled and combines it with the
 * weekly challenge switch whenever asked. The constructor runs initialize once, after
 * super(eventBus), so the flag is set before the first query. clearData drops the flag back to off
 * until initialize runs again. The value is read only from the EOSManager, and the combination is
 * worked out on each call.
 */
package com.meldelix.words2.badge.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeEOSConfig;
import com.meldelix.wwf3.eos.EOSConfig;
import com.meldelix.wfframework.eos.EOSManager;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Holds the badge feature switch, read from the "wwf2_badges" optimization. Badges are won through
 * weekly challenges, so the feature is on only while weekly challenges are on too.
 */
@Singleton
public class W2BadgeEOSConfig extends EOSConfig {

    private final Words2Application application;
    private final EOSManager eosManager;
    private final WeeklyChallengeEOSConfig weeklyChallengeEOSConfig;
    private final boolean isTablet;
    private boolean featureEnabled;

    @Inject
    public W2BadgeEOSConfig(Words2Application application, EOSManager eosManager, EventBus eventBus,
                            WeeklyChallengeEOSConfig weeklyChallengeEOSConfig,
                            @Named("is_running_on_tablet") boolean isTablet) {
        super(eventBus);
        this.application = application;
        this.eosManager = eosManager;
        this.weeklyChallengeEOSConfig = weeklyChallengeEOSConfig;
        this.isTablet = isTablet;
        initialize();
    }

    @Override
    public void initialize() {
        super.initialize();
        // A missing optimization or variable falls back to the default false, so badges stay off
        // unless the server turns them on.
        featureEnabled = EOSManager.getOptimizationVariable(eosManager.getOptimization("wwf2_badges"), "master_on", false);
    }

    @Override
    public void clearData() {
        super.clearData();
        // Off after clearing, so isFeatureEnabled returns false until the next initialize.
        featureEnabled = false;
    }

    public boolean isFeatureEnabled() {
        // The weekly challenge flag is read fresh on each call, so turning weekly challenges off
        // hides badges without reinitializing this config.
        return featureEnabled && weeklyChallengeEOSConfig.isWeeklyChallengeEnabled();
    }
}
