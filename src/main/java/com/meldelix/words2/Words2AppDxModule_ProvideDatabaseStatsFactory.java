/*
 * Supplies the IDatabaseStats object from the module's application through getDatabaseStats on
 * each get. Whether repeated calls return the same object depends on the application, since this
 * factory does no caching of its own.
 */
package com.meldelix.words2;

import com.meldelix.toybox.utils.IDatabaseStats;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideDatabaseStatsFactory implements Factory<IDatabaseStats> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideDatabaseStatsFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public final IDatabaseStats get() {
    return provideInstance(module);
  }

  public static IDatabaseStats provideInstance(Words2AppDxModule module) {
    return proxyProvideDatabaseStats(module);
  }

  public static Words2AppDxModule_ProvideDatabaseStatsFactory create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideDatabaseStatsFactory(module);
  }

  /**
   * A null from getDatabaseStats is turned into a NullPointerException carrying this message
   * instead of being injected.
   */
  public static IDatabaseStats proxyProvideDatabaseStats(Words2AppDxModule instance) {
    return Preconditions.checkNotNull(instance.application.getDatabaseStats(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
