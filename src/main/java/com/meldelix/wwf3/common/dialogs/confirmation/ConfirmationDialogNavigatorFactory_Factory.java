/*
 * Dagger factory for the navigator factory, which takes no dependencies. create() always returns
 * the one shared INSTANCE. get() and both static helpers build a new
 * ConfirmationDialogNavigatorFactory on each call.
 */
package com.meldelix.wwf3.common.dialogs.confirmation;

import dagger.internal.Factory;

public final class ConfirmationDialogNavigatorFactory_Factory implements Factory<ConfirmationDialogNavigatorFactory> {
  /**
   * One instance is enough because this factory holds no providers or other state.
   */
  private static final ConfirmationDialogNavigatorFactory_Factory INSTANCE =
      new ConfirmationDialogNavigatorFactory_Factory();

  @Override
  public final ConfirmationDialogNavigatorFactory get() {
    return provideInstance();
  }

  public static ConfirmationDialogNavigatorFactory provideInstance() {
    return new ConfirmationDialogNavigatorFactory();
  }

  public static ConfirmationDialogNavigatorFactory_Factory create() {
    return INSTANCE;
  }

  public static ConfirmationDialogNavigatorFactory newConfirmationDialogNavigatorFactory() {
    return new ConfirmationDialogNavigatorFactory();
  }
}
