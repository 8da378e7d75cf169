/*
 * Dagger factory that builds a new WFServiceAuthInterceptor from two providers, one for the
 * Facebook manager and one for the user-agent string.
 */
package com.meldelix.wfframework.network;

import com.meldelix.words2.facebook.domain.FacebookManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WFServiceAuthInterceptor_Factory implements Factory<WFServiceAuthInterceptor> {
  private final Provider<FacebookManager> facebookManagerProvider;
  private final Provider<String> userAgentProvider;

  /**
   * These asserts run only when Java assertions are enabled; otherwise a null provider shows up
   * later, as an exception in get.
   */
  public WFServiceAuthInterceptor_Factory(Provider<FacebookManager> facebookManagerProvider, Provider<String> userAgentProvider) {  
    assert facebookManagerProvider != null;
    this.facebookManagerProvider = facebookManagerProvider;
    assert userAgentProvider != null;
    this.userAgentProvider = userAgentProvider;
  }

  @Override
  public final WFServiceAuthInterceptor get() {  
    // No caching: each get makes a new interceptor and asks both providers again for their current
    // values.
    return new WFServiceAuthInterceptor(facebookManagerProvider.get(), userAgentProvider.get());
  }

  public static Factory<WFServiceAuthInterceptor> create(Provider<FacebookManager> facebookManagerProvider, Provider<String> userAgentProvider) {  
    return new WFServiceAuthInterceptor_Factory(facebookManagerProvider, userAgentProvider);
  }
}
