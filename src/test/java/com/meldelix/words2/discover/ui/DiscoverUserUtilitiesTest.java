/*
 * Builds DiscoverUser objects around the same User and compares what DiscoverUserUtilities returns
 * with the app's own string resources. The subtitle is chosen by source set and mutual friends,
 * and the description depends on move stats.
 */
package com.meldelix.words2.discover.ui;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.words2.user.data.UserStats;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf3.user.data.User;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DiscoverUserUtilitiesTest {

    // User id 4 is the one User schedules no extended-data fetch for.
    private static DiscoverUser user(String sourceSet, List<Long> mutualFriendIds) {
        // The values after the User are a first name, a last name, an image URL, the source set,
        // the mutual friend IDs and 0L.
        return new DiscoverUser(new User(4L, "someone"), "Ann", "Lee", "http://x/a.png", sourceSet, mutualFriendIds, 0L);
    }

    @Test
    public void subtitleFollowsTheSourceSet() {
        Context context = RuntimeEnvironment.getApplication();
        // Secondary with two mutual friends: the count 2 is formatted into the subtitle.
        assertEquals(context.getString(R.string.gamelist_match_of_the_day_mutual_friends_subtitle, 2),
                DiscoverUserUtilities.getSubtitle(context, user("secondary", Arrays.asList(1L, 2L))));
        // A null friend list gives the default text rather than an error.
        assertEquals(context.getString(R.string.gamelist_match_of_the_day_mutual_friends_default_subtitle),
                DiscoverUserUtilities.getSubtitle(context, user("secondary", null)));
        // Primary with an empty friend list gives the play-now text.
        assertEquals(context.getString(R.string.discover_profile_play_now),
                DiscoverUserUtilities.getSubtitle(context, user("primary", Collections.<Long>emptyList())));
    }

    @Test
    public void anAlphaSourceSetShowsTheActiveFriendSubtitle() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(context.getString(R.string.gamelist_match_of_the_day_active_friend_default_subtitle),
                DiscoverUserUtilities.getSubtitle(context, user("alpha", null)));
    }

    @Test
    public void descriptionShowsTheAverageMoveOnceStatsArrived() {
        Context context = RuntimeEnvironment.getApplication();
        DiscoverUser discoverUser = user("primary", null);
        // Before any stats are set, the description is the empty string.
        assertEquals("", DiscoverUserUtilities.getDescription(context, discoverUser));

        UserStats stats = new UserStats();
        stats.moveScoresJson = "{\"a\":10,\"b\":21}";
        discoverUser.setStats(stats);
        // The scores 10 and 21 average 15.5 and show as 16, so the average is rounded, not cut
        // down to 15.
        assertEquals(context.getString(R.string.discover_gl_cell_ave_move, "16"),
                DiscoverUserUtilities.getDescription(context, discoverUser));
    }
}
