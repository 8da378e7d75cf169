/*
 * Reads an EOS optimization through the injected EOSManager to decide whether the second version
 * of entry notifications is switched on.
 */
package com.meldelix.wwf3.entrynotif.domain;

import com.meldelix.wfframework.eos.EOSManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class EntryNotifEOSConfig {
    private EOSManager eosManager;

    // Optimization params
    public static final String ENTRY_NOTIF_V2_OPTIMIZATION = "wwf2_entry_notif_v2_1";

    @Inject
    public EntryNotifEOSConfig(EOSManager eosManager) {
        this.eosManager = eosManager;
    }

    public boolean isEntryNotifV2Enabled() {
        // The flag is on only when the "variant" variable equals 3; 0 is passed as the third
        // argument, so that value reads as off.
        return (EOSManager.getOptimizationVariable(this.eosManager.getOptimization(EntryNotifEOSConfig.ENTRY_NOTIF_V2_OPTIMIZATION), "variant", 0) == 3);
    }
}
