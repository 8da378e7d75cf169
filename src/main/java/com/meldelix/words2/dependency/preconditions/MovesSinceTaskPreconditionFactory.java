/*
 * Creates MovesSinceTaskPrecondition objects, reading DependencyManager and DependencyRepository
 * from their providers on each create() call rather than at construction.
 */
package com.meldelix.words2.dependency.preconditions;

import com.meldelix.words2.dependency.domain.DependencyManager;
import com.meldelix.words2.dependency.DependencyRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class MovesSinceTaskPreconditionFactory {
  private final Provider<DependencyManager> dependencyManagerProvider;

  private final Provider<DependencyRepository> dependencyRepositoryProvider;

  @Inject
  public MovesSinceTaskPreconditionFactory(
      Provider<DependencyManager> dependencyManagerProvider,
      Provider<DependencyRepository> dependencyRepositoryProvider) {
    this.dependencyManagerProvider = dependencyManagerProvider;
    this.dependencyRepositoryProvider = dependencyRepositoryProvider;
  }

  /**
   * Returns a new precondition each time; initialize must be called before isSatisfied gives a
   * meaningful answer.
   */
  public final MovesSinceTaskPrecondition create() {
    return new MovesSinceTaskPrecondition(dependencyManagerProvider.get(), dependencyRepositoryProvider.get());
  }
}
