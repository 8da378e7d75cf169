/*
 * Dagger factory for the navigator factory. get() and the static helpers each build a new,
 * stateless navigator factory, while create() returns one shared instance of this Dagger factory.
 */
package com.meldelix.wwf3;

import dagger.internal.Factory;

public final class Words3UXActivityNavigatorFactory_Factory implements Factory<Words3UXActivityNavigatorFactory> {
  /**
   * Holds no state, so sharing a single instance across all callers of create() is fine.
   */
  private static final Words3UXActivityNavigatorFactory_Factory INSTANCE = new Words3UXActivityNavigatorFactory_Factory();

  public Words3UXActivityNavigatorFactory_Factory() {
  }

  public Words3UXActivityNavigatorFactory get() {
    return provideInstance();
  }

  public static Words3UXActivityNavigatorFactory provideInstance() {
    return new Words3UXActivityNavigatorFactory();
  }

  public static Words3UXActivityNavigatorFactory_Factory create() {
    return INSTANCE;
  }

  public static Words3UXActivityNavigatorFactory newWords3UXActivityNavigatorFactory() {
    return new Words3UXActivityNavigatorFactory();
  }
}
