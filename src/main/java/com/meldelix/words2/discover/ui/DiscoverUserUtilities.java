package com.meldelix.words2.discover.ui;

import android.content.Context;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.words2.featureduser.domain.FeaturedUserManager;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.wwf2.free.R;

import java.util.List;

/**
 * Texts shown for a discover user, and the discover user for any known player.
 */
public final class DiscoverUserUtilities {

    private DiscoverUserUtilities() {
    }

    /**
     * Why this player is suggested: mutual friends for the secondary set, an active friend for the
     * alpha set, otherwise when the player last played (or "play now" when that is unknown).
     */
    public static String getSubtitle(Context context, DiscoverUser user) {
        List<Long> mutualFriendIds = user.getMutualFriendIds();
        int mutualFriendCount = mutualFriendIds != null ? mutualFriendIds.size() : 0;
        switch (user.getSourceSetType()) {
            case SECONDARY:
                if (mutualFriendCount > 0) {
                    return context.getString(R.string.gamelist_match_of_the_day_mutual_friends_subtitle, mutualFriendCount);
                }
                return context.getString(R.string.gamelist_match_of_the_day_mutual_friends_default_subtitle);
            case ALPHA:
                return context.getString(R.string.gamelist_match_of_the_day_active_friend_default_subtitle);
            default:
                if (user.getLastPlayedTime() > 0) {
                    return DiscoverManager.getInstance().getLastPlayedTextFromTime(user.getLastPlayedTime());
                }
                return context.getString(R.string.discover_profile_play_now);
        }
    }

    /**
     * The player's average move score once stats have arrived; empty before that or when it is 0.
     */
    public static String getDescription(Context context, DiscoverUser user) {
        if (user.hasSetupStats() && user.getAverageMoveScore() > 0) {
            return context.getString(R.string.discover_gl_cell_ave_move, String.valueOf(user.getAverageMoveScore()));
        }
        return "";
    }

    /**
     * The discover user for userId: the one discover holds (match of the day first), else one built
     * from the stored user with its last on-line time. An unknown user ends in USER_NOT_FOUND.
     */
    public static void getSingleDiscoverUser(Words2UserCenter userCenter,
                                             FeaturedUserManager featuredUserManager,
                                             long userId,
                                             AppModelCallback<DiscoverUser> callback) {
        DiscoverManager discoverManager = DiscoverManager.getInstance();
        DiscoverUser matchOfTheDayUser = discoverManager.getCurrentMatchOfTheDayUser();
        if (matchOfTheDayUser != null && matchOfTheDayUser.getUser().getUserId() == userId) {
            callback.onComplete(matchOfTheDayUser);
            return;
        }
        DiscoverUser discoverUser = discoverManager.getDiscoverUserWithUserId(userId);
        if (discoverUser != null) {
            callback.onComplete(discoverUser);
            return;
        }
        try {
            User user = userCenter.getUser(userId);
            Long lastOnlineTime = userCenter.getLastOnlineTime(userId);
            // DiscoverUser takes seconds; the user center keeps milliseconds.
            long lastPlayedSeconds = lastOnlineTime != null ? lastOnlineTime / 1000L : 0L;
            callback.onComplete(new DiscoverUser(user, null, null, user.getProfilePictureURL(), null, null, lastPlayedSeconds));
        } catch (UserNotFoundException e) {
            callback.onError(AppModelErrorCode.USER_NOT_FOUND, "User not found: " + userId);
        }
    }
}
