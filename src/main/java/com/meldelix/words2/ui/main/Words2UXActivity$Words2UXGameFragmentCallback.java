package com.meldelix.words2.ui.main;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.wwf2.free.R;

/**
 * Callback of the main screen for creating a game or making a game current. A created game is
 * made the current game; once a game is current the board is shown. Failures show an error
 * dialog; a failure to reach the server goes through handleNetworkCreateFailure.
 */
class Words2UXActivity$Words2UXGameFragmentCallback implements AppModelCallback {
    final Words2UXActivity activity;

    Words2UXActivity$Words2UXGameFragmentCallback(Words2UXActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Object result) {
        if (result instanceof Game) {
            handleSuccess((Game) result);
        } else {
            activity.onGameStarted();
        }
    }

    @Override
    public void onError(AppModelErrorCode errorCode, String errorMessage) {
        if (errorCode == AppModelErrorCode.NoConnection || errorCode == AppModelErrorCode.Timeout) {
            handleNetworkCreateFailure();
        } else {
            handleGameRxFailure();
        }
    }

    public void handleSuccess(final Game createdGame) {
        activity.app.getGameCenter().setCurrentGame(createdGame.getGameId(), activity.gameStateCallback);
    }

    public void handleGameRxFailure() {
        showError(activity.getString(R.string.dialog_error));
    }

    public void handleNetworkCreateFailure() {
        showError(activity.getString(R.string.error_message_internet_connection_check_message));
    }

    private void showError(String message) {
        if (activity.isFinishing()) {
            return;
        }
        ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();
        builder.setBasicData(new BasicConfirmationDialogData(activity, activity.getString(R.string.dialog_error), null, 0,
                message, activity.getString(R.string.common_dialog_ok), null));
        builder.getResult().show();
    }
}
