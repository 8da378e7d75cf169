/*
 * Reads two integer variants from the injected EOSManager on each call: "wwf2_commschannel" for
 * the general channel and "wwf2_loc_commschannel" for the localized one, both with 0 as the
 * default. The two lookups are independent of each other.
 */
package com.meldelix.words2.eosconfigs;

import com.meldelix.wfframework.eos.EOSManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CommsChannelEOSConfig {

    private EOSManager eosManager;

    @Inject
    public CommsChannelEOSConfig(EOSManager eosManager) {
        this.eosManager = eosManager;
    }

    public int getOptimizationVariant() {
        return EOSManager.getOptimizationVariable(eosManager.getOptimization("wwf2_commschannel"), "variant", 0);
    }

    public int getLocalizedOptimizationVariant() {
        return EOSManager.getOptimizationVariable(eosManager.getOptimization("wwf2_loc_commschannel"), "variant", 0);
    }
}
