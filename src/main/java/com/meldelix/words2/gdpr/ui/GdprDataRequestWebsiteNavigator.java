/*
 * Opens the GDPR compliance page for the current user. execute() shows a loading dialog and asks
 * the compliance-URL use case for the address asynchronously. On success it dismisses the dialog
 * and launches an ACTION_VIEW intent for the URL. On failure it dismisses the dialog and shows a
 * single-button error dialog. Starting the activity goes through SafeDK's ad-click detection
 * before the bridge launch.
 */
package com.meldelix.words2.gdpr.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.internal.partials.AdjustCameraBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.dialogs.loading.LoadingDialogPresenterData;
import com.meldelix.wwf3.common.dialogs.loading.LoadingDialogView;
import com.meldelix.words2.ui.dialog.singlebutton.SingleButtonDialogPresenter;
import com.meldelix.words2.gdpr.domain.GetGdprComplianceUrlUseCase;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class GdprDataRequestWebsiteNavigator extends BaseNavigator<Void> {
  private final GetGdprComplianceUrlUseCase getComplianceUrlUseCase;

  @Inject
  public GdprDataRequestWebsiteNavigator(
      Words2UXBaseActivity activityContext,
      GetGdprComplianceUrlUseCase getComplianceUrlUseCase) {
    super(activityContext);

    this.getComplianceUrlUseCase = getComplianceUrlUseCase;
  }

  @Override
  public void execute(Void input) {
    final Words2UXBaseActivity activity = getActivity();
    // getActivity() may return null when the navigator outlives its activity; then nothing is
    // shown or fetched.
    if (activity == null) {
      return;
    }

    final LoadingDialogView loadingDialogView =
        LoadingDialogView.create(activity, LoadingDialogPresenterData.create());
    // The loading dialog is shown before the request, and both the success callback and the error
    // callback dismiss it.
    loadingDialogView.show();

    // The success lambda uses the activity captured above, while the error path looks the activity
    // up again through getActivity().
    getComplianceUrlUseCase.execute(null,
        complianceUrl -> GdprDataRequestWebsiteNavigator.showComplianceUrl(
            loadingDialogView,
            activity,
            complianceUrl),
        throwable -> showRequestError(loadingDialogView, throwable));
  }

  private static void showComplianceUrl(
      LoadingDialogView loadingDialogView,
      Words2UXBaseActivity baseActivity,
      String complianceUrl) {
    loadingDialogView.dismiss();

    // The URL arrives asynchronously, so the activity may have been destroyed or be finishing by
    // now. Launching from it then is skipped, but the loading dialog has already been dismissed.
    if (baseActivity.isDestroyed() || baseActivity.isFinishing()) {
      return;
    }

    // ACTION_VIEW with the parsed URL as data lets the system pick a handler for the address.
    Intent browserIntent = new Intent(Intent.ACTION_VIEW);
    browserIntent.setData(Uri.parse(complianceUrl));
    startActivityWithSafeDk(baseActivity, browserIntent);
  }

  private void showRequestError(LoadingDialogView loadingDialogView, Throwable throwable) {
    loadingDialogView.dismiss();

    Activity activity = getActivity();
    // If the activity is gone when the error arrives, the error dialog is skipped and only the
    // loading dialog is dismissed.
    if (activity == null) {
      return;
    }

    final SingleButtonDialogPresenter presenter = new SingleButtonDialogPresenter(null);
    presenter.setTitle(
        activity.getResources().getString(R.string.gdpr_request_data_error_dialog_title),
        activity.getResources().getString(R.string.gdpr_request_data_error_dialog_message));

    presenter.show(activity);
  }

  /**
   * Starts the activity through SafeDK's bridge, after its ad-click detection.
   */
  public static void startActivityWithSafeDk(Context context, Intent intent) {
    Logger.d("SafeDK-Special|SafeDK: Call> Lcom/meldelix/words2/common/Words2UXBaseActivity;->startActivity(Landroid/content/Intent;)V");
    // A null intent returns before any detection or launch.
    if (intent == null) {
      return;
    }
    // Ad-click detection sees the intent first, then the bridge performs the actual start from the
    // given context.
    BrandSafetyUtils.detectAdClick(intent, "com.adjust");
    AdjustCameraBridge.activityStartActivity(context, intent);
  }
}
