/*
 * On success, redraws the connect button and then tells the object from access$10800 that friends
 * were updated. Failures change nothing.
 */
package com.meldelix.words2.auth.ui;

import com.meldelix.words2.facebook.domain.FacebookListener;

final class AuthWidgetFacebookAttachButton$14
  implements FacebookListener
{
  final AuthWidgetFacebookAttachButton button;
  
  AuthWidgetFacebookAttachButton$14(AuthWidgetFacebookAttachButton button)
  {
    this.button = button;
  }
  
  @Override
  public final void onFailure() {}
  
  @Override
  public final void onSuccess()
  {
    this.button.updateFacebookConnectButton();
    AuthWidgetFacebookAttachButton.access$10800(this.button).onFacebookFriendsUpdated();
  }
}
