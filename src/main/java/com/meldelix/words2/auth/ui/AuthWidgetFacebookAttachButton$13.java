/*
 * Builds a table that maps AppModelErrorCode ordinals to case numbers, which the switch in
 * AuthWidgetFacebookAttachButton$2.onError reads. The static initializer fills it once, before any
 * read of the field. Any code not listed keeps 0 and lands in that switch's default branch.
 */
package com.meldelix.words2.auth.ui;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;

final class AuthWidgetFacebookAttachButton$13
{
  // Maps AppModelErrorCode ordinals to switch cases; only filled when the measured SDK is enabled
  static int[] errorCodeCases = null;
  
  static
  {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/auth/ui/AuthWidgetFacebookAttachButton$13;-><clinit>()V");
    // The table is built either way; it is timed while DexBridge reports the com.adjust SDK
    // enabled.
    if (DexBridge.isSDKEnabled("com.adjust"))
    {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.adjust", "Lcom/meldelix/words2/auth/ui/AuthWidgetFacebookAttachButton$13;-><clinit>()V");
      initErrorCodeCases();
      instance.stopMeasure("Lcom/meldelix/words2/auth/ui/AuthWidgetFacebookAttachButton$13;-><clinit>()V");
    }
    else
    {
      initErrorCodeCases();
    }
  }
  
  static void initErrorCodeCases()
  {
    // The table is sized to every enum constant, so each ordinal has a slot. For example,
    // FACEBOOK_ERROR maps to 4, which has no case in the switch, so it reaches default just as an
    // unlisted code does.
    errorCodeCases = new int[AppModelErrorCode.values().length];
    // Each assignment has its own catch, so a constant missing at run time leaves only its own
    // slot at 0 rather than failing the whole fill.
    try {
      errorCodeCases[AppModelErrorCode.NO_NETWORK.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      errorCodeCases[AppModelErrorCode.FACEBOOK_ALREADY_ATTACHED.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      errorCodeCases[AppModelErrorCode.FACEBOOK_USER_MISMATCH.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      errorCodeCases[AppModelErrorCode.FACEBOOK_ERROR.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
  }
}
