/*
 * Dagger factory that builds a W3SoloProgressionTaxonomyHelper from a TaxonomyUseCase provider. It
 * keeps the provider, not a use case, and asks it for one use case on each get() call.
 */
package com.meldelix.wwf3.soloseries.taxonomy;

import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3SoloProgressionTaxonomyHelper_Factory implements Factory<W3SoloProgressionTaxonomyHelper> {
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  public W3SoloProgressionTaxonomyHelper_Factory(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    // This check runs only when Java assertions are enabled.
    assert taxonomyUseCaseProvider != null;
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
  }

  @Override
  public W3SoloProgressionTaxonomyHelper get() {
    // Whether calls get the same use case depends on the provider's scope. This factory adds no
    // caching.
    return new W3SoloProgressionTaxonomyHelper(taxonomyUseCaseProvider.get());
  }

  public static Factory<W3SoloProgressionTaxonomyHelper> create(
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    // Builds a new factory on each call around the given provider.
    return new W3SoloProgressionTaxonomyHelper_Factory(taxonomyUseCaseProvider);
  }
}
