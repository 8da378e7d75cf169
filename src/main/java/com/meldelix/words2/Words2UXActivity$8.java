/*
 * Gathers the ids of users the friend list needs in the background: every app friend from the user
 * center plus the opponents of games that are not hidden. The ids pass through a set, so a user
 * who is both friend and opponent is requested once, and the list order is not fixed. A non-empty
 * list goes to getGWFUsers, whose callback updates the activity. An empty result ends the task
 * without a request.
 */
package com.meldelix.words2;

import android.os.AsyncTask;

import com.meldelix.words2.common.utils.ListUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

final class Words2UXActivity$8 extends AsyncTask<Void, List<Long>, List<Long>> {

    final Words2UXActivity activity;

    Words2UXActivity$8(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override // android.os.AsyncTask
    protected final List<Long> doInBackground(Void... voidArr) {
        HashSet hashSet = new HashSet();
        hashSet.addAll(this.activity.userCenter.getAllAppFriends());
        hashSet.addAll(this.activity.gameRepository.findNonHiddenGameOpponentIds());
        return new ArrayList(hashSet);
    }

    @Override // android.os.AsyncTask
    protected final void onPostExecute(List<Long> list) {
        List<Long> list2 = list;
        if (ListUtils.isEmpty(list2)) {
            return;
        }
        Words2Application.getInstance().getUserCenter().getGWFUsers(list2, new Words2UXActivity$8$1(this));
    }
}
