/*
 * Dagger Factory for MovesSinceTaskPreconditionFactory. It keeps the two providers it is built
 * with and hands them, unresolved, to a new MovesSinceTaskPreconditionFactory on each get().
 */
package com.meldelix.words2.dependency.preconditions;

import com.meldelix.words2.dependency.domain.DependencyManager;
import com.meldelix.words2.dependency.DependencyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MovesSinceTaskPreconditionFactory_Factory implements Factory<MovesSinceTaskPreconditionFactory> {
  private final Provider<DependencyManager> dependencyManagerProvider;

  private final Provider<DependencyRepository> dependencyRepositoryProvider;

  public MovesSinceTaskPreconditionFactory_Factory(
      Provider<DependencyManager> dependencyManagerProvider,
      Provider<DependencyRepository> dependencyRepositoryProvider) {
    // Checked only when assertions are enabled.
    assert dependencyManagerProvider != null;
    this.dependencyManagerProvider = dependencyManagerProvider;
    assert dependencyRepositoryProvider != null;
    this.dependencyRepositoryProvider = dependencyRepositoryProvider;
  }

  @Override
  public final MovesSinceTaskPreconditionFactory get() {
    // Passing the providers rather than their values delays the lookup of DependencyManager and
    // DependencyRepository until the factory's create() runs.
    return new MovesSinceTaskPreconditionFactory(
        dependencyManagerProvider, dependencyRepositoryProvider);
  }

  public static Factory<MovesSinceTaskPreconditionFactory> create(
      Provider<DependencyManager> dependencyManagerProvider,
      Provider<DependencyRepository> dependencyRepositoryProvider) {
    return new MovesSinceTaskPreconditionFactory_Factory(
        dependencyManagerProvider, dependencyRepositoryProvider);
  }
}
