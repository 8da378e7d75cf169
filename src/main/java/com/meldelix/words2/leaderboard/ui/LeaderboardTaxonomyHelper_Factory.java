/*
 * Dagger factory for LeaderboardTaxonomyHelper that holds one provider per constructor dependency.
 * Each get() asks both providers for an instance and builds a new helper from them, so no helper
 * is cached here. The static create method only wraps the two providers in a new factory.
 */
package com.meldelix.words2.leaderboard.ui;

import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import com.meldelix.words2.facebook.domain.FacebookManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeaderboardTaxonomyHelper_Factory implements Factory<LeaderboardTaxonomyHelper> {
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;
  private final Provider<FacebookManager> facebookManagerProvider;

  public LeaderboardTaxonomyHelper_Factory(
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider,
      Provider<FacebookManager> facebookManagerProvider) {
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
    this.facebookManagerProvider = facebookManagerProvider;
  }

  @Override
  public LeaderboardTaxonomyHelper get() {
    return new LeaderboardTaxonomyHelper(taxonomyUseCaseProvider.get(), facebookManagerProvider.get());
  }

  public static Factory<LeaderboardTaxonomyHelper> create(
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider,
      Provider<FacebookManager> facebookManagerProvider) {
    return new LeaderboardTaxonomyHelper_Factory(taxonomyUseCaseProvider, facebookManagerProvider);
  }
}
