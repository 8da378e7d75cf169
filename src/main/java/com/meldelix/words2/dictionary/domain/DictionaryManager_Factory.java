/*
 * Supplies DictionaryManager instances, building a new one on each get() from the current
 * DictionaryRepository and Words2Application. Both dependencies are held as providers and obtained
 * only inside get(), the repository first.
 */
package com.meldelix.words2.dictionary.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.dictionary.data.DictionaryRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DictionaryManager_Factory implements Factory<DictionaryManager> {
  private final Provider<DictionaryRepository> dictionaryRepositoryProvider;
  private final Provider<Words2Application> applicationProvider;

  public DictionaryManager_Factory(Provider<DictionaryRepository> dictionaryRepositoryProvider, Provider<Words2Application> applicationProvider) {
    this.dictionaryRepositoryProvider = dictionaryRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DictionaryManager get() {
    return new DictionaryManager(dictionaryRepositoryProvider.get(), applicationProvider.get());
  }

  /**
   * Takes the same two providers, in the same order, as the constructor.
   */
  public static Factory<DictionaryManager> create(Provider<DictionaryRepository> dictionaryRepositoryProvider, Provider<Words2Application> applicationProvider) {
    return new DictionaryManager_Factory(dictionaryRepositoryProvider, applicationProvider);
  }
}
