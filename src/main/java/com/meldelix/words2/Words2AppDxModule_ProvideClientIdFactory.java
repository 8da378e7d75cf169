/*
 * Dagger factory whose get() reads the ZTrack client id from the module's application and boxes it
 * into the Integer binding.
 */
package com.meldelix.words2;

import dagger.internal.Factory;

/**
 * Supplies the module's clientId as a boxed Integer.
 */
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
   * The id is a primitive int, so unlike the object-valued bindings it has no null check;
   * autoboxing on return from provideInstance supplies the Integer.
   */
  public static int proxyProvideClientId(Words2AppDxModule instance) {
    // Read from the application on each call.
    return instance.application.getZTrackClientId();
  }
}
