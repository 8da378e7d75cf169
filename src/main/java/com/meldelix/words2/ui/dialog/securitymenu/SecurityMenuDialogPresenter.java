/*
 * Drives the security menu for one opponent: it builds the menu view and model, opens the
 * confirmation dialogs for clearing the conversation, blocking and the steps after a block, and
 * opens the report page. The constructor only stores flags and texts. SecurityMenuDialogView reads
 * the package-private fields directly in its init, and buildModel hands the opponent id and name
 * to the model. Confirmation dialogs are pushed onto mDialogViewStack above the menu; the
 * presenter calls closeCurrentDialogView to drop just the top dialog and close to end the flow.
 * Outcomes reach the caller through the optional SecurityMenuDialogResultCallback, and each step
 * is counted through the tracking helper.
 */
package com.meldelix.words2.ui.dialog.securitymenu;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.view.View;

import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.Words2UXActivityNavigator;
import com.meldelix.words2.webview.ui.Words2UXWebviewActivity;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpModel;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpPresenter;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpView;
import com.meldelix.wwf2.free.R;

public class SecurityMenuDialogPresenter extends DialogMvpPresenter<SecurityMenuDialogModel, DialogMvpView, DialogMvpModel.DialogMvpData, Object> {

    /**
     * Optional text shown above the menu options; the view hides its message row when this is null
     * or empty.
     */
    String messageText;
    boolean isFromGame;
    /**
     * When false, the view hides the clear-conversation button and its divider;
     * clearConversationDisabled instead keeps the button visible but disabled at half alpha.
     */
    boolean canClearConversation;
    boolean clearConversationDisabled;
    boolean reportUserDisabled;
    boolean blockUserDisabled;
    /**
     * May be null; every call on it in this class is null-checked first.
     */
    SecurityMenuDialogPresenter.SecurityMenuDialogResultCallback resultCallback;
    /**
     * Executed with 0 when the user takes the negative button on the block success dialog.
     */
    Words2UXActivityNavigator navigator;
    private String opponentName;

    /**
     * Package-private so the menu view can read it for its cancel tracking event.
     */
    long opponentId;

    @UiThread
    public SecurityMenuDialogPresenter(boolean isFromGame,
                                       final String opponentName,
                                       final long opponentId,
                                       boolean canClearConversation,
                                       boolean clearConversationDisabled,
                                       boolean reportUserDisabled,
                                       boolean blockUserDisabled,
                                       final String messageText,
                                       Words2UXActivityNavigator navigator,
                                       @Nullable SecurityMenuDialogPresenter.SecurityMenuDialogResultCallback resultCallback) {
        this.isFromGame = isFromGame;
        this.opponentName = opponentName;
        this.opponentId = opponentId;
        this.canClearConversation = canClearConversation;
        this.clearConversationDisabled = clearConversationDisabled;
        this.reportUserDisabled = reportUserDisabled;
        this.blockUserDisabled = blockUserDisabled;
        this.messageText = messageText;

        this.navigator = navigator;
        this.resultCallback = resultCallback;
    }

    @NonNull
    @Override
    protected SecurityMenuDialogView buildDialogView() {
        // mActivity.get() can return null; without an activity no view can be built, so this fails
        // at once with a clear message.
        if (mActivity.get() == null) {
            throw new NullPointerException("Current Activity is null");
        }
        return new SecurityMenuDialogView(this, mActivity.get());
    }

    @NonNull
    @Override
    protected SecurityMenuDialogModel buildModel() {
        return new SecurityMenuDialogModel(this, opponentId, opponentName);
    }

    @UiThread
    private void showTwoButtonDialog(@Nullable String title, @Nullable String body, @NonNull String positiveButton,
                                     @NonNull String negativeButton,
                                     @NonNull DialogInterface.OnDismissListener confirmationDialogDismissListener,
                                     @NonNull SecurityMenuTwoButtonConfirmationDialogView.SecurityMenuConfirmationDialogResultCallback confirmationDialogResultCallback) {
        // Shows nothing when the activity is gone or finishing, and the caller gets no sign that
        // the dialog was skipped.
        Activity activiy = mActivity.get();
        if (activiy != null && !activiy.isFinishing()) {
            SecurityMenuTwoButtonConfirmationDialogView twoButtonConfirmationDialog = new SecurityMenuTwoButtonConfirmationDialogView(this, activiy);
            twoButtonConfirmationDialog.init(title, body, positiveButton, negativeButton, confirmationDialogResultCallback);
            twoButtonConfirmationDialog.setOnDismissListener(confirmationDialogDismissListener);
            // Pushing before show makes the new confirmation the top of mDialogViewStack, above
            // the dialog it was opened from.
            mDialogViewStack.push(twoButtonConfirmationDialog);
            mDialogViewStack.peek().show();
        }
    }

