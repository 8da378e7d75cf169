/*
 * Supplies the database name String from the module's static provideDatabaseName, called again on
 * every get. create wraps the module in a factory that can be handed out as a Provider.
 */
package com.meldelix.words2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideDatabaseNameFactory implements Factory<String> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideDatabaseNameFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public final String get() {
    return provideInstance(module);
  }

  public static String provideInstance(Words2AppDxModule module) {
    return proxyProvideDatabaseName(module);
  }

  public static Words2AppDxModule_ProvideDatabaseNameFactory create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideDatabaseNameFactory(module);
  }

  /**
   * A null name throws a NullPointerException with this message here, at injection time, rather
   * than later where the name is used.
   */
  public static String proxyProvideDatabaseName(Words2AppDxModule instance) {
    return Preconditions.checkNotNull(Words2AppDxModule.provideDatabaseName(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
