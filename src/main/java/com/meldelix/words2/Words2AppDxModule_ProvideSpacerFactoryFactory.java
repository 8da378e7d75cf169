/*
 * Provides a W2SpacerPresenterFactory taken from the module's provideSpacerFactory method; get
 * sends the stored module through provideInstance to proxyProvideSpacerFactory.
 */
package com.meldelix.words2;

import com.meldelix.words2.common.recyclerview.W2SpacerPresenterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideSpacerFactoryFactory implements Factory<W2SpacerPresenterFactory> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideSpacerFactoryFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public W2SpacerPresenterFactory get() {
    return provideInstance(module);
  }

  public static W2SpacerPresenterFactory provideInstance(Words2AppDxModule module) {
    return proxyProvideSpacerFactory(module);
  }

  public static Words2AppDxModule_ProvideSpacerFactoryFactory create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideSpacerFactoryFactory(module);
  }

  /**
   * Invokes the module method anew for every get, with no caching in this factory; checkNotNull
   * turns a null result into a NullPointerException carrying the message below.
   */
  public static W2SpacerPresenterFactory proxyProvideSpacerFactory(Words2AppDxModule instance) {
    return Preconditions.checkNotNull(instance.provideSpacerFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
