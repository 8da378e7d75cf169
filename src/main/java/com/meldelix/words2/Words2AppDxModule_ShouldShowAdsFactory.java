/*
 * Dagger factory that supplies the module's shouldShowAds() answer as a Boolean; each get() asks
 * the module again, so no answer is cached.
 */
package com.meldelix.words2;

import dagger.internal.Factory;

public final class Words2AppDxModule_ShouldShowAdsFactory implements Factory<Boolean> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ShouldShowAdsFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideInstance(module);
  }

  public static Boolean provideInstance(Words2AppDxModule module) {
    return proxyShouldShowAds(module);
  }

  public static Words2AppDxModule_ShouldShowAdsFactory create(Words2AppDxModule module) {
    return new Words2AppDxModule_ShouldShowAdsFactory(module);
  }

  /**
   * Returns a primitive boolean, which is autoboxed into the Boolean of provideInstance and get().
   */
  public static boolean proxyShouldShowAds(Words2AppDxModule instance) {
    return instance.shouldShowAds();
  }
}
