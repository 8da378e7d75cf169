/*
 * Keeps the EOSManager and Gson given by the graph in one shared object for the store's bonus tag
 * settings.
 */
package com.meldelix.words2.store.domain;

import com.google.gson.Gson;
import com.meldelix.wfframework.eos.EOSManager;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * EOS settings of the store's bonus tags.
 */
@Singleton
public class BonusTagEOSConfig {
    private final EOSManager eosManager;
    private final Gson gson;

    @Inject
    public BonusTagEOSConfig(EOSManager eosManager, Gson gson) {
        this.eosManager = eosManager;
        this.gson = gson;
    }
}
