/*
 * Dagger factory for the taxonomy helper. get() builds a new helper from the use case provider on
 * each call. The static methods either wrap a provider in a factory or build a helper straight
 * from a use case.
 */
package com.meldelix.wwf3.achievements.ui;

import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementTaxonomyHelper_Factory implements Factory<AchievementTaxonomyHelper> {
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  public AchievementTaxonomyHelper_Factory(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
  }

  @Override
  public AchievementTaxonomyHelper get() {
    // A fresh helper per call; nothing here caches or shares instances.
    return new AchievementTaxonomyHelper(taxonomyUseCaseProvider.get());
  }

  public static Factory<AchievementTaxonomyHelper> create(
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    return new AchievementTaxonomyHelper_Factory(taxonomyUseCaseProvider);
  }

  /**
   * Builds a helper directly from a use case, without any provider; sharing the package lets it
   * reach the package-private constructor.
   */
  public static AchievementTaxonomyHelper newAchievementTaxonomyHelper(
      TaxonomyUseCase taxonomyUseCase) {
    return new AchievementTaxonomyHelper(taxonomyUseCase);
  }
}
