/*
 * Navigation action that, whatever Boolean it is given, opens the solo challenge ladder through
 * the React Native navigation helper.
 */
package com.meldelix.wwf3.navigators;

import com.meldelix.wwf3.base.navigator.BaseNavigator;
import com.meldelix.wwf3.common.Words2UXBaseActivity;
import com.meldelix.wwf3.reactnative.RNNavigationHelper;

import javax.inject.Inject;

public class W3SoloSeriesNavigator extends BaseNavigator<Boolean> {

  @Inject
  public W3SoloSeriesNavigator(Words2UXBaseActivity activity) {
    super(activity);
  }

  @Override
  public void execute(Boolean isOnUserProfile) {
    RNNavigationHelper.navigateToSoloChallengeLadder();
  }
}
