/*
 * Dagger Factory that creates a TotalMovesPrecondition straight from the repository provider. Each
 * get() returns a new instance whose threshold stays zero until initialize runs.
 */
package com.meldelix.words2.dependency.preconditions;

import com.meldelix.words2.dependency.DependencyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TotalMovesPrecondition_Factory implements Factory<TotalMovesPrecondition> {
  private final Provider<DependencyRepository> dependencyRepositoryProvider;

  public TotalMovesPrecondition_Factory(
      Provider<DependencyRepository> dependencyRepositoryProvider) {
    // Checked only when assertions are enabled.
    assert dependencyRepositoryProvider != null;
    this.dependencyRepositoryProvider = dependencyRepositoryProvider;
  }

  @Override
  public final TotalMovesPrecondition get() {
    return new TotalMovesPrecondition(dependencyRepositoryProvider.get());
  }

  public static Factory<TotalMovesPrecondition> create(
      Provider<DependencyRepository> dependencyRepositoryProvider) {
    return new TotalMovesPrecondition_Factory(dependencyRepositoryProvider);
  }
}
