/*
 * Injectable factory with no dependencies of its own. The activity is supplied on each call.
 */
package com.meldelix.words2.languageselector.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

/**
 * Builds a LanguageSelectorActivityNavigator for a given activity.
 */
public final class LanguageSelectorActivityNavigatorFactory {

  @Inject
  public LanguageSelectorActivityNavigatorFactory() {
  }

  /**
   * Returns a new navigator on every call, bound to the given activity.
   */
  public LanguageSelectorActivityNavigator create(Words2UXBaseActivity activity) {
    return new LanguageSelectorActivityNavigator(activity);
  }
}
