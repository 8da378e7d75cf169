/*
 * Creates a DictionaryRepository on each get(), around the DictionaryProvider that the stored
 * provider returns at that moment. The factory itself keeps no instance, so every get() builds a
 * new repository.
 */
package com.meldelix.words2.dictionary.data;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DictionaryRepository_Factory implements Factory<DictionaryRepository> {
  private final Provider<DictionaryProvider> dictionaryProviderProvider;

  public DictionaryRepository_Factory(Provider<DictionaryProvider> dictionaryProviderProvider) {
    this.dictionaryProviderProvider = dictionaryProviderProvider;
  }

  @Override
  public DictionaryRepository get() {
    return new DictionaryRepository(dictionaryProviderProvider.get());
  }

  public static Factory<DictionaryRepository> create(Provider<DictionaryProvider> dictionaryProviderProvider) {
    return new DictionaryRepository_Factory(dictionaryProviderProvider);
  }
}
