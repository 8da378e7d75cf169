/*
 * Dagger factory for W3SocialListEOSConfig. Each get() resolves the application and the EOS
 * manager and constructs the config, which reads its optimization inside that constructor. The
 * factory caches nothing, so any single-instance behaviour comes from how the graph wraps it;
 * without that, each get() would load the optimization again.
 */
package com.meldelix.wwf3.socialscreen.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.wfframework.eos.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3SocialListEOSConfig_Factory implements Factory<W3SocialListEOSConfig> {
  private final Provider<Words2Application> applicationProvider;

  private final Provider<EOSManager> eosManagerProvider;

  public W3SocialListEOSConfig_Factory(
      Provider<Words2Application> applicationProvider,
      Provider<EOSManager> eosManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public W3SocialListEOSConfig get() {
    // The application is passed before the EOS manager, matching the config constructor.
    return new W3SocialListEOSConfig(applicationProvider.get(), eosManagerProvider.get());
  }

  public static Factory<W3SocialListEOSConfig> create(
      Provider<Words2Application> applicationProvider,
      Provider<EOSManager> eosManagerProvider) {
    return new W3SocialListEOSConfig_Factory(applicationProvider, eosManagerProvider);
  }
}
