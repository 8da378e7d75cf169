/*
 * Exposes the module's application field as a BaseApplication, so code typed against that base
 * receives the same object the other application bindings return; get forwards through
 * provideInstance to proxyProvidesBaseApplication.
 */
package com.meldelix.words2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvidesBaseApplicationFactory
    implements Factory<BaseApplication> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvidesBaseApplicationFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public BaseApplication get() {
    return provideInstance(module);
  }

  public static BaseApplication provideInstance(Words2AppDxModule module) {
    return proxyProvidesBaseApplication(module);
  }

  public static Words2AppDxModule_ProvidesBaseApplicationFactory create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvidesBaseApplicationFactory(module);
  }

  /**
   * Returns the field without a cast, so its declared type must be assignable to BaseApplication;
   * a null field throws a NullPointerException from checkNotNull.
   */
  public static BaseApplication proxyProvidesBaseApplication(Words2AppDxModule instance) {
    return Preconditions.checkNotNull(
        instance.application,
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
