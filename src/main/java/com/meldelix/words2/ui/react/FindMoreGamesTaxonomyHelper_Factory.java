/*
 * Dagger factory that builds a new FindMoreGamesTaxonomyHelper on every get call, passing in
 * whatever TaxonomyUseCase the provider returns at that moment. Nothing is cached here, so whether
 * a helper is shared depends on the surrounding component.
 */
package com.meldelix.words2.ui.react;

import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindMoreGamesTaxonomyHelper_Factory implements Factory<FindMoreGamesTaxonomyHelper> {
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  public FindMoreGamesTaxonomyHelper_Factory(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {  
    assert taxonomyUseCaseProvider != null;
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
  }

  @Override
  public final FindMoreGamesTaxonomyHelper get() {  
    return new FindMoreGamesTaxonomyHelper(taxonomyUseCaseProvider.get());
  }

  public static Factory<FindMoreGamesTaxonomyHelper> create(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {  
    return new FindMoreGamesTaxonomyHelper_Factory(taxonomyUseCaseProvider);
  }
}
