/*
 * Exposes a single flag, "rn_refresh_token_enabled", from the "wwf3_zis_security_challenge"
 * optimization. It is loaded by initialize, which the constructor calls, and reset to false by
 * clearData. Unlike ZisAuthEOSConfig, it has no debug override and no hasOptimization helper.
 */
package com.meldelix.words2.auth.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wwf3.eos.EOSConfig;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ZisSecurityChallengeEOSConfig extends EOSConfig {
    private final EOSManager eosManager;

    private boolean rnRefreshTokenEnabled;

    @Inject
    public ZisSecurityChallengeEOSConfig(EventBus eventBus, EOSManager eosManager) {
        super(eventBus);
        this.eosManager = eosManager;
        initialize();
    }

    @Override
    public void initialize() {
        super.initialize();
        final Optimization optimization = eosManager.getOptimization("wwf3_zis_security_challenge");
        rnRefreshTokenEnabled = EOSManager.getOptimizationVariable(optimization, "rn_refresh_token_enabled", false);
    }

    public boolean isRNRefreshTokenEnabled() {
        return rnRefreshTokenEnabled;
    }

    @Override
    public boolean canDeregisterEOSAssignEvent() {
        // Uses the same key as initialize. The assign event may be deregistered only when that
        // optimization is present.
        return eosManager.getOptimization("wwf3_zis_security_challenge") != null;
    }

    @Override
    public void clearData() {
        super.clearData();
        // After clearData the flag reads false until initialize runs again.
        rnRefreshTokenEnabled = false;
    }
}
