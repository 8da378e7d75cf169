/*
 * Dagger factory for the WordsSku binding; each get() runs through provideInstance and the proxy,
 * which asks the module's application for its SKU, so no value is held between calls.
 */
package com.meldelix.words2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the Words2Application.WordsSku reported by the application.
 */
public final class Words2AppDxModule_ProvideGameSuFactory implements Factory<com.meldelix.wwf3.Words2Application.WordsSku> {
  /**
   * The module is the only state kept; the SKU itself is never stored, so a change in what the
   * application reports shows up on the next get().
   */
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideGameSuFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public final com.meldelix.wwf3.Words2Application.WordsSku get() {
    return provideInstance(module);
  }

  public static com.meldelix.wwf3.Words2Application.WordsSku provideInstance(Words2AppDxModule module) {
    return proxyProvideGameSu(module);
  }

  public static Words2AppDxModule_ProvideGameSuFactory create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideGameSuFactory(module);
  }

  public static com.meldelix.wwf3.Words2Application.WordsSku proxyProvideGameSu(Words2AppDxModule instance) {
    // getWordsSku() is called on each get(); a null SKU throws NullPointerException instead of
    // being injected.
    return Preconditions.checkNotNull(instance.application.getWordsSku(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
