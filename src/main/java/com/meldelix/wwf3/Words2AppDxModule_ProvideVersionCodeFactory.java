/*
 * Supplies the app's version code as an Integer. On each get() it asks
 * ApplicationUtils.getVersionCode about the module's application.
 */
package com.meldelix.wwf3;

import dagger.internal.Factory;

public final class Words2AppDxModule_ProvideVersionCodeFactory implements Factory<Integer> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideVersionCodeFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideInstance(module);
  }

  public static Integer provideInstance(Words2AppDxModule module) {
    return proxyProvideVersionCode(module);
  }

  public static Words2AppDxModule_ProvideVersionCodeFactory create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideVersionCodeFactory(module);
  }

  /**
   * Reads through instance.application, so the module must already carry its application. The
   * lookup is repeated on every call because nothing is stored in this class.
   */
  public static int proxyProvideVersionCode(Words2AppDxModule instance) {
    // This is a primitive int, so no null check applies and get() boxes it to Integer.
    return com.meldelix.words2.common.utils.ApplicationUtils.getVersionCode(instance.application);
  }
}
