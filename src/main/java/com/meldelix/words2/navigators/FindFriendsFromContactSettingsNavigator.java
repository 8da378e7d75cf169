/*
 * Confirmation step behind the settings screen's contact-access switch. execute builds an alert
 * dialog on the navigator's activity. Only the positive button reaches the injected use case and
 * then the listener; cancel closes the dialog and changes neither.
 */
package com.meldelix.words2.navigators;

import android.app.Activity;
import android.app.AlertDialog;

import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.settings.presenter.Privacy.AccessContactsListner;
import com.meldelix.words2.ui.settings.usecase.SetFindFriendsFromContactNotifUseCase;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

/**
 * Asks the player to confirm no longer finding friends from the address book. On confirmation the
 * opt-in is withdrawn and the listener is told, so its checkbox shows the option off.
 */
public class FindFriendsFromContactSettingsNavigator extends BaseNavigator<AccessContactsListner> {

    private final SetFindFriendsFromContactNotifUseCase setFindFriendsFromContactNotifUseCase;

    @Inject
    public FindFriendsFromContactSettingsNavigator(Words2UXBaseActivity activity, SetFindFriendsFromContactNotifUseCase setFindFriendsFromContactNotifUseCase) {
        super(activity);
        this.setFindFriendsFromContactNotifUseCase = setFindFriendsFromContactNotifUseCase;
    }

    @Override
    public void execute(final AccessContactsListner listener) {
        Activity activity = getActivity();
        // With no activity there is no window to attach the dialog to, so the call ends without
        // asking and the listener hears nothing.
        if (activity == null) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.contacts_opt_out)
                .setMessage(R.string.contacts_opt_out_message)
                .setPositiveButton(R.string.dialog_ok, (dialog, which) -> {
                    // Passing false to the use case comes first, so the listener runs only after
                    // the new value has been handed over.
                    setFindFriendsFromContactNotifUseCase.execute(false);
                    listener.onContactAcessDisabled();
                })
                .setNegativeButton(R.string.dialog_cancel, null)
                .show();
    }
}
