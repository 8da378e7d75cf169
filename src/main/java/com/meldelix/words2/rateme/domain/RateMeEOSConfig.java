/*
 * Singleton that receives the EOSManager by injection and keeps it in a private field, with no
 * other members.
 */
package com.meldelix.words2.rateme.domain;

import com.meldelix.wfframework.eos.EOSManager;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * EOS settings of the rate-me prompt.
 */
@Singleton
public class RateMeEOSConfig {
    private final EOSManager eosManager;

    @Inject
    public RateMeEOSConfig(EOSManager eosManager) {
        this.eosManager = eosManager;
    }
}
