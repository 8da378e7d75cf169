/*
 * Dagger factory that builds SuggestedWordsRepository from a Provider of SuggestedWordsProvider;
 * create() is the static entry point used in place of the constructor.
 */
package com.meldelix.words2.suggestedwords.data;

import com.meldelix.wfframework.network.suggestedwords.SuggestedWordsProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SuggestedWordsRepository_Factory implements Factory<SuggestedWordsRepository> {
  private final Provider<SuggestedWordsProvider> suggestedWordsProviderProvider;

  public SuggestedWordsRepository_Factory(Provider<SuggestedWordsProvider> suggestedWordsProviderProvider) {
    this.suggestedWordsProviderProvider = suggestedWordsProviderProvider;
  }

  @Override
  public SuggestedWordsRepository get() {
    // Each get() asks the provider again and constructs a new repository, because this factory
    // itself caches nothing.
    return new SuggestedWordsRepository(suggestedWordsProviderProvider.get());
  }

  public static Factory<SuggestedWordsRepository> create(Provider<SuggestedWordsProvider> suggestedWordsProviderProvider) {
    return new SuggestedWordsRepository_Factory(suggestedWordsProviderProvider);
  }
}
