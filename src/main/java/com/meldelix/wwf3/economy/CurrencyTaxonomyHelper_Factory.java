/*
 * Dagger factory for CurrencyTaxonomyHelper that keeps a TaxonomyUseCase provider and pulls a use
 * case from it each time get() builds a helper.
 */
package com.meldelix.wwf3.economy;

import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrencyTaxonomyHelper_Factory implements Factory<CurrencyTaxonomyHelper> {
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  public CurrencyTaxonomyHelper_Factory(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {  
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
  }

  @Override 
  public CurrencyTaxonomyHelper get() {  
    return provideInstance(taxonomyUseCaseProvider);
  }

  public static CurrencyTaxonomyHelper provideInstance(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {  
    // Each build asks the provider anew, so the helper gets whatever instance the provider returns
    // at that moment.
    return new CurrencyTaxonomyHelper(taxonomyUseCaseProvider.get());
  }

  public static CurrencyTaxonomyHelper_Factory create(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {  
    return new CurrencyTaxonomyHelper_Factory(taxonomyUseCaseProvider);
  }

  /**
   * Builds from an already resolved use case without going through any provider.
   */
  public static CurrencyTaxonomyHelper newCurrencyTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {  
    return new CurrencyTaxonomyHelper(taxonomyUseCase);
  }
}
