/*
 * Dagger factory that supplies the Words2Application held by a Words2AppDxModule: get() passes
 * through provideInstance to the proxy, which reads the module's application field and rejects a
 * null value.
 */
package com.meldelix.words2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvidesWords2ApplicationFactory
    implements Factory<Words2Application> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvidesWords2ApplicationFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public Words2Application get() {
    return provideInstance(module);
  }

  public static Words2Application provideInstance(Words2AppDxModule module) {
    return proxyProvidesWords2Application(module);
  }

  public static Words2AppDxModule_ProvidesWords2ApplicationFactory create(
      Words2AppDxModule module) {
    return new Words2AppDxModule_ProvidesWords2ApplicationFactory(module);
  }

  public static Words2Application proxyProvidesWords2Application(Words2AppDxModule instance) {
    // When the module's application field is null, this throws a NullPointerException with this
    // message, since the provider method is not marked nullable.
    return Preconditions.checkNotNull(
        instance.application,
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
