package com.meldelix.wwf3.dailyloginbonus.domain;

import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wwf3.eos.domain.Words3EOSOptimizations;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Daily login bonus settings from the daily login bonus optimization, read each time they are asked
 * for.
 */
@Singleton
public class DailyLoginBonusEOSConfig {
    private final EOSManager eosManager;

    @Inject
    public DailyLoginBonusEOSConfig(EOSManager eosManager) {
        this.eosManager = eosManager;
    }

    /** Off unless the optimization turns it on. */
    public boolean isDailyLoginBonusEnabled() {
        return EOSManager.getOptimizationVariable(this.eosManager.getOptimization(Words3EOSOptimizations.EOS_DLB_CLAIM_STATE), "enabled", false);
    }
}
