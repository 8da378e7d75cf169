/*
 * Runs the security menu dialog for one opponent: the menu view built by buildDialogView, with
 * confirmation dialogs pushed onto mDialogViewStack above it. From the menu the user can clear the
 * conversation, toggle mute, block or report; blocking goes through SecurityMenuDialogModel, which
 * calls back showBlockFollowUp or showBlockError. Outcomes reach the caller through
 * SecurityMenuDialogResultCallback, which may be null and is checked before each call. When
 * showBlockUserOnly is set, the block confirmation opens as soon as the presenter is shown.
 */
package com.meldelix.words2.securitymenu.ui;

import com.meldelix.words2.securitymenu.ui.SecurityMenuDialogPresenter.SecurityMenuDialogResultCallback;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.AdjustCameraBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.Words2UXActivityNavigator;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpModel;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpPresenter;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpView;
import com.meldelix.words2.ui.dialog.securitymenu.SecurityMenuTwoButtonConfirmationDialogView;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.conversation.domain.ConversationCenter;
import com.meldelix.words2.webview.ui.Words2UXWebviewActivity;
import com.meldelix.wwf2.free.R;

import java.util.List;

public class SecurityMenuDialogPresenter
    extends
    DialogMvpPresenter<SecurityMenuDialogModel, DialogMvpView, DialogMvpModel.DialogMvpData,
        Object> {

  /**
   * May be null; every use is guarded.
   */
  private SecurityMenuDialogResultCallback callback;

  private String opponentName;

  private boolean fromChat;

  /**
   * These package-private fields are set once in the constructor and not reassigned in this class.
   */
  long opponentId;

  boolean showClearConversation;

  boolean disableClearConversation;

  boolean disableReportUser;

  boolean disableBlockUser;

  boolean showBlockUserOnly;

  boolean showChatMute;

  String titleText;

  private Words2UXActivityNavigator navigator;

  private ConversationCenter conversationCenter;

  /**
   * Values come positionally from SecurityMenuDialogPresenterFactory.create, whose order matches
   * except that conversationCenter is appended last here.
   */
  public SecurityMenuDialogPresenter(
      boolean fromChat, String opponentName, long opponentId,
      boolean showClearConversation, boolean disableClearConversation, boolean disableReportUser,
      boolean disableBlockUser, boolean showBlockUserOnly, boolean showChatMute,
      String titleText, Words2UXActivityNavigator navigator,
      SecurityMenuDialogResultCallback callback, ConversationCenter conversationCenter) {
    super();
    this.fromChat = fromChat;
    this.opponentName = opponentName;
    this.opponentId = opponentId;
    this.showClearConversation = showClearConversation;
    this.disableClearConversation = disableClearConversation;
    this.disableReportUser = disableReportUser;
    this.disableBlockUser = disableBlockUser;
    this.showBlockUserOnly = showBlockUserOnly;
    this.showChatMute = showChatMute;
    this.titleText = titleText;
    this.navigator = navigator;
    this.callback = callback;
    this.conversationCenter = conversationCenter;
  }

  @Override
  protected SecurityMenuDialogView buildDialogView() {
    // Fails fast with a NullPointerException instead of building a view without a context when the
    // activity reference returns null.
    if (mActivity.get() == null) {
      throw new NullPointerException("Current Activity is null");
    }
    return new SecurityMenuDialogView(this, mActivity.get());
  }

  @Override
  public void onShow() {
    // The base show runs first so the menu exists beneath; in block-only mode the confirmation is
    // then pushed on top of it.
    super.onShow();
    if (showBlockUserOnly) {
      showBlockConfirmation();
    }
  }

  @Override
  protected SecurityMenuDialogModel buildModel() {
    return new SecurityMenuDialogModel(this, opponentId, opponentName);
  }

  private void showTwoButtonConfirmation(
      String title,
      String message,
      String positiveButtonLabel,
      String negativeButtonLabel,
      DialogInterface.OnDismissListener onDismissListener,
      SecurityMenuTwoButtonConfirmationDialogView.SecurityMenuConfirmationDialogResultCallback callback) {
    // Nothing is shown when the activity is gone or finishing, and then neither the result
    // callback nor the dismiss listener can fire; the listener may be null, as the clear and block
    // confirmations pass.
    Activity activity = mActivity.get();
    if (activity != null && !activity.isFinishing()) {
      SecurityMenuTwoButtonConfirmationDialogView dialog =
          new SecurityMenuTwoButtonConfirmationDialogView(this, activity);
      dialog.init(title, message, positiveButtonLabel, negativeButtonLabel, callback);
      dialog.setOnDismissListener(onDismissListener);
      mDialogViewStack.push(dialog);
      mDialogViewStack.peek().show();
    }
  }

  final void showClearConversationDialog() {
    Words2ZTrackHelper.getInstance().countFlowsSecurityMenuOptionSelected("delete_all", String.valueOf(
        opponentId));

    showTwoButtonConfirmation(mActivity.get().getString(R.string.clear_conversation_title),
        mActivity.get().getString(R.string.clear_conversation_message),
        mActivity.get().getString(R.string.dialog_ok),
        mActivity.get().getString(R.string.dialog_cancel), null,
        new SecurityMenuTwoButtonConfirmationDialogView.SecurityMenuConfirmationDialogResultCallback() {
          // Confirming notifies the caller before close(), then counts okay; cancelling only calls
          // closeCurrentDialogView.
          @Override
          public final void onConfirmationDialogPositiveButtonPressed() {
            if (callback != null) {
              callback.onClearConversationSelected();
            }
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

  final void toggleMute() {
    // Direction follows the mute state read from ConversationCenter at tap time; for example a
    // muted opponent gets unmuteUser and, on success, onUnmuteSuccess.
    if (isUserMuted()) {
        // The request is subscribed on the executor scheduler and only its first emission is
        // taken, so later emissions are ignored.
        conversationCenter.unmuteUser(mModel.getOpponentId())
          .subscribeOn(W2Schedulers.executorScheduler())
          .take(1)
          .subscribe(result -> handleUnmuteSuccess(result),
            t -> handleUnmuteError(t));
    } else {
        conversationCenter.muteUser(mModel.getOpponentId())
          .subscribeOn(W2Schedulers.executorScheduler())
          .take(1)
          .subscribe(result -> handleMuteSuccess(result),
            t -> handleMuteError(t));
    }
    // The view is closed right away without waiting for the request; the outcome reaches the
    // caller only through the handlers below.
    closeCurrentDialogView();
  }

  /**
   * The result list is not inspected; any first emission counts as success.
   */
  private void handleUnmuteSuccess(List<?> result) {
    if (callback != null) {
      callback.onUnmuteSuccess();
    }
  }

  /**
   * The throwable is dropped; only the failure callback is made.
   */
  private void handleUnmuteError(Throwable t) {
    if (callback != null) {
      callback.onUnmuteFailed();
    }
  }

  private void handleMuteSuccess(List<?> result) {
    if (callback != null) {
      callback.onMuteSuccess();
    }
  }

  private void handleMuteError(Throwable t) {
    if (callback != null) {
      callback.onMuteFailed();
    }
  }

  final void showBlockConfirmation() {
    Words2ZTrackHelper.getInstance().countFlowsSecurityMenuOptionSelected("block", String.valueOf(
        opponentId));

    showTwoButtonConfirmation(
        String.format(mActivity.get().getString(R.string.block), mModel.getOpponentName()),
        mActivity.get().getString(R.string.block_message),
        mActivity.get().getString(R.string.dialog_confirm),
        mActivity.get().getString(R.string.dialog_no), null,
        new SecurityMenuTwoButtonConfirmationDialogView.SecurityMenuConfirmationDialogResultCallback() {
          @Override
          public final void onConfirmationDialogPositiveButtonPressed() {
            // Starts the block; the model later calls showBlockFollowUp or showBlockError.
            mModel.blockUser(mActivity.get());

            // The confirmation is closed before the active view is read, so the view checked is
            // the one beneath it, which the cast expects to be the menu, and its spinner stays
            // visible until the model's outcome arrives.
            closeCurrentDialogView();
            if (getActiveDialogView() != null) {
              ((SecurityMenuDialogView) getActiveDialogView()).mProgress.setVisibility(View.VISIBLE);
            }
            Words2ZTrackHelper.getInstance().countFlowsSecurityMenuBlock(fromChat,
                "click", "yes", String.valueOf(opponentId)
            );
          }

          @Override
          public final void onConfirmationDialogNegativeButtonPressed() {
            // Mirrors onShow: block-only mode opened this confirmation directly, so No ends with
            // close() rather than closeCurrentDialogView.
            if (showBlockUserOnly) {
              close();
            } else {
              closeCurrentDialogView();
            }
            Words2ZTrackHelper.getInstance().countFlowsSecurityMenuBlock(fromChat,
                "click", "no", String.valueOf(opponentId)
            );
          }
        }
    );
  }

  final void showBlockFollowUp() {
    // Hides the spinner that the block confirmation made visible.
    if (getActiveDialogView() != null) {
      ((SecurityMenuDialogView) getActiveDialogView()).mProgress.setVisibility(View.GONE);
    }

    // onBlockSuccess is delivered only when this follow-up is dismissed, not when the block itself
    // finished.
    DialogInterface.OnDismissListener onDismissListener =
        new DialogInterface.OnDismissListener() {
          @Override
          public final void onDismiss(DialogInterface dialog) {
            if (callback != null) {
              callback.onBlockSuccess();
            }
            close();
          }
        };

    Activity activity = mActivity.get();
    // With no usable activity the method returns before showing anything, so the dismiss listener,
    // and with it onBlockSuccess, is not reached.
    if (activity == null || activity.isFinishing()) {
      return;
    }

    showTwoButtonConfirmation(
        String.format(activity.getString(R.string.block_confirm),
            mModel.getOpponentName()
        ),
        activity.getString(R.string.block_followup),
        activity.getString(R.string.block_followup_report),
        activity.getString(R.string.dialog_ok),
        onDismissListener,
        new SecurityMenuTwoButtonConfirmationDialogView.SecurityMenuConfirmationDialogResultCallback() {
          @Override
          public final void onConfirmationDialogPositiveButtonPressed() {
            // openReportUser closes the current dialog view itself after starting the webview.
            openReportUser();
          }

          @Override
          public final void onConfirmationDialogNegativeButtonPressed() {
            closeCurrentDialogView();
            navigator.execute(0);
          }
        }
    );
  }

  final void showBlockError() {
    if (getActiveDialogView() != null) {
      ((SecurityMenuDialogView) getActiveDialogView()).mProgress.setVisibility(View.GONE);
    }
    // The error event is counted only once this dialog is dismissed, after onBlockFailed and
    // close().
    DialogInterface.OnDismissListener onDismissListener =
        new DialogInterface.OnDismissListener() {
          @Override
          public final void onDismiss(DialogInterface dialog) {
            if (callback != null) {
              callback.onBlockFailed();
            }
            close();

            Words2ZTrackHelper.getInstance().countFlowsSecurityMenuBlock(fromChat,
                "error", null, String.valueOf(opponentId)
            );
          }
        };

    Activity activity = mActivity.get();
    if (activity == null || activity.isFinishing()) {
      return;
    }

    String title = activity.getString(R.string.block_error);
    String message = activity.getString(R.string.block_error_message);
    String buttonLabel = activity.getString(R.string.dialog_ok);

    // Built directly rather than through showTwoButtonConfirmation because it has a single button
    // and no result callback; only the dismiss listener reports back.
    SecurityMenuOneButtonConfirmationDialogView dialog =
        new SecurityMenuOneButtonConfirmationDialogView(this, activity);
    dialog.init(title, message, buttonLabel);
    dialog.setOnDismissListener(onDismissListener);
    mDialogViewStack.push(dialog);
    mDialogViewStack.peek().show();
  }

  final void openReportUser() {
    Words2ZTrackHelper.getInstance().countFlowsSecurityMenuOptionSelected("report", String.valueOf(
        opponentId));
    // Opens the report page in a webview. The opponent name is appended after "&username="
    // URL-encoded, so getReportUserUrl must already carry a query string.
    Intent intent = new Intent(getActivity(), Words2UXWebviewActivity.class);
    // SINGLE_TOP with CLEAR_TOP reuses a webview activity already on the stack and clears the
    // activities above it.
    safedkAddFlags(intent,
        Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP |
            Intent.FLAG_ACTIVITY_NEW_TASK);
    Bundle bundle = new Bundle();
    String reportUrl = Words2Application.getInstance().getReportUserUrl();
    String username = Uri.encode(opponentName);
    // For example, a base ending in ?lang=en and the name red fox give
    // ...?lang=en&username=red%20fox.
    String urlWithUsername = reportUrl + "&username=" + username;
    bundle.putString("URL", urlWithUsername);
    bundle.putString("TITLE", getActivity().getString(R.string.options_report_user));
    // The cached auth token and the base URL travel as extras alongside URL and TITLE.
    bundle.putString("AUTH_TOKEN", W2ComponentProvider.get().provideZLMCManager().getCachedAuthToken());
    bundle.putString("BASE_URL", Words2Application.getInstance().getReportUserBaseUrl());
    safedkPutExtras(intent, bundle);
    safedkStartActivity(getActivity(), intent);
    // The transition override has to follow the start call to apply to this launch.
    getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.sink_to_center);
    closeCurrentDialogView();
  }

  final boolean isUserMuted() {
    // Asked on every call, not cached, so toggleMute acts on the current state.
    return conversationCenter.isUserMuted(mModel.getOpponentId());
  }

  @Override
  public void onClose() {
    if (callback != null) {
      callback.onDialogClosed();
    }
  }

  // SafeDK-instrumented wrapper around Activity.startActivity
  public static void safedkStartActivity(Context context, Intent intent) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
    // A null intent starts nothing and returns quietly.
    if (intent == null) {
      return;
    }
    BrandSafetyUtils.detectAdClick(intent, "com.adjust");
    AdjustCameraBridge.activityStartActivity(context, intent);
  }

  // SafeDK-instrumented wrapper around Intent.addFlags
  public static Intent safedkAddFlags(Intent intent, int flags) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->addFlags(I)Landroid/content/Intent;");
    // A null intent is not dereferenced; the result of DexBridge.generateEmptyObject is returned
    // instead.
    if (intent == null) {
      return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
    }
    return intent.addFlags(flags);
  }

  // SafeDK-instrumented wrapper around Intent.putExtras
  public static Intent safedkPutExtras(Intent intent, Bundle bundle) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtras(Landroid/os/Bundle;)Landroid/content/Intent;");
    // Same null handling as safedkAddFlags.
    if (intent == null) {
      return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
    }
    return intent.putExtras(bundle);
  }

  /**
   * Every method is empty, so a caller subclasses this and overrides only the events it cares
   * about.
   */
  public static class SimpleSecurityMenuDialogResultCallback
      implements
      SecurityMenuDialogResultCallback {

    @Override
    public void onClearConversationSelected() {

    }

    @Override
    public void onBlockSuccess() {

    }

    @Override
    public void onBlockFailed() {

    }

    @Override
    public void onDialogClosed() {

    }

    @Override
    public void onMuteSuccess() {}

    @Override
    public void onMuteFailed() {}

    @Override
    public void onUnmuteSuccess() {}

    @Override
    public void onUnmuteFailed() {}
  }

  /**
   * Mute and unmute results arrive after the menu view has already been closed.
   */
  public interface SecurityMenuDialogResultCallback {

    // Called when clearing the conversation is confirmed
    void onClearConversationSelected();

    // Called when the block succeeded and its follow-up dialog is dismissed
    void onBlockSuccess();

    // Called when a block attempt failed
    void onBlockFailed();

    // Called when the dialog is closed. Specifies that dismiss is complete
    void onDialogClosed();

    // Called when muting the opponent succeeds
    void onMuteSuccess();

    // Called when mute fails
    void onMuteFailed();

    // Called when unmuting the opponent succeeds
    void onUnmuteSuccess();

    // Called when unmute fails
    void onUnmuteFailed();
  }
}
