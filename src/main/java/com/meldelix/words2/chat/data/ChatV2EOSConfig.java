/*
 * Holds the injected EOS manager; the singleton scope shares one instance within its graph.
 */
package com.meldelix.words2.chat.data;

import com.meldelix.wfframework.eos.EOSManager;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * EOS settings of the second chat screen.
 */
@Singleton
public class ChatV2EOSConfig {
    private final EOSManager eosManager;

    @Inject
    public ChatV2EOSConfig(EOSManager eosManager) {
        this.eosManager = eosManager;
    }
}
