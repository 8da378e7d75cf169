/*
 * Holds one on/off flag for the badge case filter, read from the EOS optimization
 * "wwf3_badge_case_filter" through its "master_on" variable and false when that is absent. The
 * value is cached in filterEnabled and refreshed each time initialize runs.
 */
package com.meldelix.wwf3.badge.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wwf3.eos.EOSConfig;
import com.meldelix.wfframework.eos.EOSManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class W3BadgeEOSConfig extends EOSConfig {


    private final String masterKey = "master_on";
    private boolean filterEnabled;
    private EOSManager eosManager;

    @Inject
    public W3BadgeEOSConfig(EOSManager eosManager, EventBus eventBus) {
        super(eventBus);
        this.eosManager = eosManager;
        // eosManager must be assigned before this call, because initialize reads the optimization
        // through it.
        initialize();
    }


    @Override
    public void initialize() {
        super.initialize();
        filterEnabled = EOSManager.getOptimizationVariable(eosManager.getOptimization("wwf3_badge_case_filter"), masterKey, false);
    }

    public boolean isFilterEnabled() {
        return filterEnabled;
    }

}
