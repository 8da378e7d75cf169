/*
 * Dagger factory for TosTaxonomyHelper, built from a TaxonomyUseCase provider; create() returns a
 * new factory around the given provider.
 */
package com.meldelix.words2.termsofservice.domain;

import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TosTaxonomyHelper_Factory implements Factory<TosTaxonomyHelper> {
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  public TosTaxonomyHelper_Factory(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
  }

  @Override
  public TosTaxonomyHelper get() {
    // Each get() resolves the use case and constructs a new helper, because this factory keeps no
    // instance.
    return new TosTaxonomyHelper(taxonomyUseCaseProvider.get());
  }

  public static Factory<TosTaxonomyHelper> create(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    return new TosTaxonomyHelper_Factory(taxonomyUseCaseProvider);
  }
}
