/*
 * Dagger Factory that builds a new RewardDrawerTaxonomyHelper on every get call from the current
 * values of its two Providers. There is no member injection step; the helper shown takes its
 * dependencies through its constructor only. The static create method just forwards its arguments
 * to the constructor.
 */
package com.meldelix.wwf3.ui.drawer;

import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.wwf3.dailydrip.W3DailyDripManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RewardDrawerTaxonomyHelper_Factory
    implements Factory<RewardDrawerTaxonomyHelper> {
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  private final Provider<W3DailyDripManager> dailyDripManagerProvider;

  public RewardDrawerTaxonomyHelper_Factory(
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider,
      Provider<W3DailyDripManager> dailyDripManagerProvider) {
    // These null checks run only with assertions enabled. Otherwise a null Provider fails with a
    // NullPointerException when get calls it.
    assert taxonomyUseCaseProvider != null;
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
    assert dailyDripManagerProvider != null;
    this.dailyDripManagerProvider = dailyDripManagerProvider;
  }

  @Override
  public final RewardDrawerTaxonomyHelper get() {
    return new RewardDrawerTaxonomyHelper(
        taxonomyUseCaseProvider.get(), dailyDripManagerProvider.get());
  }

  public static Factory<RewardDrawerTaxonomyHelper> create(
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider,
      Provider<W3DailyDripManager> dailyDripManagerProvider) {
    return new RewardDrawerTaxonomyHelper_Factory(
        taxonomyUseCaseProvider, dailyDripManagerProvider);
  }
}
