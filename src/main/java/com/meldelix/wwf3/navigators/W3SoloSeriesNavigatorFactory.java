/*
 * Injectable factory whose create builds a new solo series navigator bound to the activity passed
 * in, so callers supply the activity at call time.
 */
package com.meldelix.wwf3.navigators;

import com.meldelix.wwf3.common.Words2UXBaseActivity;

import javax.inject.Inject;

public final class W3SoloSeriesNavigatorFactory {

  @Inject
  public W3SoloSeriesNavigatorFactory() {}

  public final W3SoloSeriesNavigator create(Words2UXBaseActivity activity) {
    return new W3SoloSeriesNavigator(activity);
  }
}
