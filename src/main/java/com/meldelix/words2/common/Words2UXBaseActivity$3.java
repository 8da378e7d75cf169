/*
 * Callback for the featured-friends update started by updateFriendsPlayingAndBadge. On success or
 * error it runs Words2UXBaseActivity$2 as an async task through AdjustThreadBridge, then clears
 * friendsUpdating so the next update can start. The result list is not used.
 */
package com.meldelix.words2.common;

import com.safedk.android.internal.partials.AdjustThreadBridge;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;

import java.util.List;

final class Words2UXBaseActivity$3 implements AppModelCallback<List<Long>> {
    final Words2UXBaseActivity activity;

    Words2UXBaseActivity$3(Words2UXBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(AppModelErrorCode errorCode, String rtf) {
        AdjustThreadBridge.asyncTaskExecute(new Words2UXBaseActivity$2(activity), new Void[0]);
        activity.friendsUpdating.set(false);
    }

    @Override
    public final void onComplete(List<Long> value) {
        AdjustThreadBridge.asyncTaskExecute(new Words2UXBaseActivity$2(activity), new Void[0]);
        activity.friendsUpdating.set(false);
    }
}
