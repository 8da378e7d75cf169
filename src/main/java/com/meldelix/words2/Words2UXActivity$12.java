/*
 * Counts Facebook friend statistics off the main thread and reports them as one Words2ZTrackHelper
 * event. doInBackground returns false while the Facebook user or its friend lists are not loaded.
 * In that case onPostExecute schedules another countASN call one second later, until attempt 5.
 * True means the counter fields are ready to report. The fields are written in doInBackground and
 * read in onPostExecute, which AsyncTask runs afterwards.
 */
package com.meldelix.words2;

import android.os.AsyncTask;
import android.os.Handler;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.wwf3.facebook.domain.FacebookUser;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;

import java.util.HashSet;
import java.util.List;

final class Words2UXActivity$12 extends AsyncTask<Void, Void, Boolean> {

    /**
     * Retry counter passed in by countASN; no further retry is scheduled once it reaches 5.
     */
    final int attempt;

    boolean isConnected;

    int facebookFriendCount;

    int appFriendCount;

    int recentOpponentCount;

    int recentOpponentFacebookFriendCount;

    final Words2UXActivity activity;

    Words2UXActivity$12(Words2UXActivity words2UXActivity, int i) {
        this.activity = words2UXActivity;
        this.attempt = i;
    }

    @Override // android.os.AsyncTask
    protected final Boolean doInBackground(Void... voidArr) {
        Thread.currentThread().setName("Words2UXActivity_COUNT_ASN");
        FacebookManager facebookManager = this.activity.facebookManager;
        // An invalid session is a final answer, not a retry case: it reports not_connected or
        // was_connected with every count left at zero.
        if (!facebookManager.isSessionValid()) {
            this.isConnected = false;
            return Boolean.TRUE;
        }
        FacebookUser currentFacebookUser = facebookManager.getCurrentFacebookUser();
        if (currentFacebookUser == null || !currentFacebookUser.areAppFriendsLoaded() || !currentFacebookUser.areFacebookFriendsLoaded()) {
            return Boolean.FALSE;
        }
        this.isConnected = true;
        // Friend ids go into a set so duplicates count once and each opponent check below is a
        // hash lookup.
        HashSet hashSet = new HashSet(currentFacebookUser.getFbFriendIds());
        this.facebookFriendCount = hashSet.size();
        this.appFriendCount = currentFacebookUser.getAppFriends().size();
        Words2UserCenter userCenter = Words2Application.getInstance().getUserCenter();
        List<Long> recentOpponents = Words2Application.getInstance().getUserCenter().getRecentOpponents();
        int size = recentOpponents.size();
        this.recentOpponentCount = size;
        for (int i = 0; i < size; i++) {
            try {
                // Opponents whose user record is missing are skipped but still count toward
                // recentOpponentCount. For example, 4 opponents with one missing and one friend
                // give 1 of 4.
                if (hashSet.contains(userCenter.getUser(recentOpponents.get(i).longValue()).getFacebookId())) {
                    this.recentOpponentFacebookFriendCount++;
                }
            } catch (UserNotFoundException unused) {
            }
        }
        return Boolean.TRUE;
    }

    @Override // android.os.AsyncTask
    protected final void onPostExecute(Boolean bool) {
        Boolean bool2 = bool;
        if (!bool2.booleanValue()) {
            int i = this.attempt;
            // Friends not loaded yet: retry a few times
            if (i < 5) {
                // The Handler binds to the looper of the thread running onPostExecute. From
                // attempt 4 the retry calls countASN(5), and a false result there schedules
                // nothing more.
                new Handler().postDelayed(() -> retryCountASN(i), 1000L);
            }
        } else {
            String str = this.isConnected ? "connected" : "not_connected";
            if (!this.isConnected) {
                try {
                    // A stored Facebook id above 0 without a valid session gives was_connected; a
                    // missing user keeps not_connected.
                    if (Words2Application.getInstance().getUserCenter().getUser().getFacebookId() > 0) {
                        str = "was_connected";
                    }
                } catch (UserNotFoundException unused) {
                }
            }
            Words2ZTrackHelper.getInstance().countFacebookASN(str, this.facebookFriendCount, this.appFriendCount, this.recentOpponentFacebookFriendCount, this.recentOpponentCount);
        }
    }

    private void retryCountASN(int previousAttempt) {
        this.activity.countASN(previousAttempt + 1);
    }
}
