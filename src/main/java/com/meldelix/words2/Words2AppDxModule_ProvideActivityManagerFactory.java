/*
 * Dagger factory that returns the application's ActivityManager, fetched from the module's
 * application on every get with no caching. The static provideInstance and proxy methods let a
 * component obtain the value without a factory instance, while create builds one to hand out as a
 * Provider.
 */
package com.meldelix.words2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideActivityManagerFactory implements Factory<ActivityManager> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideActivityManagerFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public final ActivityManager get() {
    return provideInstance(module);
  }

  public static ActivityManager provideInstance(Words2AppDxModule module) {
    return proxyProvideActivityManager(module);
  }

  public static Words2AppDxModule_ProvideActivityManagerFactory create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideActivityManagerFactory(module);
  }

  /**
   * If getActivityManager returns null, checkNotNull throws a NullPointerException with this
   * message instead of injecting null.
   */
  public static ActivityManager proxyProvideActivityManager(Words2AppDxModule instance) {
    return Preconditions.checkNotNull(instance.application.getActivityManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
