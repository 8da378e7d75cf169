/*
 * Shows a confirmation dialog for a failed game creation, with an error title, the error message
 * as body and an OK button. LOW_MOVES errors use a four-argument showConfirmationDialog with one
 * dialog id, and every other code uses a five-argument overload with a trailing null and a
 * different id. The dialog data is built the same way in both branches.
 */
package com.meldelix.words2.game.ui;


import com.meldelix.wwf3.game.ui.GameNavigatorFactory;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class CreateGameErrorDialogNavigator extends BaseNavigator<CreateGameError> {
    CreateGameErrorDialogNavigatorFactory errorDialogNavigatorFactory;
    GameNavigatorFactory navigatorFactory;

    @Inject
    public CreateGameErrorDialogNavigator(Words2UXBaseActivity activity,
                                          CreateGameErrorDialogNavigatorFactory errorDialogNavigatorFactory,
                                          GameNavigatorFactory navigatorFactory) {
        super(activity);

        this.errorDialogNavigatorFactory = errorDialogNavigatorFactory;
        this.navigatorFactory = navigatorFactory;
    }

    @Override
    public void execute(CreateGameError data) {

        final Words2UXBaseActivity act = getActivity();

        // Returns without showing anything when the activity is gone.
        if (act == null) {
            return;
        }

        AppModelErrorCode err    = data.appModelErrorCode();
        String            errMsg = data.errorMessage();

        if (err == AppModelErrorCode.LOW_MOVES) {
            act.showConfirmationDialog(
                    57,
                    0L,
                    new BasicConfirmationDialogData(act, act.getString(R.string.dialog_error), null, 0, errMsg, act.getString(R.string.common_dialog_ok), null),
                    true);
        } else {
            act.showConfirmationDialog(
                    53,
                    0L,
                    new BasicConfirmationDialogData(act, act.getString(R.string.dialog_error), null, 0, errMsg, act.getString(R.string.common_dialog_ok), null),
                    true, null);
        }
    }
}
