/*
 * Dagger Factory that builds a MovesSinceTaskPrecondition directly, resolving DependencyManager
 * and DependencyRepository from the stored providers on each get(). The result is not initialized,
 * so it has a null task id and zero counts until initialize is called.
 */
package com.meldelix.words2.dependency.preconditions;

import com.meldelix.words2.dependency.domain.DependencyManager;
import com.meldelix.words2.dependency.DependencyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MovesSinceTaskPrecondition_Factory implements Factory<MovesSinceTaskPrecondition> {
  private final Provider<DependencyManager> dependencyManagerProvider;

  private final Provider<DependencyRepository> dependencyRepositoryProvider;

  public MovesSinceTaskPrecondition_Factory(
      Provider<DependencyManager> dependencyManagerProvider,
      Provider<DependencyRepository> dependencyRepositoryProvider) {
    // Enforced only when assertions are enabled.
    assert dependencyManagerProvider != null;
    this.dependencyManagerProvider = dependencyManagerProvider;
    assert dependencyRepositoryProvider != null;
    this.dependencyRepositoryProvider = dependencyRepositoryProvider;
  }

  @Override
  public final MovesSinceTaskPrecondition get() {
    // Each call yields a separate object.
    return new MovesSinceTaskPrecondition(
        dependencyManagerProvider.get(), dependencyRepositoryProvider.get());
  }

  public static Factory<MovesSinceTaskPrecondition> create(
      Provider<DependencyManager> dependencyManagerProvider,
      Provider<DependencyRepository> dependencyRepositoryProvider) {
    return new MovesSinceTaskPrecondition_Factory(
        dependencyManagerProvider, dependencyRepositoryProvider);
  }
}
