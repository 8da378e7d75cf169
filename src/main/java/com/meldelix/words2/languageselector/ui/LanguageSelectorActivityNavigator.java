/*
 * Opens the language settings screen from the activity the navigator holds. execute builds an
 * explicit intent for Words2UXSettingsLanguageSelectorActivity with FLAG_ACTIVITY_SINGLE_TOP and
 * starts it through two static wrappers that log each call before passing it on; nothing happens
 * when no activity is held.
 */
package com.meldelix.words2.languageselector.ui;

import android.content.Context;
import android.content.Intent;

import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.AdjustCameraBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import javax.inject.Inject;

public class LanguageSelectorActivityNavigator extends BaseNavigator<Void> {

  /**
   * Dagger builds the navigator with the activity it will launch from.
   */
  @Inject public LanguageSelectorActivityNavigator(final Words2UXBaseActivity activity) {
    super(activity);
  }

  @Override
  public void execute(final Void context) {
    Words2UXBaseActivity activity = getActivity();

    // Without an activity no intent is built or started.
    if (activity != null) {
      final Intent lss = new Intent(activity, Words2UXSettingsLanguageSelectorActivity.class);
      // Single-top makes Android reuse the settings activity, when it is already at the top of its
      // task, instead of stacking a second copy.
      safedkAddFlags(lss, Intent.FLAG_ACTIVITY_SINGLE_TOP);
      safedkStartActivity(activity, lss);
    }
  }

  // Starts the activity through SafeDK's ad-click detection; a null intent is ignored.
  public static void safedkStartActivity(Context context, Intent intent) {
    // The log comes before the null check, so even ignored calls are recorded.
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
    if (intent == null) {
      return;
    }
    BrandSafetyUtils.detectAdClick(intent, "com.adjust");
    // The start itself is delegated with the caller's context, after the intent has been
    // inspected.
    AdjustCameraBridge.activityStartActivity(context, intent);
  }

  // Adds the flags, or returns SafeDK's empty Intent when the intent is null.
  public static Intent safedkAddFlags(Intent intent, int flags) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->addFlags(I)Landroid/content/Intent;");
    if (intent == null) {
      return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
    }
    // Intent.addFlags ORs the flags into the existing ones and returns the same intent, which is
    // why execute can ignore the result.
    return intent.addFlags(flags);
  }
}
