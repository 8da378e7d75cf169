/*
 * Holds the remote settings that decide when the prestitial ad may appear, read from the
 * "wwf2_prestitial" optimization. The constructor stores the EOSManager and then calls initialize,
 * which copies each variable into a public field or falls back to a default. clearData resets the
 * fields to those same defaults, so the two methods must be kept in step.
 * Words2AdsPrestitialManager reads the fields directly on every check.
 */
package com.meldelix.wwf3.ads.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wwf3.eos.EOSConfig;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class Words2AdsPrestitialEOSConfig extends EOSConfig {
    public String installedPackageName;
    public boolean enableForFreeUsers;
    public boolean enableForPaidUsers;
    public int lastSeenThresholdInDays;

    private EOSManager eosManager;

    @Inject
    Words2AdsPrestitialEOSConfig(EOSManager eosManager, EventBus eventBus) {
        super(eventBus);
        // Must be assigned before initialize runs, because initialize reads eosManager.
        this.eosManager = eosManager;
        initialize();
    }

    @Override
    public void initialize() {
        super.initialize();
        Optimization testOptimization = eosManager.getOptimization("wwf2_prestitial");
        installedPackageName = EOSManager.getOptimizationVariable(testOptimization, "installed_package_name", null);
        enableForFreeUsers = EOSManager.getOptimizationVariable(testOptimization, "enable_for_free_users", true);
        enableForPaidUsers = EOSManager.getOptimizationVariable(testOptimization, "enable_for_paid_users", false);
        // Days since the last prestitial that must pass before another is shown; the default of 1
        // becomes 86,400,000 ms in the manager's check.
        lastSeenThresholdInDays = EOSManager.getOptimizationVariable(testOptimization, "last_seen_threshold_in_days", 1);
    }

    @Override
    public void clearData() {
        super.clearData();
        installedPackageName = null;
        enableForFreeUsers = true;
        enableForPaidUsers = false;
        lastSeenThresholdInDays = 1;
    }

}
