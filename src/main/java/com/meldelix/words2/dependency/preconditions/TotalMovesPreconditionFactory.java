/*
 * Creates TotalMovesPrecondition objects, fetching DependencyRepository from the provider on every
 * create() call.
 */
package com.meldelix.words2.dependency.preconditions;

import com.meldelix.words2.dependency.DependencyRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class TotalMovesPreconditionFactory {
  private final Provider<DependencyRepository> dependencyRepositoryProvider;

  @Inject
  public TotalMovesPreconditionFactory(Provider<DependencyRepository> dependencyRepositoryProvider) {
    this.dependencyRepositoryProvider = dependencyRepositoryProvider;
  }

  /**
   * The returned precondition still needs initialize to set its threshold.
   */
  public final TotalMovesPrecondition create() {
    return new TotalMovesPrecondition(dependencyRepositoryProvider.get());
  }
}
