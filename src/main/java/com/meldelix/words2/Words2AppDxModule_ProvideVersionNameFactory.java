/*
 * Supplies the app's version name string, computed by ApplicationUtils.getVersionName from the
 * module's application, via get, provideInstance and proxyProvideVersionName.
 */
package com.meldelix.words2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideVersionNameFactory implements Factory<String> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideVersionNameFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideInstance(module);
  }

  public static String provideInstance(Words2AppDxModule module) {
    return proxyProvideVersionName(module);
  }

  public static Words2AppDxModule_ProvideVersionNameFactory create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideVersionNameFactory(module);
  }

  /**
   * Runs the helper on every get, since nothing is cached; if it returns null, checkNotNull throws
   * a NullPointerException with the message below.
   */
  public static String proxyProvideVersionName(Words2AppDxModule instance) {
    return Preconditions.checkNotNull(com.meldelix.words2.common.utils.ApplicationUtils.getVersionName(instance.application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
