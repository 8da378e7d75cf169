/*
 * Holds the auth experiment flags read from the "wwf3_zis_auth" optimization. initialize runs once
 * from the constructor and again on any later call, copying "enabled" and "newCreativeEnabled"
 * into fields. clearData resets both of them to false. isZisEnabled also honours a debug override
 * that neither method touches.
 */
package com.meldelix.words2.auth.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wwf3.eos.EOSConfig;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ZisAuthEOSConfig extends EOSConfig {
    private final EOSManager eosManager;

    /**
     * All three flags start false. Only the two optimization flags are set in initialize.
     */
    private boolean optimizationEnabled;
    private boolean debugForceZisEnabled;
    private boolean newLoginCreativeEnabled;

    @Inject
    public ZisAuthEOSConfig(EventBus eventBus, EOSManager eosManager) {
        super(eventBus);
        this.eosManager = eosManager;
        initialize();
    }

    @Override
    public void initialize() {
        super.initialize();
        // The same key is looked up again in hasOptimization, so the two strings must stay in
        // step.
        final Optimization optimization = eosManager.getOptimization("wwf3_zis_auth");
        this.optimizationEnabled = EOSManager.getOptimizationVariable(optimization, "enabled", false);
        this.newLoginCreativeEnabled = EOSManager.getOptimizationVariable(optimization, "newCreativeEnabled", false);
    }

    public boolean isZisEnabled() {
        // True if either source is on, so forcing the debug flag enables ZIS even when the
        // optimization says false.
        return optimizationEnabled || debugForceZisEnabled;
    }

    public boolean isNewLoginCreativeEnabled() {
        return newLoginCreativeEnabled;
    }

    public boolean hasOptimization() {
        return eosManager.getOptimization("wwf3_zis_auth") != null;
    }

    @Override
    public boolean canDeregisterEOSAssignEvent() {
        // Deregistering the assign event is allowed only once the optimization exists.
        return hasOptimization();
    }

    @Override
    public void clearData() {
        super.clearData();
        // Only the optimization flags are reset. A debug override set through debugForceZisEnabled
        // survives clearData.
        optimizationEnabled = false;
        newLoginCreativeEnabled = false;
    }

    public void debugForceZisEnabled(boolean forced) {
        this.debugForceZisEnabled = forced;
    }
}
