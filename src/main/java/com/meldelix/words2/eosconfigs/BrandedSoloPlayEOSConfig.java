/*
 * Reads the integer "variant" of the "wwf2_branded_soloplay" optimization from the injected
 * EOSManager on every call, passing 0 as the default; nothing is cached.
 */
package com.meldelix.words2.eosconfigs;

import com.meldelix.wfframework.eos.EOSManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BrandedSoloPlayEOSConfig {

    private EOSManager eosManager;

    @Inject
    public BrandedSoloPlayEOSConfig(EOSManager eosManager) {
        this.eosManager = eosManager;
    }

    public int getOptimizationVariant() {
        return EOSManager.getOptimizationVariable(eosManager.getOptimization("wwf2_branded_soloplay"), "variant", 0);
    }
}
