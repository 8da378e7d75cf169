/*
 * Turns the result of the user-data save in setUserOptedOut into a Boolean callback. On success it
 * reports hasPlayerOptedOut, which reads the preference written before the save, and ignores the
 * returned UserData. Errors pass through unchanged.
 */
package com.meldelix.words2.discover.domain;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.userdata.data.UserData;

final class DiscoverManager$3 implements AppModelCallback<UserData> {
    final AppModelCallback<Boolean> callback;
    final DiscoverManager manager;

    DiscoverManager$3(DiscoverManager discoverManager, AppModelCallback<Boolean> appModelCallback) {
        this.manager = discoverManager;
        this.callback = appModelCallback;
    }

    @Override
    public final void onError(AppModelErrorCode error, String additionalErrorMessage) {
        this.callback.onError(error, additionalErrorMessage);
    }

    @Override
    public final void onComplete(UserData result) {
        this.callback.onComplete(Boolean.valueOf(this.manager.hasPlayerOptedOut()));
    }
}
