/*
 * Dagger Factory for ZLMCHttpRemoteService: get() resolves the ZProfileProvider provider and
 * builds a new service on every call, create() only stores the provider, and
 * newZLMCHttpRemoteService builds from a ready instance.
 */
package com.meldelix.wwf3.zlmc.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZLMCHttpRemoteService_Factory implements Factory<ZLMCHttpRemoteService> {
  private final Provider<ZProfileProvider> zProfileProvider;

  public ZLMCHttpRemoteService_Factory(Provider<ZProfileProvider> zProfileProvider) {
    this.zProfileProvider = zProfileProvider;
  }

  @Override
  public ZLMCHttpRemoteService get() {
    return provideInstance(zProfileProvider);
  }

  public static ZLMCHttpRemoteService provideInstance(
      Provider<ZProfileProvider> zProfileProvider) {
    // The provider is resolved per call, so each service may get its own ZProfileProvider.
    return new ZLMCHttpRemoteService(zProfileProvider.get());
  }

  public static ZLMCHttpRemoteService_Factory create(
      Provider<ZProfileProvider> zProfileProvider) {
    return new ZLMCHttpRemoteService_Factory(zProfileProvider);
  }

  public static ZLMCHttpRemoteService newZLMCHttpRemoteService(ZProfileProvider zProfileProvider) {
    return new ZLMCHttpRemoteService(zProfileProvider);
  }
}
