/*
 * Handles the result of the single-sign-on login that flowZLiveSSOLogin starts. On failure it
 * records a failed auth event, logs the message and sends the player to the login screen. On
 * success it records the event, clears the stored logout flag and finishes the login. A user with
 * a positive Facebook id first goes through a programmatic click on a Facebook attach button,
 * whose finish listener is built from this callback and the user. Otherwise finishSsoLogin runs at
 * once, tagging crash reports and analytics with the stored user and then asking the activity to
 * launch the app.
 */
package com.meldelix.words2.launch.ui;

import android.util.Log;

import com.meldelix.words2.auth.ui.AuthWidgetFacebookAttachButton;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;

final class Words2LaunchActivity$2 implements AppModelCallback<User> {
  final Words2LaunchActivity activity;

  Words2LaunchActivity$2(final Words2LaunchActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onError(final AppModelErrorCode appModelErrorCode, final String errorMessage) {
    this.activity.zTrackHelper.countFlowsAuthCompletion(true, "sso_connect", "failed", null, "Sf");
    Log.e(Words2LaunchActivity.TAG, "loginZLiveSSOUser failed: " + errorMessage);
    this.activity.launchLoginActivity();
  }

  /**
   * Reads the stored user from the user center, not the callback's argument. If none is stored,
   * the exception is reported to the application and the remaining tracking is skipped, but
   * launchApp still runs after the catch.
   */
  final void finishSsoLogin() {
    try {
      final User user = this.activity.userCenter.getUser();
      Words2LaunchActivity.bugsnagSetUser(String.valueOf(user.getMeldelixAccountId()), "n/a", "n/a");
      this.activity.zTrackHelper.ztAssociateMapping(user);
      this.activity.zTrackHelper.countFlowsAuthAndFtue(false, "z_sc_gameslist", "viewed", null, "z", "22", String.valueOf(user.getUserId()));
      this.activity.application.getInstallTracker().trackLogin(user);
      this.activity.zTrackHelper.countBuildInfo("sku", this.activity.application.getApplicationContext());
    } catch (UserNotFoundException ex) {
      this.activity.application.caughtException(ex);
    }
    this.activity.launchApp();
  }

  @Override
  public final void onComplete(final User user) {
    this.activity.zTrackHelper.countFlowsAuthCompletion(true, "sso_connect", "success", null, "Ss", "22", String.valueOf(user.getUserId()));
    // With flag_logout cleared, the next startLoginFlowEntry passes false to flowEntry and does
    // not force the login screen.
    this.activity.configManager.setBoolean("flag_logout", false);
    if (user.getFacebookId() > 0L) {
      final AuthWidgetFacebookAttachButton authWidgetFacebookAttachButton = new AuthWidgetFacebookAttachButton(this.activity);
      authWidgetFacebookAttachButton.setZTrackAuth(true);
      authWidgetFacebookAttachButton.setUseServerFBToken(true);
      authWidgetFacebookAttachButton.setAutoCancelOnFailure(true);
      authWidgetFacebookAttachButton.setOnFinishListener(new Words2LaunchActivity$2$1(this, user));
      authWidgetFacebookAttachButton.performClick();
    } else {
      this.finishSsoLogin();
    }
  }
}
