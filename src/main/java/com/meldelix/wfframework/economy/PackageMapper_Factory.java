/*
 * Dependency-injection factory: each get() asks the provider for a ProductMapper and builds a new
 * PackageMapper around it.
 */
package com.meldelix.wfframework.economy;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PackageMapper_Factory implements Factory<PackageMapper> {
  private final Provider<ProductMapper> productMapperProvider;

  public PackageMapper_Factory(Provider<ProductMapper> productMapperProvider) {
    this.productMapperProvider = productMapperProvider;
  }

  @Override
  public PackageMapper get() {
    return new PackageMapper(productMapperProvider.get());
  }

  /**
   * Only wraps the provider; nothing is fetched until get() is called.
   */
  public static Factory<PackageMapper> create(Provider<ProductMapper> productMapperProvider) {
    return new PackageMapper_Factory(productMapperProvider);
  }
}
