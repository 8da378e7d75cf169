/*
 * Builds MovesSinceTaskPrecondition objects from injected providers for the manager and the
 * repository. The providers are null-checked once when the factory is built. Each create() call
 * asks them for values again, checks those values, and returns a new precondition.
 */
package com.meldelix.wwf3.dependency.domain;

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
    this.dependencyManagerProvider = checkArgumentNotNull(dependencyManagerProvider, 1);
    this.dependencyRepositoryProvider = checkArgumentNotNull(dependencyRepositoryProvider, 2);
  }

  public final MovesSinceTaskPrecondition create() {
    // The index in each null check is 1 for the manager and 2 for the repository, so the exception
    // message names the argument that failed.
    return new MovesSinceTaskPrecondition(checkArgumentNotNull(dependencyManagerProvider.get(), 1), checkArgumentNotNull(dependencyRepositoryProvider.get(), 2));
  }

  /**
   * Returns its argument unchanged and throws NullPointerException when it is null.
   */
  private static <T> T checkArgumentNotNull(T argument, int index) {
    if (argument == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);
    }
    return argument;
  }
}
