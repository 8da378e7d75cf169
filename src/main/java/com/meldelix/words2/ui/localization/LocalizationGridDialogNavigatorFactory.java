/*
 * Builds a LocalizationGridDialogNavigator for the given activity; Dagger can create the factory
 * through its @Inject constructor.
 */
package com.meldelix.words2.ui.localization;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public final class LocalizationGridDialogNavigatorFactory {
  @Inject
  public LocalizationGridDialogNavigatorFactory() {
  }

  public final LocalizationGridDialogNavigator create(Words2UXBaseActivity activity) {
    return new LocalizationGridDialogNavigator(activity);
  }
}
