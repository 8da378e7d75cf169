package com.meldelix.words2.common;

import android.os.AsyncTask;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.user.domain.Words2UserCenter;

/**
 * Follow-up of the featured-friends update: counts, off the UI thread, the friends playing now and
 * those of them no game runs against (the badge), and hands both to the activity.
 */
final class Words2UXBaseActivity$2 extends AsyncTask<Void, Void, int[]> {
    final Words2UXBaseActivity activity;

    Words2UXBaseActivity$2(Words2UXBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    protected int[] doInBackground(Void... params) {
        Words2UserCenter userCenter = Words2Application.getInstance().getUserCenter();
        return new int[] {
                userCenter.getActivelyPlayingFriends(false).size(),
                userCenter.getActivelyPlayingFriends(true).size()
        };
    }

    @Override
    protected void onPostExecute(int[] counts) {
        activity.updateFriendsAndBadgeCounts(counts[0], counts[1]);
    }
}
