/*
 * Hands a FacebookInviteNavigatorData's title, message and filters to the Facebook manager's
 * invite call, using the activity supplied by the base navigator.
 */
package com.meldelix.words2.facebook.ui;

import android.app.Activity;

import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import javax.inject.Inject;

/**
 * Opens Facebook's game request dialog with the given title, message and friend filter.
 */
public class FacebookInviteNavigator extends BaseNavigator<FacebookInviteNavigatorData> {

    private final FacebookManager facebookManager;

    @Inject
    public FacebookInviteNavigator(Words2UXBaseActivity activity, FacebookManager facebookManager) {
        super(activity);
        this.facebookManager = facebookManager;
    }

    @Override
    public void execute(FacebookInviteNavigatorData data) {
        Activity activity = getActivity();
        // When the base navigator has no activity, the invite is skipped silently, with no error
        // and no callback.
        if (activity == null) {
            return;
        }
        facebookManager.inviteFriends(activity, data.getTitle(), data.getMessage(), data.getFilters(), null);
    }
}
