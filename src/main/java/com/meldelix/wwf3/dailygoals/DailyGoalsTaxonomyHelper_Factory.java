/*
 * Creates a new DailyGoalsTaxonomyHelper on every get(), taking the taxonomy use case from its
 * provider at that moment rather than when the factory is built.
 */
package com.meldelix.wwf3.dailygoals;

import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyGoalsTaxonomyHelper_Factory implements Factory<DailyGoalsTaxonomyHelper> {
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  public DailyGoalsTaxonomyHelper_Factory(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
  }

  @Override
  public DailyGoalsTaxonomyHelper get() {
    // No instance is cached here, so each call yields a separate helper.
    return new DailyGoalsTaxonomyHelper(taxonomyUseCaseProvider.get());
  }

  public static Factory<DailyGoalsTaxonomyHelper> create(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    return new DailyGoalsTaxonomyHelper_Factory(taxonomyUseCaseProvider);
  }
}
