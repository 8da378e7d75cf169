/*
 * Turns the answer to a permission request into one call of access$11500, with true for a grant
 * and false for a refusal. Errors make no call, so access$11500 does not run at all.
 */
package com.meldelix.words2.auth.ui;

import com.meldelix.words2.facebook.domain.FacebookPermissionListener;

final class AuthWidgetFacebookAttachButton$15 implements FacebookPermissionListener
{
  final AuthWidgetFacebookAttachButton button;
  
  AuthWidgetFacebookAttachButton$15(AuthWidgetFacebookAttachButton button1)
  {
    this.button = button1;
  }
  
  @Override
  public final void onError(String errorMsg) {}
  
  @Override
  public final void onPermissionGranted()
  {
    AuthWidgetFacebookAttachButton.access$11500(this.button, true);
  }
  
  @Override
  public final void onPermissionRefused()
  {
    AuthWidgetFacebookAttachButton.access$11500(this.button, false);
  }
}
