/*
 * Reports onFacebookCancel to the object from access$10800 each time the dialog it is attached to
 * is cancelled.
 */
package com.meldelix.words2.auth.ui;

import android.content.DialogInterface;

final class AuthWidgetFacebookAttachButton$3
  implements DialogInterface.OnCancelListener
{
  final AuthWidgetFacebookAttachButton button;
  
  AuthWidgetFacebookAttachButton$3(AuthWidgetFacebookAttachButton button)
  {
    this.button = button;
  }
  
  @Override
  public final void onCancel(DialogInterface dialog)
  {
    AuthWidgetFacebookAttachButton.access$10800(this.button).onFacebookCancel();
  }
}
