/*
 * Dagger Factory that supplies MovesSinceTaskPrecondition. It resolves the manager and repository
 * providers on every get() and passes the results to the constructor. It does no null checks of
 * its own, unlike MovesSinceTaskPreconditionFactory.
 */
package com.meldelix.wwf3.dependency.domain;

import com.meldelix.words2.dependency.domain.DependencyManager;
import com.meldelix.words2.dependency.DependencyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MovesSinceTaskPrecondition_Factory implements Factory<MovesSinceTaskPrecondition> {
  private final Provider<DependencyManager> dependencyManagerProvider;

  private final Provider<DependencyRepository> dependencyRepositoryProvider;

  public MovesSinceTaskPrecondition_Factory(Provider<DependencyManager> dependencyManagerProvider, Provider<DependencyRepository> dependencyRepositoryProvider) {
    this.dependencyManagerProvider = dependencyManagerProvider;
    this.dependencyRepositoryProvider = dependencyRepositoryProvider;
  }

  @Override
  public final MovesSinceTaskPrecondition get() {
    return provideInstance(dependencyManagerProvider, dependencyRepositoryProvider);
  }

  public static MovesSinceTaskPrecondition provideInstance(Provider<DependencyManager> dependencyManagerProvider, Provider<DependencyRepository> dependencyRepositoryProvider) {
    // Both providers are called per instance, so every returned precondition is new and still
    // needs initialize before use.
    return new MovesSinceTaskPrecondition(dependencyManagerProvider.get(), dependencyRepositoryProvider.get());
  }

  public static MovesSinceTaskPrecondition_Factory create(Provider<DependencyManager> dependencyManagerProvider, Provider<DependencyRepository> dependencyRepositoryProvider) {
    return new MovesSinceTaskPrecondition_Factory(dependencyManagerProvider, dependencyRepositoryProvider);
  }

  /**
   * Takes already-resolved values for callers that hold them directly instead of providers.
   */
  public static MovesSinceTaskPrecondition newMovesSinceTaskPrecondition(DependencyManager dependencyManager, DependencyRepository repository) {
    return new MovesSinceTaskPrecondition(dependencyManager, repository);
  }
}
