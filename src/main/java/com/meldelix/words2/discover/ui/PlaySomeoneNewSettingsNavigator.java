package com.meldelix.words2.discover.ui;

import android.app.Activity;
import android.app.AlertDialog;

import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.settings.presenter.Privacy.DiscoverListener;
import com.meldelix.words2.ui.settings.usecase.SetPlaySomeoneNewNotifUseCase;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

/**
 * Asks the player to confirm turning off "play someone new". On confirmation the opt-out is saved
 * and the listener is told, so its control shows the option off.
 */
public class PlaySomeoneNewSettingsNavigator extends BaseNavigator<DiscoverListener> {

    /**
     * Where the opt-out was started from.
     */
    public enum EntryPoint {
        SETTINGS,
        DISCOVER
    }

    private final SetPlaySomeoneNewNotifUseCase setPlaySomeoneNewNotifUseCase;

    @Inject
    public PlaySomeoneNewSettingsNavigator(Words2UXBaseActivity activity, SetPlaySomeoneNewNotifUseCase setPlaySomeoneNewNotifUseCase) {
        super(activity);
        this.setPlaySomeoneNewNotifUseCase = setPlaySomeoneNewNotifUseCase;
    }

    @Override
    public void execute(final DiscoverListener listener) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.play_someone_new_opt_out_title)
                .setMessage(R.string.play_someone_new_opt_out_message)
                .setPositiveButton(R.string.dialog_ok, (dialog, which) -> setPlaySomeoneNewNotifUseCase.execute(false, saved -> {
                    if (saved) {
                        listener.onPlaySomeoneNewDisable();
                    }
                }))
                .setNegativeButton(R.string.dialog_cancel, null)
                .show();
    }
}
