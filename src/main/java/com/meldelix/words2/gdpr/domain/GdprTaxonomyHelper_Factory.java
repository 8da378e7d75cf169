/*
 * Supplies GdprTaxonomyHelper to Dagger. The constructor and create() keep the TaxonomyUseCase
 * provider, and each get() reads it once to build a new helper around that value.
 */
package com.meldelix.words2.gdpr.domain;

import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GdprTaxonomyHelper_Factory implements Factory<GdprTaxonomyHelper> {
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  public GdprTaxonomyHelper_Factory(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
  }

  @Override
  public GdprTaxonomyHelper get() {
    // Nothing is cached here, so two calls give two helpers.
    return new GdprTaxonomyHelper(taxonomyUseCaseProvider.get());
  }

  public static Factory<GdprTaxonomyHelper> create(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    return new GdprTaxonomyHelper_Factory(taxonomyUseCaseProvider);
  }
}
