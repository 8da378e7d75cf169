/*
 * Handles the cancel button of the retry error dialog. It cancels the dialog and records the event
 * under "retry", in the auth/FTUE flow when access$12300 is true and otherwise in the connect flow
 * with access$11900.
 */
package com.meldelix.words2.auth.ui;

import android.view.View;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;

final class AuthWidgetFacebookAttachButton$6
  extends ConfirmationDialogBuilder.DialogClickListener
{
  final AuthWidgetFacebookAttachButton button;
  
  AuthWidgetFacebookAttachButton$6(AuthWidgetFacebookAttachButton button)
  {
    super();
    this.button = button;
  }
  
  @Override
  public final void onClick(View view)
  {
    getDialog().cancel();
    if (AuthWidgetFacebookAttachButton.access$12300(this.button)) {
      Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error", "clicked_cancel", "retry");
    } else {
      Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "retry", "cancel", AuthWidgetFacebookAttachButton.access$11900(this.button));
    }
  }
}
