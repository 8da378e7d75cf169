/*
 * Handles the logout button of the error dialog for an account that is already attached. It logs
 * the whole app out, cancels the dialog, and then records the click in one of two analytics flows.
 */
package com.meldelix.words2.auth.ui;

import android.view.View;

import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;

final class AuthWidgetFacebookAttachButton$10
  extends ConfirmationDialogBuilder.DialogClickListener
{
  final AuthWidgetFacebookAttachButton button;
  
  AuthWidgetFacebookAttachButton$10(AuthWidgetFacebookAttachButton button)
  {
    super();
    this.button = button;
  }
  
  @Override
  public final void onClick(View view)
  {
    Words2Application.getInstance().logout();
    getDialog().cancel();
    // When access$12300 is true, the event goes to the auth/FTUE flow. Otherwise it goes to the
    // connect flow, which also gets the value of access$11900.
    if (AuthWidgetFacebookAttachButton.access$12300(this.button)) {
      Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error", "clicked_logout", "already_attached");
    } else {
      Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "already_attached", "click_yes", AuthWidgetFacebookAttachButton.access$11900(this.button));
    }
  }
}
