/*
 * Reads the EOS optimization that turns third-party app tracking on or off.
 */
package com.meldelix.words2.ui.apptracking;

import com.meldelix.wfframework.eos.EOSManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AppTrackingEOSConfig {

    private EOSManager eosManager;

    @Inject
    public AppTrackingEOSConfig(EOSManager eosManager) {
        this.eosManager = eosManager;
    }

    public boolean isAppTrackingEnabled() {
        // With the default of 1, tracking stays off unless EOS supplies a variant of 2 or more.
        return EOSManager.getOptimizationVariable(
                eosManager.getOptimization("wwf2_app_tracking"), "variant", 1) > 1;
    }

}
