/*
 * Supplies FilterDrawerTaxonomyHelper to Dagger, building a new helper on every get call from
 * whatever TaxonomyUseCase the provider returns at that moment.
 */
package com.meldelix.wwf3.badge;

import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterDrawerTaxonomyHelper_Factory implements Factory<FilterDrawerTaxonomyHelper> {
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  public FilterDrawerTaxonomyHelper_Factory(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    // This null check runs only when Java assertions are enabled; otherwise a null provider fails
    // later, in get.
    assert taxonomyUseCaseProvider != null;
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
  }

  @Override
  public FilterDrawerTaxonomyHelper get() {
    return new FilterDrawerTaxonomyHelper(taxonomyUseCaseProvider.get());
  }

  public static Factory<FilterDrawerTaxonomyHelper> create(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    return new FilterDrawerTaxonomyHelper_Factory(taxonomyUseCaseProvider);
  }
}
