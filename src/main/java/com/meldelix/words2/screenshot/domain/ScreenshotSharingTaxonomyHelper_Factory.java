/*
 * Dagger factory for ScreenshotSharingTaxonomyHelper. get() reads the taxonomy use case,
 * application and game center providers and passes them in the order the helper's @Inject
 * constructor declares them, building a new helper on each call.
 */
package com.meldelix.words2.screenshot.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenshotSharingTaxonomyHelper_Factory implements Factory<ScreenshotSharingTaxonomyHelper> {
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;
  private final Provider<Words2Application> applicationProvider;
  private final Provider<GameCenter> gameCenterProvider;

  public ScreenshotSharingTaxonomyHelper_Factory(Provider<TaxonomyUseCase> taxonomyUseCaseProvider,
      Provider<Words2Application> applicationProvider, Provider<GameCenter> gameCenterProvider) {
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
    this.applicationProvider = applicationProvider;
    this.gameCenterProvider = gameCenterProvider;
  }

  @Override
  public ScreenshotSharingTaxonomyHelper get() {
    // The game center passed here is the one the helper asks for the current game id when it
    // decides whether an event gets the game board genus.
    return new ScreenshotSharingTaxonomyHelper(taxonomyUseCaseProvider.get(), applicationProvider.get(),
        gameCenterProvider.get());
  }

  /**
   * Static entry point, equivalent to calling the constructor.
   */
  public static Factory<ScreenshotSharingTaxonomyHelper> create(Provider<TaxonomyUseCase> taxonomyUseCaseProvider,
      Provider<Words2Application> applicationProvider, Provider<GameCenter> gameCenterProvider) {
    return new ScreenshotSharingTaxonomyHelper_Factory(taxonomyUseCaseProvider, applicationProvider, gameCenterProvider);
  }
}
