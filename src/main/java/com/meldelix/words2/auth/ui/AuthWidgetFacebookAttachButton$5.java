/*
 * Handles the retry button of the error dialog. It calls access$11600 with true, true to start
 * again, closes the dialog, and records "retry" in the flow that access$12300 selects.
 */
package com.meldelix.words2.auth.ui;

import android.view.View;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;

final class AuthWidgetFacebookAttachButton$5
  extends ConfirmationDialogBuilder.DialogClickListener
{
  final AuthWidgetFacebookAttachButton button;
  
  AuthWidgetFacebookAttachButton$5(AuthWidgetFacebookAttachButton button)
  {
    super();
    this.button = button;
  }
  
  @Override
  public final void onClick(View view)
  {
    AuthWidgetFacebookAttachButton.access$11600(this.button, true, true);
    // This uses dismiss, not cancel. On an Android dialog, dismiss does not run the
    // OnCancelListener, which the cancel() calls in the cancel buttons do.
    getDialog().dismiss();
    if (AuthWidgetFacebookAttachButton.access$12300(this.button)) {
      Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error", "clicked_retry", "retry");
    } else {
      Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "retry", "click_yes", AuthWidgetFacebookAttachButton.access$11900(this.button));
    }
  }
}
