/*
 * Supplies the game server base URL as a String, read from the application's getGWFServerUrl on
 * each get with no caching.
 */
package com.meldelix.words2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideBaseUrlFactory implements Factory<String> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideBaseUrlFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public final String get() {
    return provideInstance(module);
  }

  public static String provideInstance(Words2AppDxModule module) {
    return proxyProvideBaseUrl(module);
  }

  public static Words2AppDxModule_ProvideBaseUrlFactory create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideBaseUrlFactory(module);
  }

  /**
   * If the application returns no URL, injection stops here with a NullPointerException carrying
   * this message instead of handing null to the dependent.
   */
  public static String proxyProvideBaseUrl(Words2AppDxModule instance) {
    return Preconditions.checkNotNull(instance.application.getGWFServerUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
