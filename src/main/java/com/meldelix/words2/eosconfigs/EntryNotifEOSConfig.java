/*
 * Turns the "wwf2_entry_notif_v2_1" variant into an on/off flag. Only variant 3 enables it; any
 * other value, including the default 0, leaves it off.
 */
package com.meldelix.words2.eosconfigs;

import com.meldelix.wfframework.eos.EOSManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class EntryNotifEOSConfig {

    private EOSManager eosManager;

    @Inject
    public EntryNotifEOSConfig(EOSManager eosManager) {
        this.eosManager = eosManager;
    }

    public boolean isEntryNotifV2Enabled() {
        int optimizationVariant = EOSManager.getOptimizationVariable(eosManager.getOptimization("wwf2_entry_notif_v2_1"), "variant", 0);
        return (optimizationVariant == 3);
    }

}
