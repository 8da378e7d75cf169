/*
 * Reads the "variant" of the "wwf2_tos_update" optimization from EOSManager to decide whether the
 * terms-of-service accept flow is enabled. Any variant below 2, such as 0 or 1, enables it, and 2
 * or more turns it off.
 */
package com.meldelix.words2.ui.tos;

import com.meldelix.wfframework.eos.EOSManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TosEOSConfig {

    private EOSManager eosManager;

    @Inject
    public TosEOSConfig(EOSManager eosManager) {
        this.eosManager = eosManager;
    }

    public boolean isTosAcceptEnabled() {
        return EOSManager.getOptimizationVariable(eosManager.getOptimization("wwf2_tos_update"),
                "variant",
                0) < 2;
    }
}
