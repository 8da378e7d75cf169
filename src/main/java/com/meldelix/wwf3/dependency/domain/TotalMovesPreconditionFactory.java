/*
 * Builds TotalMovesPrecondition objects from a repository provider. The provider is null-checked
 * when the factory is built, and the value it returns is checked on every create() call.
 */
package com.meldelix.wwf3.dependency.domain;

import com.meldelix.words2.dependency.DependencyRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class TotalMovesPreconditionFactory {
  private final Provider<DependencyRepository> repositoryProvider;

  @Inject
  public TotalMovesPreconditionFactory(Provider<DependencyRepository> repositoryProvider) {
    this.repositoryProvider = checkArgumentNotNull(repositoryProvider, 1);
  }

  public final TotalMovesPrecondition create() {
    // Pulls a repository per call and throws NullPointerException with index 1 if the provider
    // yields null.
    return new TotalMovesPrecondition(checkArgumentNotNull(repositoryProvider.get(), 1));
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
