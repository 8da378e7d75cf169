/*
 * Supplies the RequestFreshnessService owned by the module's application. get() runs
 * provideInstance and then proxyProvideRequestFreshnessService, which queries the application on
 * every call. The binding therefore follows whatever service the application returns at that
 * moment.
 */
package com.meldelix.wwf3;

import com.meldelix.wwf3.network.RequestFreshnessService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideRequestFreshnessServiceFactory implements Factory<RequestFreshnessService> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideRequestFreshnessServiceFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public RequestFreshnessService get() {
    return provideInstance(module);
  }

  public static RequestFreshnessService provideInstance(Words2AppDxModule module) {
    return proxyProvideRequestFreshnessService(module);
  }

  public static Words2AppDxModule_ProvideRequestFreshnessServiceFactory create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideRequestFreshnessServiceFactory(module);
  }

  public static RequestFreshnessService proxyProvideRequestFreshnessService(Words2AppDxModule instance) {
    // Needs module.application to be non-null. A null service throws a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.application.getRequestFreshnessService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
