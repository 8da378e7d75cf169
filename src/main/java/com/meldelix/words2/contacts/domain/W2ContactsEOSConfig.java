package com.meldelix.words2.contacts.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wwf3.eos.EOSConfig;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * EOS settings of the contacts friend-finding; it reloads and clears with the other EOS configs.
 */
@Singleton
public class W2ContactsEOSConfig extends EOSConfig {
    private final EOSManager eosManager;

    @Inject
    public W2ContactsEOSConfig(EOSManager eosManager, EventBus eventBus) {
        super(eventBus);
        this.eosManager = eosManager;
    }

    /**
     * Off when the optimization is absent.
     */
    public boolean isOptimizationEnabled() {
        return EOSManager.getOptimizationVariable(eosManager.getOptimization("wwf2_contacts"), "enabled", false);
    }
}
