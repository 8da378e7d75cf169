/*
 * Dagger factory that builds a new MatchOfTheDayTaxonomyHelper from the TaxonomyUseCase provider
 * on each get call.
 */
package com.meldelix.words2.matchoftheday.domain;

import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchOfTheDayTaxonomyHelper_Factory implements Factory<MatchOfTheDayTaxonomyHelper> {
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  public MatchOfTheDayTaxonomyHelper_Factory(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
  }

  @Override
  public MatchOfTheDayTaxonomyHelper get() {
    // The use case is fetched at get time, not when the factory is made, so its binding only has
    // to resolve when a helper is built.
    return new MatchOfTheDayTaxonomyHelper(taxonomyUseCaseProvider.get());
  }

  public static Factory<MatchOfTheDayTaxonomyHelper> create(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    return new MatchOfTheDayTaxonomyHelper_Factory(taxonomyUseCaseProvider);
  }
}
