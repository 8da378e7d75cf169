/*
 * Presents the claim-reward dialog. buildDialogView creates a ClaimRewardDialogView and fills it
 * from the data, and the view's button handlers read the listener and response value directly from
 * this presenter. A static flag, shared by all instances, records whether one of these dialogs is
 * open; onShow sets it and onClose clears it.
 */
package com.meldelix.words2.referrals.ui;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;

public class ClaimRewardDialogPresenter<T> extends DialogMvpPresenter<DialogMvpModel, ClaimRewardDialogView, ClaimRewardDialogData, Void>
{
  /**
   * Because the flag is static, isShowingDialog answers for any instance and reflects the most
   * recent onShow or onClose.
   */
  private static boolean showing;
  private ClaimRewardDialogView view;
  private ClaimRewardDialogData data;
  ClaimRewardDialogPresenter$Listener<T> listener;
  T responseData;

  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/referrals/ui/ClaimRewardDialogPresenter;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats startTimeStats = StartTimeStats.getInstance();
      startTimeStats.startMeasure("com.adjust",
              "Lcom/meldelix/words2/referrals/ui/ClaimRewardDialogPresenter;-><clinit>()V");
      initializeStatics();
      startTimeStats.stopMeasure("Lcom/meldelix/words2/referrals/ui/ClaimRewardDialogPresenter;-><clinit>()V");
    }
  }

  /**
   * With this constructor responseData stays null, so onRewardClaim receives null.
   */
  public ClaimRewardDialogPresenter(ClaimRewardDialogData data, ClaimRewardDialogPresenter$Listener<T> listener) {
    this.data = data;
    this.listener = listener;
  }

  public ClaimRewardDialogPresenter(ClaimRewardDialogData data, T responseData, ClaimRewardDialogPresenter$Listener<T> listener) {
    this.data = data;
    this.responseData = responseData;
    this.listener = listener;
  }

  @Override
  protected ClaimRewardDialogView buildDialogView()
  {
    // An activity must be available before the view is built; without one this throws rather than
    // creating a dialog with no context.
    if (activityRef.get() == null) {
      throw new NullPointerException("Current Activity is null");
    }

    view = new ClaimRewardDialogView(this, activityRef.get());
    view.setupView(data);
    return view;
  }

  @Override
  public void onShow()
  {
    showing = true;
  }

  @Override
  public void onClose()
  {
    showing = false;
    // Closing also reports the dismissal to the pop-up manager.
    W2ComponentProvider.get().providePopUpManager().popupDismissed();
  }

  public static boolean isShowingDialog() {
    return showing;
  }

  // No static state to initialize.
  static void initializeStatics() {
  }
}