    @UiThread
    final void showClearConversationDialog() {
        // The option choice is counted first, then the confirmation is shown and its view event is
        // counted after it. OK reports the choice to the caller and closes the whole flow; Cancel
        // closes only this confirmation.
        Words2ZTrackHelper.getInstance().countFlowsSecurityMenuOptionSelected("delete_all", String.valueOf(opponentId));
        showTwoButtonDialog(mActivity.get().getString(R.string.clear_conversation_title),
                mActivity.get().getString(R.string.clear_conversation_message),
                mActivity.get().getString(R.string.dialog_ok),
                mActivity.get().getString(R.string.dialog_cancel),
                null,
                new SecurityMenuTwoButtonConfirmationDialogView.SecurityMenuConfirmationDialogResultCallback() {

                    @Override
                    public final void onConfirmationDialogPositiveButtonPressed() {
                        if (null != resultCallback) {
                            resultCallback.onClearConversationSelected();
                        }
                        // close ends the whole dialog flow, not just this confirmation, after the
                        // caller has been told to clear the conversation.
                        close();
                        Words2ZTrackHelper.getInstance().countClearConversationDialog("okay");
                    }

                    @Override
                    public final void onConfirmationDialogNegativeButtonPressed() {
                        closeCurrentDialogView();
                        Words2ZTrackHelper.getInstance().countClearConversationDialog("cancel");
                    }
                }
        );
        Words2ZTrackHelper.getInstance().countClearConversationDialog("view");
    }

    @UiThread
    final void showBlockUserDialog() {
        Words2ZTrackHelper.getInstance().countFlowsSecurityMenuOptionSelected("block", String.valueOf(opponentId));
        // The block title string is a format pattern that takes the opponent name, read back from
        // the model.
        showTwoButtonDialog(String.format(mActivity.get().getString(R.string.block), mModel.getOpponentName()),
                mActivity.get().getString(R.string.block_message),
                mActivity.get().getString(R.string.dialog_confirm),
                mActivity.get().getString(R.string.dialog_no),
                null,
                new SecurityMenuTwoButtonConfirmationDialogView.SecurityMenuConfirmationDialogResultCallback() {

                    @Override
                    public final void onConfirmationDialogPositiveButtonPressed() {
                        // blockUser starts the request; its result comes back through
                        // showBlockSuccessDialog or showBlockErrorDialog, and both of them hide
                        // the progress view that is shown here.
                        mModel.blockUser(mActivity.get());
                        closeCurrentDialogView();
                        if (getActiveDialogView()!= null) {
                            ((SecurityMenuDialogView) getActiveDialogView()).mProgress.setVisibility(View.VISIBLE);
                        }

                        Words2ZTrackHelper.getInstance().countFlowsSecurityMenuBlock(isFromGame, "click", "yes", String.valueOf(opponentId));
                    }

                    @Override
                    public final void onConfirmationDialogNegativeButtonPressed() {
                        closeCurrentDialogView();
                        Words2ZTrackHelper.getInstance().countFlowsSecurityMenuBlock(isFromGame, "click", "no", String.valueOf(opponentId));
                    }
                }
        );
    }

