/*
 * Creates a dialog navigator bound to the activity passed in; it needs no injected dependencies.
 */
package com.meldelix.wwf3.dailygoals.ui;

import android.app.Activity;

import javax.inject.Inject;

public final class DailyGoalsInfoDialogNavigatorFactory {

  @Inject
  public DailyGoalsInfoDialogNavigatorFactory() {
  }

  public DailyGoalsInfoDialogNavigator create(Activity activity) {
    return new DailyGoalsInfoDialogNavigator(activity);
  }
}
