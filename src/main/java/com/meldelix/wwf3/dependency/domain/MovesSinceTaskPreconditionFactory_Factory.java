/*
 * Dagger Factory that supplies MovesSinceTaskPreconditionFactory. It keeps the two providers and
 * hands them over without calling them. Values are therefore only resolved later, when that
 * factory's create() runs. The static helpers let callers build either this Factory or the target
 * object without an instance of this class.
 */
package com.meldelix.wwf3.dependency.domain;

import com.meldelix.words2.dependency.domain.DependencyManager;
import com.meldelix.words2.dependency.DependencyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MovesSinceTaskPreconditionFactory_Factory implements Factory<MovesSinceTaskPreconditionFactory> {
  private final Provider<DependencyManager> dependencyManagerProvider;

  private final Provider<DependencyRepository> dependencyRepositoryProvider;

  public MovesSinceTaskPreconditionFactory_Factory(Provider<DependencyManager> dependencyManagerProvider, Provider<DependencyRepository> dependencyRepositoryProvider) {
    this.dependencyManagerProvider = dependencyManagerProvider;
    this.dependencyRepositoryProvider = dependencyRepositoryProvider;
  }

  @Override
  public final MovesSinceTaskPreconditionFactory get() {
    // Each get() builds a new MovesSinceTaskPreconditionFactory; this class caches nothing.
    return provideInstance(dependencyManagerProvider, dependencyRepositoryProvider);
  }

  public static MovesSinceTaskPreconditionFactory provideInstance(Provider<DependencyManager> dependencyManagerProvider, Provider<DependencyRepository> dependencyRepositoryProvider) {
    // The providers themselves are passed on, so nulls are caught by the target's constructor
    // checks, not here.
    return new MovesSinceTaskPreconditionFactory(dependencyManagerProvider, dependencyRepositoryProvider);
  }

  /**
   * Wraps the providers in a Factory for use in a dependency graph.
   */
  public static MovesSinceTaskPreconditionFactory_Factory create(Provider<DependencyManager> dependencyManagerProvider, Provider<DependencyRepository> dependencyRepositoryProvider) {
    return new MovesSinceTaskPreconditionFactory_Factory(dependencyManagerProvider, dependencyRepositoryProvider);
  }

  /**
   * Same construction as provideInstance, exposed under a name of its own.
   */
  public static MovesSinceTaskPreconditionFactory newMovesSinceTaskPreconditionFactory(Provider<DependencyManager> dependencyManagerProvider, Provider<DependencyRepository> dependencyRepositoryProvider) {
    return new MovesSinceTaskPreconditionFactory(dependencyManagerProvider, dependencyRepositoryProvider);
  }
}
