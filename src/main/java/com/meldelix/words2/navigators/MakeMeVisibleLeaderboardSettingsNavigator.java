/*
 * Confirmation step behind the leaderboard-visibility switch. execute builds an alert dialog on
 * the navigator's activity. Only the positive button calls the injected use case with false and
 * then the listener; cancel closes the dialog and leaves both untouched.
 */
package com.meldelix.words2.navigators;

import android.app.Activity;
import android.app.AlertDialog;

import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.settings.presenter.Privacy.LeaderboardVisibilityListener;
import com.meldelix.words2.ui.settings.usecase.SetLeaderboardVisibleNotifUseCase;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

/**
 * Asks the player to confirm hiding from the leaderboard. On confirmation the setting is saved
 * and the listener is told, so its checkbox shows the option off.
 */
public class MakeMeVisibleLeaderboardSettingsNavigator extends BaseNavigator<LeaderboardVisibilityListener> {

    private final SetLeaderboardVisibleNotifUseCase setLeaderboardVisibleNotifUseCase;

    @Inject
    public MakeMeVisibleLeaderboardSettingsNavigator(Words2UXBaseActivity activity, SetLeaderboardVisibleNotifUseCase setLeaderboardVisibleNotifUseCase) {
        super(activity);
        this.setLeaderboardVisibleNotifUseCase = setLeaderboardVisibleNotifUseCase;
    }

    @Override
    public void execute(final LeaderboardVisibilityListener listener) {
        Activity activity = getActivity();
        // With no activity there is no window for the dialog, so the request is dropped and the
        // listener gets no callback.
        if (activity == null) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.leaderboard_hide_me_title)
                .setMessage(R.string.leaderboard_hide_me_message)
                .setPositiveButton(R.string.dialog_ok, (dialog, which) -> {
                    // The value goes to the use case before the listener runs, so the listener
                    // reacts after the change has been requested.
                    setLeaderboardVisibleNotifUseCase.execute(false);
                    listener.onLeaderboardVisibilityDisabled();
                })
                .setNegativeButton(R.string.dialog_cancel, null)
                .show();
    }
}
