/*
 * Creates a W3ProfileNavigator for an activity given at call time; it holds no state of its own.
 */
package com.meldelix.wwf3.navigators;

import com.meldelix.wwf3.common.Words2UXBaseActivity;

import javax.inject.Inject;

public final class W3ProfileNavigatorFactory {

  @Inject
  public W3ProfileNavigatorFactory() {
  }

  public W3ProfileNavigator create(Words2UXBaseActivity activity) {
    return new W3ProfileNavigator(activity);
  }
}
