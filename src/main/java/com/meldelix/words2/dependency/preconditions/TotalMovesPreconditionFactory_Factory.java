/*
 * Dagger Factory for TotalMovesPreconditionFactory. It stores the repository provider and wraps
 * it, unresolved, in a new TotalMovesPreconditionFactory on each get().
 */
package com.meldelix.words2.dependency.preconditions;

import com.meldelix.words2.dependency.DependencyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TotalMovesPreconditionFactory_Factory implements Factory<TotalMovesPreconditionFactory> {
  private final Provider<DependencyRepository> dependencyRepositoryProvider;

  public TotalMovesPreconditionFactory_Factory(
      Provider<DependencyRepository> dependencyRepositoryProvider) {
    // Enforced only when assertions are enabled.
    assert dependencyRepositoryProvider != null;
    this.dependencyRepositoryProvider = dependencyRepositoryProvider;
  }

  @Override
  public final TotalMovesPreconditionFactory get() {
    // The provider itself is passed, so the repository is looked up once per precondition rather
    // than here.
    return new TotalMovesPreconditionFactory(dependencyRepositoryProvider);
  }

  public static Factory<TotalMovesPreconditionFactory> create(
      Provider<DependencyRepository> dependencyRepositoryProvider) {
    return new TotalMovesPreconditionFactory_Factory(dependencyRepositoryProvider);
  }
}
