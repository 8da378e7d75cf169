/*
 * Reads an "enabled" flag from the wwf3_gdpr optimization supplied by EOSManager, first at
 * construction and again whenever initialize() runs. The flag defaults to false when the
 * optimization or variable is absent. clearData() resets it to false until the next initialize().
 */
package com.meldelix.words2.gdpr.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wwf3.eos.EOSConfig;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Whether the GDPR account-state handling (blocked account screens, data requests) is on.
 */
@Singleton
public class GdprEosConfig extends EOSConfig {
    private static final String OPTIMIZATION_NAME = "wwf3_gdpr";

    private final EOSManager eosManager;

    private boolean enabled;

    @Inject
    public GdprEosConfig(EventBus eventBus, EOSManager eosManager) {
        super(eventBus);
        this.eosManager = eosManager;
        // This call must come after eosManager is assigned, because initialize() reads that field.
        initialize();
    }

    @Override
    public void initialize() {
        super.initialize();
        final Optimization optimization = eosManager.getOptimization(OPTIMIZATION_NAME);
        // The third argument is the fallback, so when the optimization is not yet assigned the
        // feature stays off.
        enabled = EOSManager.getOptimizationVariable(optimization, "enabled", false);
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean canDeregisterEOSAssignEvent() {
        // This returns true only once the optimization is present. While it is missing, the assign
        // event stays registered.
        return eosManager.getOptimization(OPTIMIZATION_NAME) != null;
    }

    @Override
    public void clearData() {
        super.clearData();
        // Set to false after the base class clears its data, so a cleared config reports the
        // feature as off until the next initialize().
        enabled = false;
    }
}
