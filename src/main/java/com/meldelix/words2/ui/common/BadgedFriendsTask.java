package com.meldelix.words2.ui.common;

import android.os.AsyncTask;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.user.domain.Words2UserCenter;

/**
 * Counts, off the UI thread, the friends playing now and those of them no game runs against
 * (the badge), and hands both to the activity.
 */
final class BadgedFriendsTask extends AsyncTask<Void, Void, int[]> {

    final Words2UXBaseActivity activity;

    BadgedFriendsTask(Words2UXBaseActivity activity) {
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
