/*
 * Supplies Words2UserPreferences by walking from the module's application to its user center and
 * then to its preferences, through get, provideInstance and proxyProvideWords2UserPreferences.
 */
package com.meldelix.words2;

import com.meldelix.wwf3.userpreferences.data.Words2UserPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideWords2UserPreferencesFactory implements Factory<Words2UserPreferences> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideWords2UserPreferencesFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public Words2UserPreferences get() {
    return provideInstance(module);
  }

  public static Words2UserPreferences provideInstance(Words2AppDxModule module) {
    return proxyProvideWords2UserPreferences(module);
  }

  public static Words2AppDxModule_ProvideWords2UserPreferencesFactory create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideWords2UserPreferencesFactory(module);
  }

  /**
   * Walks the two-step chain on each call; a null user center throws a NullPointerException at the
   * call to getUserPreferences, while checkNotNull catches null preferences and throws with the
   * message below.
   */
  public static Words2UserPreferences proxyProvideWords2UserPreferences(Words2AppDxModule instance) {
    return Preconditions.checkNotNull(instance.application.getUserCenter().getUserPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
