/*
 * Hands HelpSectionNavigatorFactory objects to Dagger through one shared INSTANCE, which works
 * because the factory takes no dependencies. Each of get, provideInstance and
 * newHelpSectionNavigatorFactory still returns a newly built HelpSectionNavigatorFactory.
 */
package com.meldelix.wwf3.helpshift.ui;

import dagger.internal.Factory;

public final class HelpSectionNavigatorFactory_Factory
  implements Factory<HelpSectionNavigatorFactory>
{
  private static final HelpSectionNavigatorFactory_Factory INSTANCE = new HelpSectionNavigatorFactory_Factory();

  public HelpSectionNavigatorFactory get()
  {
    return provideInstance();
  }

  public static HelpSectionNavigatorFactory provideInstance() {
    return new HelpSectionNavigatorFactory();
  }

  public static HelpSectionNavigatorFactory_Factory create() {
    return INSTANCE;
  }

  public static HelpSectionNavigatorFactory newHelpSectionNavigatorFactory() {
    return new HelpSectionNavigatorFactory();
  }
}
