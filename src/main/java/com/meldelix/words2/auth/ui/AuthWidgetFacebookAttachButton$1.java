/*
 * Handles the first answer to the "user_friends" permission request. A grant goes straight to
 * access$11200. A refusal asks once more through facebookManager, and
 * AuthWidgetFacebookAttachButton$1$1 handles that second answer. Errors are dropped.
 */
package com.meldelix.words2.auth.ui;

import com.meldelix.words2.facebook.domain.FacebookPermissionListener;

final class AuthWidgetFacebookAttachButton$1
  implements FacebookPermissionListener
{
  final AuthWidgetFacebookAttachButton button;
  
  AuthWidgetFacebookAttachButton$1(AuthWidgetFacebookAttachButton button)
  {
    this.button = button;
  }
  
  @Override
  public final void onError(String errorMsg) {}
  
  @Override
  public final void onPermissionGranted()
  {
    AuthWidgetFacebookAttachButton.access$11200(this.button);
  }
  
  @Override
  public final void onPermissionRefused()
  {
    // The Activity for the repeated request comes from the object returned by access$10800.
    this.button.facebookManager.requestPermission(AuthWidgetFacebookAttachButton.access$10800(this.button).getActivity(), "user_friends", new AuthWidgetFacebookAttachButton$1$1(this));
  }
}
