/*
 * Handles the cancel button of the user-mismatch error dialog. It cancels the dialog and records
 * "clicked_cancel" or "cancel" under "mismatch", choosing the flow by access$12300.
 */
package com.meldelix.words2.auth.ui;

import android.view.View;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;

final class AuthWidgetFacebookAttachButton$9
  extends ConfirmationDialogBuilder.DialogClickListener
{
  final AuthWidgetFacebookAttachButton button;
  
  AuthWidgetFacebookAttachButton$9(AuthWidgetFacebookAttachButton button)
  {
    super();
    this.button = button;
  }
  
  @Override
  public final void onClick(View view)
  {
    getDialog().cancel();
    if (AuthWidgetFacebookAttachButton.access$12300(this.button)) {
      Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error", "clicked_cancel", "mismatch");
    } else {
      Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "mismatch", "cancel", AuthWidgetFacebookAttachButton.access$11900(this.button));
    }
  }
}
