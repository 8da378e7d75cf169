/*
 * Dagger factory that builds a new W3CommsChannelTaxonomyHelper on each get(). It asks the
 * provider for a TaxonomyUseCase at that moment, so whether the use case is shared depends on the
 * provider's binding.
 */
package com.meldelix.wwf3.commschannel;

import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3CommsChannelTaxonomyHelper_Factory implements Factory<W3CommsChannelTaxonomyHelper> {
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  public W3CommsChannelTaxonomyHelper_Factory(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {  
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
  }

  @Override
  public W3CommsChannelTaxonomyHelper get() {  
    return new W3CommsChannelTaxonomyHelper(taxonomyUseCaseProvider.get());
  }

  /**
   * This is a static shortcut for the constructor and keeps no instance itself.
   */
  public static Factory<W3CommsChannelTaxonomyHelper> create(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {  
    return new W3CommsChannelTaxonomyHelper_Factory(taxonomyUseCaseProvider);
  }
}
