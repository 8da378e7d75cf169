/*
 * Returns a new DailyGoalsInfoDialogNavigatorFactory on every get(); having no dependencies, it
 * holds no providers.
 */
package com.meldelix.wwf3.dailygoals.ui;

import dagger.internal.Factory;

public final class DailyGoalsInfoDialogNavigatorFactory_Factory implements Factory<DailyGoalsInfoDialogNavigatorFactory> {
  public DailyGoalsInfoDialogNavigatorFactory_Factory() {
  }

  @Override
  public DailyGoalsInfoDialogNavigatorFactory get() {
    return new DailyGoalsInfoDialogNavigatorFactory();
  }

  /**
   * Each call yields a separate factory instance.
   */
  public static Factory<DailyGoalsInfoDialogNavigatorFactory> create() {
    return new DailyGoalsInfoDialogNavigatorFactory_Factory();
  }
}
