/*
 * Dagger factory for DebugLogsCategoryPresenterFactory, which has no dependencies; get() and each
 * static builder return a new factory object.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.logs;

import dagger.internal.Factory;

public final class DebugLogsCategoryPresenterFactory_Factory implements Factory<DebugLogsCategoryPresenterFactory> {
  /**
   * One shared instance is enough because it holds no state; create() always returns it.
   */
  private static final DebugLogsCategoryPresenterFactory_Factory INSTANCE = new DebugLogsCategoryPresenterFactory_Factory();

  @Override
  public final DebugLogsCategoryPresenterFactory get() {
    return provideInstance();
  }

  public static DebugLogsCategoryPresenterFactory provideInstance() {
    return new DebugLogsCategoryPresenterFactory();
  }

  public static DebugLogsCategoryPresenterFactory_Factory create() {
    return INSTANCE;
  }

  public static DebugLogsCategoryPresenterFactory newDebugLogsCategoryPresenterFactory() {
    return new DebugLogsCategoryPresenterFactory();
  }
}
