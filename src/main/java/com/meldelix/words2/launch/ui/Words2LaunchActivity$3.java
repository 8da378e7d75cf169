/*
 * Positive-button listener for the forced-upgrade dialog built in flowEntry. A click records the
 * click event, sends a VIEW intent for the application's upgrade URL and dismisses the dialog.
 */
package com.meldelix.words2.launch.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.internal.partials.AdjustCameraBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;

// Opens the forced upgrade page and closes the dialog.
final class Words2LaunchActivity$3 extends ConfirmationDialogBuilder.DialogClickListener {
  final Words2LaunchActivity activity;

  Words2LaunchActivity$3(final Words2LaunchActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void onClick(final View view) {
    this.activity.trackForcedUpgradeDialog(true);
    safeStartActivity(this.activity, new Intent("android.intent.action.VIEW", Uri.parse(this.activity.application.getForcedUpgradeUrl(false))));
    this.getDialog().dismiss();
  }

  /**
   * Behaves like the activity's safeStartActivity: a null intent is dropped, otherwise the intent
   * is checked for an Adjust ad click and started through AdjustCameraBridge.
   */
  public static void safeStartActivity(Context context, Intent intent) {
    Logger.d("SafeDK-Special|SafeDK: Call> Lcom/meldelix/words2/launch/ui/Words2LaunchActivity;->startActivity(Landroid/content/Intent;)V");
    if (intent == null) {
      return;
    }
    BrandSafetyUtils.detectAdClick(intent, "com.adjust");
    AdjustCameraBridge.activityStartActivity(context, intent);
  }
}
