/*
 * Continues a featured-user lookup once the user record has been fetched by ID. If the list is not
 * empty according to ListUtils, its first user goes to FeaturedUserManager.fetchDiscoverStats
 * together with the captured last-played time, callback and thread mode. An error, or a list
 * reported as empty, is passed to the original callback as UserNotFound.
 */
package com.meldelix.words2.managers;

import com.meldelix.wwf3.zlmc.data.ThreadMode;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.user.data.User;

import java.util.List;

final class FeaturedUserManager$1 implements AppModelCallback<List<User>> {
    final FeaturedUserManager featuredUserManager;
    final AppModelCallback callback;
    final long lastPlayedTime;
    final ThreadMode threadMode;

    FeaturedUserManager$1(FeaturedUserManager featuredUserManager, AppModelCallback appModelCallback, long lastPlayedTime, ThreadMode threadMode) {
        this.featuredUserManager = featuredUserManager;
        this.callback = appModelCallback;
        this.lastPlayedTime = lastPlayedTime;
        this.threadMode = threadMode;
    }

    @Override
    public final void onError(AppModelErrorCode appModelErrorCode, String error) {
        // The incoming error code and message are dropped, so callers always see UserNotFound with
        // this fixed text.
        this.callback.onError(AppModelErrorCode.UserNotFound, "Unable to fetch discover user");
    }

    @Override
    public final void onComplete(List<User> list) {
        if (!ListUtils.isEmpty(list)) {
            this.featuredUserManager.fetchDiscoverStats(list.get(0), this.lastPlayedTime, this.callback, this.threadMode);
        } else {
            this.callback.onError(AppModelErrorCode.UserNotFound, "Unable to fetch discover user");
        }
    }
}
