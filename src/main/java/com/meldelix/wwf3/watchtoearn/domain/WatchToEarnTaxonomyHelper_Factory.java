/*
 * Dagger factory for WatchToEarnTaxonomyHelper that holds a TaxonomyUseCase provider. Each get()
 * asks that provider for a use case and builds a new helper, so this class caches no instance.
 * create wraps a provider in a factory, and the static proxy lets callers outside the package
 * reach the package-private constructor.
 */
package com.meldelix.wwf3.watchtoearn.domain;

import com.meldelix.wwf3.analytics.domain.TaxonomyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WatchToEarnTaxonomyHelper_Factory implements Factory<WatchToEarnTaxonomyHelper> {
  private final Provider<TaxonomyUseCase> taxonomyUseCaseProvider;

  public WatchToEarnTaxonomyHelper_Factory(Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    this.taxonomyUseCaseProvider = taxonomyUseCaseProvider;
  }

  @Override
  public WatchToEarnTaxonomyHelper get() {
    // Whether the use case is shared across helpers depends on the provider's scope, not on this
    // factory.
    return new WatchToEarnTaxonomyHelper(taxonomyUseCaseProvider.get());
  }

  public static Factory<WatchToEarnTaxonomyHelper> create(
      Provider<TaxonomyUseCase> taxonomyUseCaseProvider) {
    return new WatchToEarnTaxonomyHelper_Factory(taxonomyUseCaseProvider);
  }

  /** Proxies {@link WatchToEarnTaxonomyHelper#WatchToEarnTaxonomyHelper} */
  public static WatchToEarnTaxonomyHelper newWatchToEarnTaxonomyHelper(TaxonomyUseCase useCase) {
    return new WatchToEarnTaxonomyHelper(useCase);
  }
}
