/*
 * Receives the users fetched for a create deep link whose user was not known locally, and opens
 * the create game dialog for the first user in the list through the manager's static accessor.
 */
package com.meldelix.words2.deeplink;

import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.wwf3.Words2UXActivity;

import java.util.List;

final class W2DeepLinkManager$1 implements AppModelCallback<List<User>> {
    final Words2UXActivity activity;
    final W2DeepLinkManager manager;

    W2DeepLinkManager$1(W2DeepLinkManager mgr, Words2UXActivity activity) {
        manager = mgr;
        this.activity = activity;
    }

    @Override
    public final void onError(AppModelErrorCode errorCode, String errorDetail) {
    }

    @Override
    public final void onComplete(List<User> users) {
        // An empty list shows nothing; this check keeps get(0) from running on it.
        if (!ListUtils.isEmpty(users)) {
            W2DeepLinkManager.showCreateGameDialogFor(manager, users.get(0), activity);
        }
    }
}
