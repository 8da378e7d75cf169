/*
 * Supplies the network account route string, read from the module's application through
 * getNetworkAccountRoute whenever get runs, via provideInstance and
 * proxyProvideNetworkAccountRoute.
 */
package com.meldelix.words2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideNetworkAccountRouteFactory implements Factory<String> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideNetworkAccountRouteFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideInstance(module);
  }

  public static String provideInstance(Words2AppDxModule module) {
    return proxyProvideNetworkAccountRoute(module);
  }

  public static Words2AppDxModule_ProvideNetworkAccountRouteFactory create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideNetworkAccountRouteFactory(module);
  }

  /**
   * The factory holds no value, so a change in what the application returns shows up on the next
   * get; null triggers a NullPointerException from checkNotNull.
   */
  public static String proxyProvideNetworkAccountRoute(Words2AppDxModule instance) {
    return Preconditions.checkNotNull(instance.application.getNetworkAccountRoute(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
