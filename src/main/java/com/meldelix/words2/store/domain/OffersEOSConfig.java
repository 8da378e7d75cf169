package com.meldelix.words2.store.domain;

import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.wwf3.eos.domain.WordsEOSOptimizations;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Reads the offers optimization ("wwf3_offers"). It is fetched on warm launches too, so the
 * switch is read on each call rather than once.
 */
@Singleton
public class OffersEOSConfig {
    private final EOSManager eosManager;

    @Inject
    public OffersEOSConfig(EOSManager eosManager) {
        this.eosManager = eosManager;
    }

    /**
     * False while the optimization is missing.
     */
    public boolean isEnabled() {
        Optimization optimization = eosManager.getOptimization(WordsEOSOptimizations.OFFERS_OPTIMIZATION);
        return optimization != null && optimization.getVariable("enabled", false);
    }
}
