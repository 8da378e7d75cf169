package com.meldelix.wwf3.store.domain;

import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wwf3.eos.domain.Words3EOSOptimizations;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Reads the store's ads-free countdown settings from the "wwf3_store_ads_free_cooldown_timer"
 * optimization: how many days before the ads-free time ends the countdown shows its warning.
 */
@Singleton
public class W3AdsFreeCooldownEOSConfig {
    private final EOSManager eosManager;

    @Inject
    public W3AdsFreeCooldownEOSConfig(EOSManager eosManager) {
        this.eosManager = eosManager;
    }

    public int getDaysBeforeWarning() {
        return EOSManager.getOptimizationVariable(
                eosManager.getOptimization(Words3EOSOptimizations.ADS_FREE_COOLDOWN_OPTIMIZATION), "days_before_warning", 2);
    }
}
