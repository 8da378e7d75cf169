/*
 * Changes whether the user appears on the leaderboard. It stores the choice in the user
 * preferences, then either opts out through the leaderboard manager or re-sends the current user's
 * details with visibility on through the user center. Every path, including one where no user is
 * found, emits a single true. All of this runs only when the deferred observable is subscribed.
 */
package com.meldelix.words2.ui.settings.usecase;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.userpreferences.data.Words2UserPreferences;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.leaderboard.domain.LeaderboardManager;
import com.meldelix.words2.presenter.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class SetLeaderboardVisibleNotifUseCase extends UseCase<Boolean, Boolean> {

    private LeaderboardManager leaderboardManager;
    private Words2UserPreferences preferences;
    private Words2UserCenter userCenter;

    @Inject
    public SetLeaderboardVisibleNotifUseCase(Words2UserPreferences preferences, Words2UserCenter userCenter, LeaderboardManager leaderboardManager, MemoryLeakMonitor memoryLeakMonitor, @Named("scheduler_subscriber") Scheduler subscriberScheduler, @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.leaderboardManager = leaderboardManager;
        this.preferences = preferences;
        this.userCenter = userCenter;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Boolean visibleOnLeaderboard) {

        return Observable.defer(() -> {
            // The preference is written before branching, so it is stored even if the steps below
            // fail or find no user.
            preferences.setLeaderboardShowMeEnabled(visibleOnLeaderboard);
            // Unboxing a null argument here throws NullPointerException, which defer turns into
            // onError; by then the preference write above has already run.
            if (!visibleOnLeaderboard) {
                // Opting out goes only through the leaderboard manager; the user's profile is not
                // re-sent on this path.
                leaderboardManager.optOutFromLeaderboard();
            } else {
                try {
                    // getUser throws UserNotFoundException when there is no user; the catch below
                    // swallows it, so nothing more happens on this path.
                    User currentUser = userCenter.getUser();
                    // Re-sends the stored email, name and phone number unchanged with the
                    // visibility flag true; the third argument is an empty string. Both callback
                    // methods are empty, so the result of this call never reaches the subscriber.
                    userCenter.setUserInfo(currentUser.getEmailAddress(), currentUser.getName(), "", currentUser.getPhoneNumber(), visibleOnLeaderboard, new AppModelCallback<Integer>() {
                        @Override
                        public void onError(AppModelErrorCode errorCode, String errorMessage) {
                        }

                        @Override
                        public void onComplete(Integer integer) {
                        }
                    });
                } catch (UserNotFoundException e) {
                    //ignore, user not found
                }
            }
            // Reached on every path that does not throw, so true does not reflect whether the
            // opt-out or profile update succeeded.
            return Observable.just(true);
        });
    }


}
