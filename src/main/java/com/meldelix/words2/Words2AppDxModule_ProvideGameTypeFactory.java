/*
 * Provides the game type string by reading it from the module's application each time get runs,
 * passing through provideInstance and proxyProvideGameType.
 */
package com.meldelix.words2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideGameTypeFactory implements Factory<String> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideGameTypeFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public final String get() {
    return provideInstance(module);
  }

  public static String provideInstance(Words2AppDxModule module) {
    return proxyProvideGameType(module);
  }

  public static Words2AppDxModule_ProvideGameTypeFactory create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideGameTypeFactory(module);
  }

  /**
   * Rejects a null string from getGameType: checkNotNull throws a NullPointerException with this
   * message, so consumers never receive null.
   */
  public static String proxyProvideGameType(Words2AppDxModule instance) {
    return Preconditions.checkNotNull(instance.application.getGameType(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
