package com.meldelix.words2.navigators;

import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

/**
 * Tells the user, from the game settings, that the store could not open because its items
 * failed to load. Takes no data.
 */
public class GameSettingsStoreDidNotOpenNavigator extends BaseNavigator<Void> {

    @Inject
    public GameSettingsStoreDidNotOpenNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(Void data) {
        Words2UXBaseActivity activity = getActivity();
        if (activity != null) {
            activity.showConfirmationDialog(53, 0L, new BasicConfirmationDialogData(activity,
                    activity.getString(R.string.store_error_generic_title), null, 0,
                    activity.getString(R.string.store_error_generic_body),
                    activity.getString(R.string.common_dialog_ok), null), true);
        }
    }
}
