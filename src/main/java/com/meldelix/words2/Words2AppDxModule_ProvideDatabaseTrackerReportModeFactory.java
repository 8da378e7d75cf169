/*
 * Supplies the database tracker report mode as the constant 1, whatever the module's state. get
 * boxes it into an Integer, so the result is never null.
 */
package com.meldelix.words2;

import dagger.internal.Factory;

public final class Words2AppDxModule_ProvideDatabaseTrackerReportModeFactory implements Factory<Integer> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideDatabaseTrackerReportModeFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public final Integer get() {
    return provideInstance(module);
  }

  public static Integer provideInstance(Words2AppDxModule module) {
    return proxyProvideDatabaseTrackerReportMode(module);
  }

  public static Words2AppDxModule_ProvideDatabaseTrackerReportModeFactory create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideDatabaseTrackerReportModeFactory(module);
  }

  /**
   * The return type is a primitive int, which cannot be null, so unlike the other providers there
   * is no null check.
   */
  public static int proxyProvideDatabaseTrackerReportMode(Words2AppDxModule instance) {
    return 1;
  }
}
