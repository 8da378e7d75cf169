package com.meldelix.words2.auth.domain;

import com.meldelix.wfframework.eos.EOSManager;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * EOS settings of the login screen.
 */
@Singleton
public class LoginEOSConfig {
    private final EOSManager eosManager;

    @Inject
    public LoginEOSConfig(EOSManager eosManager) {
        this.eosManager = eosManager;
    }

    /**
     * Whether a device-id account may sign in again with the Facebook token cached on the
     * device; off when the optimization is absent.
     */
    public boolean shouldUseCachedFBTokenLogin() {
        return EOSManager.getOptimizationVariable(
                eosManager.getOptimization("wwf2_login"), "cached_fb_token_login", false);
    }
}
