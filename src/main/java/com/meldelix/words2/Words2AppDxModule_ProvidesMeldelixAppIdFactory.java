/*
 * Supplies the app id integer that getMeldelixAppId reads from the module's application, via get,
 * provideInstance and proxyProvidesMeldelixAppId.
 */
package com.meldelix.words2;

import dagger.internal.Factory;

public final class Words2AppDxModule_ProvidesMeldelixAppIdFactory implements Factory<Integer> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvidesMeldelixAppIdFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideInstance(module);
  }

  public static Integer provideInstance(Words2AppDxModule module) {
    return proxyProvidesMeldelixAppId(module);
  }

  public static Words2AppDxModule_ProvidesMeldelixAppIdFactory create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvidesMeldelixAppIdFactory(module);
  }

  /**
   * The int needs no null check, and provideInstance boxes it into the Integer that get returns.
   */
  public static int proxyProvidesMeldelixAppId(Words2AppDxModule instance) {
    return instance.application.getMeldelixAppId();
  }
}
