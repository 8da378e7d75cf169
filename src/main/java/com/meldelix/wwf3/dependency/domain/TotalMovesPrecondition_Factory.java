/*
 * Dagger Factory that supplies TotalMovesPrecondition. Every get() resolves the repository
 * provider and returns a new, uninitialized precondition.
 */
package com.meldelix.wwf3.dependency.domain;

import com.meldelix.words2.dependency.DependencyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TotalMovesPrecondition_Factory implements Factory<TotalMovesPrecondition> {
  private final Provider<DependencyRepository> repositoryProvider;

  public TotalMovesPrecondition_Factory(Provider<DependencyRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public final TotalMovesPrecondition get() {
    return provideInstance(repositoryProvider);
  }

  public static TotalMovesPrecondition provideInstance(Provider<DependencyRepository> repositoryProvider) {
    // No null check here; the provided repository goes to the constructor unchanged.
    return new TotalMovesPrecondition(repositoryProvider.get());
  }

  public static TotalMovesPrecondition_Factory create(Provider<DependencyRepository> repositoryProvider) {
    return new TotalMovesPrecondition_Factory(repositoryProvider);
  }

  /**
   * Direct construction for callers that already hold a repository.
   */
  public static TotalMovesPrecondition newTotalMovesPrecondition(DependencyRepository repository) {
    return new TotalMovesPrecondition(repository);
  }
}
