/*
 * Builds ZLMCHttpRemoteService by asking the ZProfileProvider provider on each get(), so every
 * call makes a new service around whatever profile provider that returns.
 */
package com.meldelix.words2.zlmc.data;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ZLMCHttpRemoteService_Factory implements Factory<ZLMCHttpRemoteService> {
  private final Provider<ZProfileProvider> zProfileProviderProvider;

  /**
   * Only stores the provider; nothing is resolved until get().
   */
  public ZLMCHttpRemoteService_Factory(Provider<ZProfileProvider> zProfileProviderProvider) {
    this.zProfileProviderProvider = zProfileProviderProvider;
  }

  @Override
  public ZLMCHttpRemoteService get() {
    return new ZLMCHttpRemoteService(zProfileProviderProvider.get());
  }

  public static Factory<ZLMCHttpRemoteService> create(Provider<ZProfileProvider> zProfileProviderProvider) {
    return new ZLMCHttpRemoteService_Factory(zProfileProviderProvider);
  }
}
