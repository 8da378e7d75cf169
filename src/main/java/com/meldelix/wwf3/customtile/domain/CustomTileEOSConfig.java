package com.meldelix.wwf3.customtile.domain;

import com.meldelix.wfframework.eos.EOSManager;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Custom tile settings from the optimization service, read each time they are asked for.
 */
@Singleton
public class CustomTileEOSConfig {
    private final EOSManager eosManager;

    @Inject
    public CustomTileEOSConfig(EOSManager eosManager) {
        this.eosManager = eosManager;
    }

    /** Whether rewards (mystery boxes, tilesets) are granted through the rewards flow; off by default. */
    public boolean isRewardsFlowEnabled() {
        return EOSManager.getOptimizationVariable(this.eosManager.getOptimization("wwf3_custom_tiles"), "rewards_flow_enabled", false);
    }
}
