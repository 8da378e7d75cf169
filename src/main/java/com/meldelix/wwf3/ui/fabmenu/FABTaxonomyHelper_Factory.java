/*
 * Dagger factory that builds a new FABTaxonomyHelper on each get(), asking the provider for a
 * TaxonomyUseCase at that moment rather than at construction.
 */
package com.meldelix.wwf3.ui.fabmenu;

import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FABTaxonomyHelper_Factory implements Factory<FABTaxonomyHelper> {
  private final Provider<TaxonomyUseCase> useCaseProvider;

  public FABTaxonomyHelper_Factory(Provider<TaxonomyUseCase> useCaseProvider) {  
    // The assert runs only when assertions are enabled; otherwise a null provider fails only on
    // the first get().
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public FABTaxonomyHelper get() {  
    return new FABTaxonomyHelper(
        useCaseProvider.get()
    );
  }

  public static Factory<FABTaxonomyHelper> create(Provider<TaxonomyUseCase> useCaseProvider) {  
    return new FABTaxonomyHelper_Factory(useCaseProvider);
  }
}
