/*
 * Runs once the friend user records requested by the Words2UXActivity$8 task come back. Either way
 * it updates the friends-playing count and badge. On success it also announces
 * FRIEND_USERS_LOADED, then requests profile info for the same users by account id on the executor
 * scheduler. A loaded profile list dispatches FRIEND_PROFILES_LOADED, and a failure goes to the
 * activity's exceptionLogger.
 */
package com.meldelix.words2;

import com.google.common.collect.Lists;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.Event.Type;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.zlmc.domain.ProfilesController;

import java.util.List;

final class Words2UXActivity$8$1 implements AppModelCallback<List<User>> {

    final Words2UXActivity$8 loadTask;

    Words2UXActivity$8$1(Words2UXActivity$8 words2UXActivity$8) {
        this.loadTask = words2UXActivity$8;
    }

    @Override // com.meldelix.words2.base.appmodel.AppModelCallback
    public final void onError(AppModelErrorCode appModelErrorCode, String str) {
        this.loadTask.activity.updateFriendsPlayingAndBadge();
    }

    @Override // com.meldelix.words2.base.appmodel.AppModelCallback
    public final void onComplete(List<User> list) {
        List<User> list2 = list;
        this.loadTask.activity.updateFriendsPlayingAndBadge();
        this.loadTask.activity.eventBus.dispatchEvent(new Event(Event.Type.FRIEND_USERS_LOADED));
        // Meldelix account ids are passed as decimal strings, in list order.
        String[] strArr = Lists.transform(list2, Words2UXActivity$8$1::meldelixAccountIdOf).toArray(new String[list2.size()]);
        // subscribeOn puts the profile request on the executor scheduler, so it runs off the
        // calling thread.
        ProfilesController.getInstance().getProfileInfoObservable(strArr, null).subscribeOn(W2Schedulers.executorScheduler()).subscribe(profiles -> onProfilesLoaded(profiles), throwable -> onProfilesFailed(throwable));
    }

    private static String meldelixAccountIdOf(User user) {
        return Long.toString(user.getMeldelixAccountId());
    }

    private void onProfilesLoaded(List list) {
        String unused = Words2UXActivity.TAG;
        this.loadTask.activity.eventBus.dispatchEvent(new Event(Event.Type.FRIEND_PROFILES_LOADED));
    }

    private void onProfilesFailed(Throwable th) {
        String unused = Words2UXActivity.TAG;
        this.loadTask.activity.exceptionLogger.caughtException(th);
    }
}
