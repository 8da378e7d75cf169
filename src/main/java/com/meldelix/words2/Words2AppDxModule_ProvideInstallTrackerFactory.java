/*
 * Supplies the install tracker to dependency injection by delegating to the module. get() calls
 * provideInstallTracker() anew each time and fails fast on a null result. create() and the static
 * proxy let component code build the factory or reach the module method directly.
 */
package com.meldelix.words2;

import com.meldelix.wwf3.analytics.domain.Words2InstallTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideInstallTrackerFactory implements Factory<Words2InstallTracker> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideInstallTrackerFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public Words2InstallTracker get() {
    return Preconditions.checkNotNull(module.provideInstallTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2InstallTracker> create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideInstallTrackerFactory(module);
  }

  /** Proxies {@link Words2AppDxModule#provideInstallTracker()}. */
  public static Words2InstallTracker proxyProvideInstallTracker(Words2AppDxModule instance) {
    return instance.provideInstallTracker();
  }
}
