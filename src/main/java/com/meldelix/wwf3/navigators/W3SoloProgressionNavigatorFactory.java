/*
 * Makes a new W3SoloProgressionNavigator for whichever activity the caller passes to create, and
 * holds no state of its own.
 */
package com.meldelix.wwf3.navigators;

import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import javax.inject.Inject;

public final class W3SoloProgressionNavigatorFactory {

  @Inject
  public W3SoloProgressionNavigatorFactory() {}

  public final W3SoloProgressionNavigator create(Words2UXBaseActivity activity) {
    return new W3SoloProgressionNavigator(activity);
  }
}
