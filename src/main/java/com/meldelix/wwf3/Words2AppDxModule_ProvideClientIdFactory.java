/*
 * Supplies the module's clientId field as a boxed Integer, read directly from the module on each
 * get call.
 */
package com.meldelix.wwf3;

import dagger.internal.Factory;

public final class Words2AppDxModule_ProvideClientIdFactory implements Factory<Integer> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideClientIdFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public final Integer get() {
    return provideInstance(module);
  }

  public static Integer provideInstance(Words2AppDxModule module) {
    return proxyProvideClientId(module);
  }

  public static Words2AppDxModule_ProvideClientIdFactory create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideClientIdFactory(module);
  }

  /**
   * Returns a primitive int, so no null check is needed; provideInstance boxes it to Integer.
   */
  public static int proxyProvideClientId(Words2AppDxModule instance) {
    return instance.clientId;
  }
}
