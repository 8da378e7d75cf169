/*
 * Supplies a CoopResultsGenerator to dependency injection. Each get asks the CoopUtils provider
 * for a value and builds a new generator around it. create only wraps the provider and calls
 * nothing.
 */
package com.meldelix.wwf3.coop.domain;

import com.meldelix.wwf3.coop.data.CoopUtils;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CoopResultsGenerator_Factory implements Factory<CoopResultsGenerator> {
  private final Provider<CoopUtils> coopUtilsProvider;

  public CoopResultsGenerator_Factory(Provider<CoopUtils> coopUtilsProvider) {
    this.coopUtilsProvider = coopUtilsProvider;
  }

  @Override
  public CoopResultsGenerator get() {
    return new CoopResultsGenerator(coopUtilsProvider.get());
  }

  public static Factory<CoopResultsGenerator> create(Provider<CoopUtils> coopUtilsProvider) {
    return new CoopResultsGenerator_Factory(coopUtilsProvider);
  }
}
