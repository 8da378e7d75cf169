/*
 * Supplies W2ReactUXTaxonomyHelper to Dagger, building a new helper from a TaxonomyUseCase fetched
 * from the provider on each get call; create wraps a provider into this factory.
 */
package com.meldelix.words2.reactux.domain;

import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2ReactUXTaxonomyHelper_Factory implements Factory<W2ReactUXTaxonomyHelper> {
   private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

   public W2ReactUXTaxonomyHelper_Factory(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
      this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
   }

   @Override
   public final W2ReactUXTaxonomyHelper get() {
      return new W2ReactUXTaxonomyHelper(this.taxonomyUseCaseProvider.get());
   }

   public static Factory<W2ReactUXTaxonomyHelper> create(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
      return new W2ReactUXTaxonomyHelper_Factory(taxonomyUseCaseProvider);
   }
}
