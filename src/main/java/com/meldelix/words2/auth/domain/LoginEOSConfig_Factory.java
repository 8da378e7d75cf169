/*
 * Dagger factory for LoginEOSConfig: get builds a new config around whatever EOS manager the
 * provider returns, and create only wraps that provider.
 */
package com.meldelix.words2.auth.domain;

import com.meldelix.wfframework.eos.EOSManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginEOSConfig_Factory implements Factory<LoginEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  public LoginEOSConfig_Factory(Provider<EOSManager> eosManagerProvider) {
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public LoginEOSConfig get() {
    return new LoginEOSConfig(eosManagerProvider.get());
  }

  public static Factory<LoginEOSConfig> create(Provider<EOSManager> eosManagerProvider) {
    return new LoginEOSConfig_Factory(eosManagerProvider);
  }
}
