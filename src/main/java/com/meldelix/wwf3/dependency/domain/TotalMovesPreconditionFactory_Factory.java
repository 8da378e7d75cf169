/*
 * Dagger Factory that supplies TotalMovesPreconditionFactory. It passes the repository provider
 * through without calling it, so resolution waits until that factory's create(). Both static
 * helpers produce a new target per call.
 */
package com.meldelix.wwf3.dependency.domain;

import com.meldelix.words2.dependency.DependencyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TotalMovesPreconditionFactory_Factory implements Factory<TotalMovesPreconditionFactory> {
  private final Provider<DependencyRepository> repositoryProvider;

  public TotalMovesPreconditionFactory_Factory(Provider<DependencyRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public final TotalMovesPreconditionFactory get() {
    return provideInstance(repositoryProvider);
  }

  public static TotalMovesPreconditionFactory provideInstance(Provider<DependencyRepository> repositoryProvider) {
    // Null checks happen inside the TotalMovesPreconditionFactory constructor, not in this class.
    return new TotalMovesPreconditionFactory(repositoryProvider);
  }

  public static TotalMovesPreconditionFactory_Factory create(Provider<DependencyRepository> repositoryProvider) {
    // Wraps the provider in a Factory for use in a dependency graph.
    return new TotalMovesPreconditionFactory_Factory(repositoryProvider);
  }

  public static TotalMovesPreconditionFactory newTotalMovesPreconditionFactory(Provider<DependencyRepository> repositoryProvider) {
    return new TotalMovesPreconditionFactory(repositoryProvider);
  }
}
