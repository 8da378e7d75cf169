/*
 * Dagger binding for CreateGameErrorDialogNavigatorFactory held as a single enum constant. Each
 * get still returns a new stateless factory.
 */
package com.meldelix.words2.navigators;

import dagger.internal.Factory;

public enum CreateGameErrorDialogNavigatorFactory_Factory implements Factory<CreateGameErrorDialogNavigatorFactory> {
  INSTANCE;

  @Override
  public CreateGameErrorDialogNavigatorFactory get() {
    return new CreateGameErrorDialogNavigatorFactory();
  }

  public static Factory<CreateGameErrorDialogNavigatorFactory> create() {
    return INSTANCE;
  }
}
