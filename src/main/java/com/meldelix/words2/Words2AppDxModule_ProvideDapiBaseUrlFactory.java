/*
 * Supplies the Dapi server base URL as a String, read from the application's getDapiServerUrl on
 * every get with no caching between calls.
 */
package com.meldelix.words2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideDapiBaseUrlFactory implements Factory<String> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideDapiBaseUrlFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public final String get() {
    return provideInstance(module);
  }

  public static String provideInstance(Words2AppDxModule module) {
    return proxyProvideDapiBaseUrl(module);
  }

  public static Words2AppDxModule_ProvideDapiBaseUrlFactory create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideDapiBaseUrlFactory(module);
  }

  /**
   * A null URL throws a NullPointerException carrying this message, so the dependent never
   * receives null.
   */
  public static String proxyProvideDapiBaseUrl(Words2AppDxModule instance) {
    return Preconditions.checkNotNull(instance.application.getDapiServerUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
