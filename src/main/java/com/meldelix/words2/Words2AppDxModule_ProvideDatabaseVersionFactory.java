/*
 * Supplies the database version integer to Dagger: get hands the stored module to provideInstance,
 * which calls proxyProvideDatabaseVersion, and that returns the constant 243 whatever module is
 * passed.
 */
package com.meldelix.words2;

import dagger.internal.Factory;

public final class Words2AppDxModule_ProvideDatabaseVersionFactory implements Factory<Integer> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideDatabaseVersionFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public final Integer get() {
    return provideInstance(module);
  }

  public static Integer provideInstance(Words2AppDxModule module) {
    return proxyProvideDatabaseVersion(module);
  }

  public static Words2AppDxModule_ProvideDatabaseVersionFactory create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideDatabaseVersionFactory(module);
  }

  /**
   * Returns a primitive int, and provideInstance boxes it into the Integer that get returns.
   */
  public static int proxyProvideDatabaseVersion(Words2AppDxModule instance) {
    return 243;
  }
}
