package com.meldelix.wwf3.navigators;

import com.meldelix.words2.friendslist.ui.FriendsListNavigatorData;
import com.meldelix.wwf3.base.navigator.BaseNavigator;
import com.meldelix.wwf3.common.Words2UXBaseActivity;
import com.meldelix.wwf3.reactnative.RNNavigationHelper;

import javax.inject.Inject;

/**
 * Opens the friends list, which this app shows in the React Native social tab.
 */
public class W3FriendsListNavigator extends BaseNavigator<FriendsListNavigatorData> {

    @Inject
    public W3FriendsListNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(FriendsListNavigatorData data) {
        RNNavigationHelper.navigateToSocialTab();
    }
}
