/*
 * Dagger factory that supplies the module's tablet flag, reading the field directly instead of
 * calling a provider method.
 */
package com.meldelix.words2;

import dagger.internal.Factory;

public final class Words2AppDxModule_IsTabletFactory implements Factory<Boolean> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_IsTabletFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public final Boolean get() {
    return provideInstance(module);
  }

  public static Boolean provideInstance(Words2AppDxModule module) {
    return proxyIsTablet(module);
  }

  public static Words2AppDxModule_IsTabletFactory create(Words2AppDxModule module) {
    return new Words2AppDxModule_IsTabletFactory(module);
  }

  /**
   * The field is a primitive boolean, so get boxes it into a Boolean that is never null, and no
   * null check is needed.
   */
  public static boolean proxyIsTablet(Words2AppDxModule instance) {
    return instance.tablet;
  }
}
