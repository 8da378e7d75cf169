/*
 * Dagger factory for W3FeatureCarouselTaxonomyHelper. Each get call builds a new helper around the
 * use case the provider returns.
 */
package com.meldelix.wwf3.ui.main.gamelist;

import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3FeatureCarouselTaxonomyHelper_Factory
    implements Factory<W3FeatureCarouselTaxonomyHelper> {
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  public W3FeatureCarouselTaxonomyHelper_Factory(
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    assert taxonomyUseCaseProvider != null;
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
  }

  @Override
  public W3FeatureCarouselTaxonomyHelper get() {
    return new W3FeatureCarouselTaxonomyHelper(taxonomyUseCaseProvider.get());
  }

  /**
   * Static entry point the component uses to create this factory.
   */
  public static Factory<W3FeatureCarouselTaxonomyHelper> create(
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    return new W3FeatureCarouselTaxonomyHelper_Factory(taxonomyUseCaseProvider);
  }
}
