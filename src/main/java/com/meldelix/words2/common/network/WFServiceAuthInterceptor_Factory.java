/*
 * A Dagger factory for WFServiceAuthInterceptor. It holds providers of the Facebook manager, the
 * auth session manager, the user agent, the tablet flag and the platform string, and on each get()
 * asks each one for a value to build a new interceptor.
 */
package com.meldelix.words2.common.network;

import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.wwf3.analytics.domain.AuthSessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WFServiceAuthInterceptor_Factory implements Factory<WFServiceAuthInterceptor> {
  private final Provider<FacebookManager> facebookManagerProvider;
  private final Provider<AuthSessionManager> authSessionManagerProvider;
  /**
   * The user agent and platform providers share the type Provider<String>, so swapping them in a
   * call still compiles; the constructor takes the user agent first, then the tablet flag, then
   * the platform.
   */
  private final Provider<String> userAgentProvider;
  private final Provider<Boolean> isTabletProvider;
  private final Provider<String> platformProvider;

  public WFServiceAuthInterceptor_Factory(Provider<FacebookManager> facebookManagerProvider, Provider<AuthSessionManager> authSessionManagerProvider, Provider<String> userAgentProvider, Provider<Boolean> isTabletProvider, Provider<String> platformProvider) {
    this.facebookManagerProvider = facebookManagerProvider;
    this.authSessionManagerProvider = authSessionManagerProvider;
    this.userAgentProvider = userAgentProvider;
    this.isTabletProvider = isTabletProvider;
    this.platformProvider = platformProvider;
  }

  @Override
  public WFServiceAuthInterceptor get() {
    // Nothing is kept between calls, so every get() makes a new interceptor.
    return new WFServiceAuthInterceptor(facebookManagerProvider.get(), authSessionManagerProvider.get(), userAgentProvider.get(), isTabletProvider.get(), platformProvider.get());
  }

  public static Factory<WFServiceAuthInterceptor> create(Provider<FacebookManager> facebookManagerProvider, Provider<AuthSessionManager> authSessionManagerProvider, Provider<String> userAgentProvider, Provider<Boolean> isTabletProvider, Provider<String> platformProvider) {
    return new WFServiceAuthInterceptor_Factory(facebookManagerProvider, authSessionManagerProvider, userAgentProvider, isTabletProvider, platformProvider);
  }
}
