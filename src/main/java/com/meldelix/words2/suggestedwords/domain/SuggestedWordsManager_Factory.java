/*
 * Dagger factory for SuggestedWordsManager, built from a Provider of SuggestedWordsRepository;
 * get() constructs the manager and create() wraps the provider in a new factory.
 */
package com.meldelix.words2.suggestedwords.domain;

import com.meldelix.words2.suggestedwords.data.SuggestedWordsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SuggestedWordsManager_Factory implements Factory<SuggestedWordsManager> {
  private final Provider<SuggestedWordsRepository> suggestedWordsRepositoryProvider;

  public SuggestedWordsManager_Factory(Provider<SuggestedWordsRepository> suggestedWordsRepositoryProvider) {
    this.suggestedWordsRepositoryProvider = suggestedWordsRepositoryProvider;
  }

  @Override
  public SuggestedWordsManager get() {
    // Nothing is cached here: every get() resolves the repository provider again and returns a new
    // manager.
    return new SuggestedWordsManager(suggestedWordsRepositoryProvider.get());
  }

  public static Factory<SuggestedWordsManager> create(Provider<SuggestedWordsRepository> suggestedWordsRepositoryProvider) {
    return new SuggestedWordsManager_Factory(suggestedWordsRepositoryProvider);
  }
}
