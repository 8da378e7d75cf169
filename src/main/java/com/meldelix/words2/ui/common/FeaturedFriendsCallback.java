/*
 * Completion callback for the featured-friends update started by updateFriendsPlayingAndBadge.
 * Whether the request succeeds or fails, it recalculates the badged and actively playing friends
 * and then clears the activity's mUpdatingFriends flag.
 */
package com.meldelix.words2.ui.common;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;

import java.util.List;

final class FeaturedFriendsCallback implements AppModelCallback<List<Long>> {

        final Words2UXBaseActivity activity;

        FeaturedFriendsCallback(Words2UXBaseActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onError(AppModelErrorCode errorCode, String errorMessage) {
            activity.calculateBadgedAndActivelyPlaying();
            // Clearing the flag is what lets the next compareAndSet in
            // updateFriendsPlayingAndBadge succeed; without it no further update could start.
            activity.mUpdatingFriends.set(false);
        }

        @Override
        public void onComplete(List<Long> returnData) {
            activity.calculateBadgedAndActivelyPlaying();
            activity.mUpdatingFriends.set(false);
        }
    }
