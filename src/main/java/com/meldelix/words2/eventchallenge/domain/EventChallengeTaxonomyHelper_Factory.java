/*
 * Builds a new EventChallengeTaxonomyHelper around a TaxonomyUseCase on each get().
 */
package com.meldelix.words2.eventchallenge.domain;

import com.meldelix.words2.eventchallenge.EventChallengeTaxonomyHelper;
import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class EventChallengeTaxonomyHelper_Factory implements Factory<EventChallengeTaxonomyHelper> {
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  public EventChallengeTaxonomyHelper_Factory(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
  }

  @Override
  public EventChallengeTaxonomyHelper get() {
    // The use case is fetched from its provider on every call, so each helper gets whatever
    // instance the provider hands out at that time; nothing is cached here.
    return new EventChallengeTaxonomyHelper(taxonomyUseCaseProvider.get());
  }

  public static Factory<EventChallengeTaxonomyHelper> create(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    return new EventChallengeTaxonomyHelper_Factory(taxonomyUseCaseProvider);
  }
}
