/*
 * Supplies a Boolean saying whether the app runs on a small tablet. Each get call asks the
 * module's application again, because nothing is cached.
 */
package com.meldelix.wwf3;

import dagger.internal.Factory;

public final class Words2AppDxModule_IsSmallTabletFactory implements Factory<Boolean> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_IsSmallTabletFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public final Boolean get() {
    return provideInstance(module);
  }

  public static Boolean provideInstance(Words2AppDxModule module) {
    return proxyIsSmallTablet(module);
  }

  public static Words2AppDxModule_IsSmallTabletFactory create(Words2AppDxModule module) {
    return new Words2AppDxModule_IsSmallTabletFactory(module);
  }

  /**
   * The primitive result is boxed to Boolean by provideInstance, and a boolean cannot be null, so
   * no null check is needed.
   */
  public static boolean proxyIsSmallTablet(Words2AppDxModule instance) {
    return instance.application.isSmallTablet();
  }
}
