/*
 * Turns a failed game-creation result into the matching confirmation dialog on the current
 * activity. execute reads the error code and message from the CreateGameError and picks one of
 * five dialog setups by code. For two of the codes it first logs a "view" count through
 * Words2ZTrackHelper. Nothing is shown when getActivity returns null.
 */
package com.meldelix.words2.navigators;

import android.view.ViewGroup;

import com.google.auto.factory.AutoFactory;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

/**
 * Given a CreateGameError, display error dialogs appropriately.
 */
@AutoFactory
public class CreateGameErrorDialogNavigator extends BaseNavigator<CreateGameError> {

    /**
     * The activity is handed to BaseNavigator and fetched back with getActivity each time execute
     * runs.
     */
    @Inject
    public CreateGameErrorDialogNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(CreateGameError createGameError) {
        Words2UXBaseActivity activity = getActivity();

        // With a null activity there is no dialog and no tracking call, and the error is dropped
        // silently.
        if(activity != null) {
            final AppModelErrorCode errorCode = createGameError.appModelErrorCode();
            String errorMessage = createGameError.errorMessage();

            // Each branch passes its own dialog id to showConfirmationDialog. UserNotFound and the
            // fallback branch share id 53 but use different titles.
            if (errorCode == AppModelErrorCode.UserNotFound) {
                activity.showConfirmationDialog(53, 0,
                        new BasicConfirmationDialogData(activity, activity.getString(R.string.create_username_not_found_title), null, 0, errorMessage,
                                activity.getString(R.string.common_dialog_ok), null), true);
            } else if (errorCode == AppModelErrorCode.TooManyGames) {
                activity.showConfirmationDialog(57, 0,
                        new BasicConfirmationDialogData(activity, activity.getString(R.string.dialog_error), null, 0, errorMessage,
                                activity.getString(R.string.common_dialog_ok), null), true);
            } else if (errorCode == AppModelErrorCode.TooManyOfflineGames) {
                // The view is counted before the dialog is requested, so the count is recorded
                // even if showing the dialog throws.
                Words2ZTrackHelper.getInstance().countSoloPlayMaxGameDialog("view");
                activity.showConfirmationDialog(71, 0,
                        new BasicConfirmationDialogData(activity, activity.getString(R.string.dialog_error), null, 0, errorMessage,
                                activity.getString(R.string.common_dialog_ok), null), true);
            } else if (errorCode == AppModelErrorCode.CoachRetired) {
                String positiveBtnText = activity.getString(R.string.create_solo_play_game);
                String negativeBtnText = activity.getString(R.string.general_cancel);
                Words2ZTrackHelper.getInstance().countWordsCoachRematchDialog("view");
                // Unlike the other branches, this one ignores the server's errorMessage. The body
                // comes from the string resource id returned by
                // Words2Config.getNoWordsCoachError(), and the dialog offers two buttons: solo
                // play and cancel.
                BasicConfirmationDialogData dialogData = new BasicConfirmationDialogData(activity, activity.getString(R.string.words_coach_retired_title), null, 0, activity.getString(Words2Config.getNoWordsCoachError()), positiveBtnText, negativeBtnText);
                // Only this dialog sets its width to WRAP_CONTENT; the others keep whatever
                // BasicConfirmationDialogData uses by default.
                dialogData.setDialogWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                activity.showConfirmationDialog(70, 0, dialogData, true);
            } else {
                // Any other code lands here, and so does a null code, since every == test above is
                // false for it. This call uses the overload with a trailing null, unlike the calls
                // above.
                activity.showConfirmationDialog(53, 0,
                        new BasicConfirmationDialogData(activity, activity.getString(R.string.dialog_error), null, 0, errorMessage,
                                activity.getString(R.string.common_dialog_ok), null), true, null);
            }
        }
    }
}
