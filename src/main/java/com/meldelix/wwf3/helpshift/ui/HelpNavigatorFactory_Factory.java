/*
 * Supplies HelpNavigatorFactory objects to Dagger. The factory needs no dependencies, so one
 * shared INSTANCE serves every lookup, yet each get, provideInstance or newHelpNavigatorFactory
 * call builds a fresh HelpNavigatorFactory.
 */
package com.meldelix.wwf3.helpshift.ui;

import dagger.internal.Factory;

public final class HelpNavigatorFactory_Factory
  implements Factory<HelpNavigatorFactory>
{
  private static final HelpNavigatorFactory_Factory INSTANCE = new HelpNavigatorFactory_Factory();

  public HelpNavigatorFactory get()
  {
    return provideInstance();
  }

  public static HelpNavigatorFactory provideInstance() {
    return new HelpNavigatorFactory();
  }

  public static HelpNavigatorFactory_Factory create() {
    return INSTANCE;
  }

  public static HelpNavigatorFactory newHelpNavigatorFactory() {
    return new HelpNavigatorFactory();
  }
}
