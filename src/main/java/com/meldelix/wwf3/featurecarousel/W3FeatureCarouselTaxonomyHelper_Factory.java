/*
 * Dagger factory for W3FeatureCarouselTaxonomyHelper. It keeps the TaxonomyUseCase provider and
 * builds a new helper on each get(), asking the provider every time. create returns the factory
 * typed as Factory.
 */
package com.meldelix.wwf3.featurecarousel;

import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3FeatureCarouselTaxonomyHelper_Factory implements Factory<W3FeatureCarouselTaxonomyHelper> {
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  public W3FeatureCarouselTaxonomyHelper_Factory(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {  


    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;  

  }

  @Override
  public W3FeatureCarouselTaxonomyHelper get() {  
    return new W3FeatureCarouselTaxonomyHelper(
        taxonomyUseCaseProvider.get());
  }

  public static Factory<W3FeatureCarouselTaxonomyHelper> create(
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {  
    return new W3FeatureCarouselTaxonomyHelper_Factory(taxonomyUseCaseProvider);
  }
}
