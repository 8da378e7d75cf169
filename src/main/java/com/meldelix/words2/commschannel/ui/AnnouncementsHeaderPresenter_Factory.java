/*
 * Supplies AnnouncementsHeaderPresenter instances for Dagger. Each get call resolves the
 * TaxonomyUseCase provider again and builds a new presenter, so separate sections do not share
 * header state through this factory.
 */
package com.meldelix.words2.commschannel.ui;

import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnnouncementsHeaderPresenter_Factory implements Factory<AnnouncementsHeaderPresenter> {
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  public AnnouncementsHeaderPresenter_Factory(
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
  }

  @Override
  public final AnnouncementsHeaderPresenter get() {
    return new AnnouncementsHeaderPresenter(
        taxonomyUseCaseProvider.get());
  }

  public static Factory<AnnouncementsHeaderPresenter> create(
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    // Stores the provider without resolving it; the use case is fetched only on get.
    return new AnnouncementsHeaderPresenter_Factory(taxonomyUseCaseProvider);
  }
}
