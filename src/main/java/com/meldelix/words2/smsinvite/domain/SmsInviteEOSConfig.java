package com.meldelix.words2.smsinvite.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wwf3.eos.EOSConfig;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * EOS settings of the SMS invite; it reloads and clears with the other EOS configs.
 */
@Singleton
public class SmsInviteEOSConfig extends EOSConfig {
    private final EOSManager eosManager;

    @Inject
    public SmsInviteEOSConfig(EOSManager eosManager, EventBus eventBus) {
        super(eventBus);
        this.eosManager = eosManager;
    }
}