    @UiThread
    final void showBlockSuccessDialog() {
        // Hides the progress indicator that was shown when the block was confirmed.
        if (getActiveDialogView()!= null) {
            ((SecurityMenuDialogView) getActiveDialogView()).mProgress.setVisibility(View.GONE);
        }

        // Runs when the success dialog is dismissed: the caller is told of the success, then the
        // whole flow closes.
        DialogInterface.OnDismissListener dialogClickListener = new DialogInterface.OnDismissListener() {
            public final void onDismiss(DialogInterface dialog) {
                if (resultCallback != null) {
                    resultCallback.onBlockSuccess();
                }

                close();
            }
        };

        Activity activity = mActivity.get();
        // With no live activity the method returns without a dialog, so neither this listener nor
        // resultCallback.onBlockSuccess runs.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        String header = String.format(activity.getString(R.string.block_confirm), mModel.getOpponentName());
        // The positive button opens the report page; the negative button closes this confirmation
        // and runs the navigator with 0.
        showTwoButtonDialog(header,
                activity.getString(R.string.block_followup),
                activity.getString(R.string.block_followup_report),
                activity.getString(R.string.dialog_ok),
                dialogClickListener,
                new SecurityMenuTwoButtonConfirmationDialogView.SecurityMenuConfirmationDialogResultCallback() {
                    @Override
                    public final void onConfirmationDialogPositiveButtonPressed() {
                        openReportUserPage();
                    }

                    @Override
                    public final void onConfirmationDialogNegativeButtonPressed() {
                        closeCurrentDialogView();
                        navigator.execute(0);
                    }
                }
        );
    }

    @UiThread
    final void showBlockErrorDialog() {
        // Hides the progress indicator that was shown when the block was confirmed.
        if (getActiveDialogView()!= null) {
            ((SecurityMenuDialogView) getActiveDialogView()).mProgress.setVisibility(View.GONE);
        }

        // On dismiss, the caller learns of the failure, the flow closes, and the error is counted
        // with the opponent id.
        DialogInterface.OnDismissListener dialogClickListener = new DialogInterface.OnDismissListener() {
            public final void onDismiss(DialogInterface dialog) {
                if (resultCallback != null) {
                    resultCallback.onBlockFailed();
                }
                close();
                Words2ZTrackHelper.getInstance().countFlowsSecurityMenuBlock(isFromGame, "error", null, String.valueOf(opponentId));
            }
        };

        Activity activity = mActivity.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        String header = activity.getString(R.string.block_error);
        String message = activity.getString(R.string.block_error_message);
        String buttonText = activity.getString(R.string.dialog_ok);

        // A one-button view is built here directly instead of going through showTwoButtonDialog;
        // its only button dismisses it, which fires the listener above.
        SecurityMenuOneButtonConfirmationDialogView oneButtonConfirmationDialogView =
                new SecurityMenuOneButtonConfirmationDialogView(this, activity);
        oneButtonConfirmationDialogView.init(header, message, buttonText);
        oneButtonConfirmationDialogView.setOnDismissListener(dialogClickListener);

        mDialogViewStack.push(oneButtonConfirmationDialogView);
        mDialogViewStack.peek().show();

    }

    @UiThread
    final void openReportUserPage() {
        // Opens the report page in the in-app web view, using the report URLs from the application
        // and asking it to send cookies. CLEAR_TOP with SINGLE_TOP reuses a running instance of
        // that activity in the task instead of stacking a new one.
        Words2ZTrackHelper.getInstance().countFlowsSecurityMenuOptionSelected("report", String.valueOf(opponentId));
        Intent intent = new Intent(getActivity(), Words2UXWebviewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        Bundle bundle = new Bundle();
        bundle.putString("URL", Words2Application.getInstance().getReportUserUrl());
        bundle.putString("TITLE", getActivity().getString(R.string.options_report_user));
        bundle.putBoolean("SEND_COOKIE", true);
        bundle.putString("BASE_URL", Words2Application.getInstance().getReportUserBaseUrl());
        intent.putExtras(bundle);

        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.sink_to_center);
        // Only the current dialog is closed after the page starts; the flow itself stays open.
        closeCurrentDialogView();
    }

    @Override
    @UiThread
    public void onClose() {
        // Forwards the close to the caller's callback when one was given.
        if (resultCallback != null) {
            resultCallback.onDialogClosed();
        }
    }

    /**
     * What the caller hears from the security menu: the menu closed, the conversation should be
     * cleared, or blocking the opponent succeeded or failed.
     */
    public interface SecurityMenuDialogResultCallback {
        void onDialogClosed();

        void onClearConversationSelected();

        void onBlockSuccess();

        void onBlockFailed();
    }
}
