/*
 * Dagger factory that builds a new FABTaxonomyHelper on each get(), using the TaxonomyUseCase its
 * provider returns at that moment.
 */
package com.meldelix.wwf3.fab.ui;

import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FABTaxonomyHelper_Factory implements Factory<FABTaxonomyHelper> {
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  public FABTaxonomyHelper_Factory(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
  }

  @Override
  public FABTaxonomyHelper get() {
    // The provider is asked on every call, so whether helpers share one use case depends only on
    // how that provider is scoped.
    return new FABTaxonomyHelper(taxonomyUseCaseProvider.get());
  }

  public static Factory<FABTaxonomyHelper> create(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    return new FABTaxonomyHelper_Factory(taxonomyUseCaseProvider);
  }
}
