/*
 * Lets injection hand out navigators tied to an activity chosen at runtime, with a new navigator
 * for each call.
 */
package com.meldelix.wwf3.streaks.ui;

import android.app.Activity;

import javax.inject.Inject;

public final class StreaksInfoDialogNavigatorFactory {

  @Inject
  public StreaksInfoDialogNavigatorFactory() {
  }

  public StreaksInfoDialogNavigator create(Activity activity) {
    return new StreaksInfoDialogNavigator(activity);
  }
}
