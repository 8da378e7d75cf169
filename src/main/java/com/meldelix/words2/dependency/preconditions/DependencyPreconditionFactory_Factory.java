/*
 * Supplies DependencyPreconditionFactory instances to Dagger. The two providers given at
 * construction are stored, and each get() pulls one MovesSinceTaskPreconditionFactory and one
 * TotalMovesPreconditionFactory from them and passes both into a new
 * DependencyPreconditionFactory.
 */
package com.meldelix.words2.dependency.preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DependencyPreconditionFactory_Factory implements Factory<DependencyPreconditionFactory> {
  private final Provider<MovesSinceTaskPreconditionFactory> movesSinceTaskPreconditionFactoryProvider;

  private final Provider<TotalMovesPreconditionFactory> totalMovesPreconditionFactoryProvider;

  public DependencyPreconditionFactory_Factory(
      Provider<MovesSinceTaskPreconditionFactory> movesSinceTaskPreconditionFactoryProvider,
      Provider<TotalMovesPreconditionFactory> totalMovesPreconditionFactoryProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider
    // fails later, at get().
    assert movesSinceTaskPreconditionFactoryProvider != null;
    this.movesSinceTaskPreconditionFactoryProvider = movesSinceTaskPreconditionFactoryProvider;
    assert totalMovesPreconditionFactoryProvider != null;
    this.totalMovesPreconditionFactoryProvider = totalMovesPreconditionFactoryProvider;
  }

  @Override
  public final DependencyPreconditionFactory get() {
    // Both providers are resolved on every call, and this class keeps no instance of its own.
    return new DependencyPreconditionFactory(
        movesSinceTaskPreconditionFactoryProvider.get(), totalMovesPreconditionFactoryProvider.get());
  }

  public static Factory<DependencyPreconditionFactory> create(
      Provider<MovesSinceTaskPreconditionFactory> movesSinceTaskPreconditionFactoryProvider,
      Provider<TotalMovesPreconditionFactory> totalMovesPreconditionFactoryProvider) {
    // Static entry point equivalent to the constructor.
    return new DependencyPreconditionFactory_Factory(
        movesSinceTaskPreconditionFactoryProvider, totalMovesPreconditionFactoryProvider);
  }
}
