/*
 * Dagger factory whose get() fetches a UserAgentProvider from its provider and passes it to the
 * module's provideUserAgent to produce the user-agent String. Nothing is cached, so each call
 * computes the value again, and a null result throws NullPointerException with the message shown
 * instead of being injected.
 */
package com.meldelix.words2;

import com.meldelix.wfframework.network.useragent.UserAgentProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NetworkDxModule_ProvideUserAgentFactory implements Factory<String> {
  private final NetworkDxModule module;
  private final Provider<UserAgentProvider> userAgentProviderProvider;

  public NetworkDxModule_ProvideUserAgentFactory(NetworkDxModule module, Provider<UserAgentProvider> userAgentProviderProvider) {
    this.module = module;
    this.userAgentProviderProvider = userAgentProviderProvider;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(module.provideUserAgent(userAgentProviderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(NetworkDxModule module, Provider<UserAgentProvider> userAgentProviderProvider) {
    return new NetworkDxModule_ProvideUserAgentFactory(module, userAgentProviderProvider);
  }
}
