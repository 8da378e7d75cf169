/*
 * Reads four on/off flags from the wwf3_react_native optimization into fields and serves them
 * through plain getters. The constructor loads them at once through initialize, which reads the
 * manager's current optimization each time it runs. clearData sets all four flags back to false.
 */
package com.meldelix.wwf3.reactnative;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.wwf3.eos.EOSConfig;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Which React Native surfaces the experiment turns on: inline notifications, the reward flow, the
 * chat opt-in and the four-tab layout. Each flag is off until an assignment says otherwise, and
 * goes back off when the configs are reset.
 */
@Singleton
public class ReactNativeEOSConfig extends EOSConfig {
    /**
     * Name looked up in the EOS manager, both when loading the flags and in
     * canDeregisterEOSAssignEvent.
     */
    static final String OPTIMIZATION_NAME = "wwf3_react_native";

    private final EOSManager eosManager;

    private boolean inlineNotifsEnabled;
    private boolean rewardFlowEnabled;
    private boolean chatOptinEnabled;
    private boolean fourTabsEnabled;

    @Inject
    public ReactNativeEOSConfig(EOSManager eosManager, EventBus eventBus) {
        super(eventBus);
        this.eosManager = eosManager;
        // eosManager is assigned just above because initialize reads it; calling initialize before
        // that assignment would dereference a null manager.
        initialize();
    }

    @Override
    public void initialize() {
        super.initialize();
        // false is the default passed for each variable, so a flag the optimization does not set
        // stays off.
        Optimization optimization = eosManager.getOptimization(OPTIMIZATION_NAME);
        inlineNotifsEnabled = EOSManager.getOptimizationVariable(optimization, "inline_notifs_enabled", false);
        rewardFlowEnabled = EOSManager.getOptimizationVariable(optimization, "reward_flow_enabled", false);
        chatOptinEnabled = EOSManager.getOptimizationVariable(optimization, "chat_optin_enabled", false);
        fourTabsEnabled = EOSManager.getOptimizationVariable(optimization, "four_tabs_enabled", false);
    }

    @Override
    public void clearData() {
        // super.clearData() runs first, then the four flags go back to false, the same values an
        // unassigned experiment gives.
        super.clearData();
        inlineNotifsEnabled = false;
        rewardFlowEnabled = false;
        chatOptinEnabled = false;
        fourTabsEnabled = false;
    }

    @Override
    protected boolean canDeregisterEOSAssignEvent() {
        // True once the manager holds the optimization, false while it has none.
        return eosManager.getOptimization(OPTIMIZATION_NAME) != null;
    }

    public boolean isInlineNotifsEnabled() {
        return inlineNotifsEnabled;
    }

    public boolean isRewardFlowEnabled() {
        return rewardFlowEnabled;
    }

    public boolean isChatOptinEnabled() {
        return chatOptinEnabled;
    }

    public boolean are4TabsEnabled() {
        return fourTabsEnabled;
    }
}
