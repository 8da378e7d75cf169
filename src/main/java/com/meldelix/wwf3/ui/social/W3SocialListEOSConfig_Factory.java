/*
 * Dagger factory that builds the config from its two providers. Each get() call constructs a fresh
 * W3SocialListEOSConfig, which reads the optimization again; this class holds no instance of its
 * own.
 */
package com.meldelix.wwf3.ui.social;

import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.words2.Words2Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3SocialListEOSConfig_Factory implements Factory<W3SocialListEOSConfig> {
  private final Provider<Words2Application> applicationProvider;

  private final Provider<EOSManager> eosManagerProvider;

  public W3SocialListEOSConfig_Factory(
      Provider<Words2Application> applicationProvider, Provider<EOSManager> eosManagerProvider) {
    // Java asserts only run when assertions are enabled, so a null provider may otherwise surface
    // later as a NullPointerException inside get().
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert eosManagerProvider != null;
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public W3SocialListEOSConfig get() {
    return new W3SocialListEOSConfig(applicationProvider.get(), eosManagerProvider.get());
  }

  /**
   * Static entry point returning the factory typed as the Factory interface.
   */
  public static Factory<W3SocialListEOSConfig> create(
      Provider<Words2Application> applicationProvider, Provider<EOSManager> eosManagerProvider) {
    return new W3SocialListEOSConfig_Factory(applicationProvider, eosManagerProvider);
  }
}
