/*
 * Supplies a CoopTaxonomyHelper to dependency injection. Each get asks the TaxonomyUseCase
 * provider for a value and wraps it in a new helper. create only stores the provider, so no use
 * case is built until get runs.
 */
package com.meldelix.wwf3.coop.domain;

import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CoopTaxonomyHelper_Factory implements Factory<CoopTaxonomyHelper> {
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  public CoopTaxonomyHelper_Factory(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
  }

  @Override
  public CoopTaxonomyHelper get() {
    return new CoopTaxonomyHelper(taxonomyUseCaseProvider.get());
  }

  public static Factory<CoopTaxonomyHelper> create(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    return new CoopTaxonomyHelper_Factory(taxonomyUseCaseProvider);
  }
}
