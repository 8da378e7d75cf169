/*
 * Login listener for the attach flow. An initial connect informs the host and shows the
 * "attaching" text. Success passes the access token to the user center's attachFacebookUser with
 * the callback from access$10900. A cancel reports onFacebookCancel. A failure is handled only
 * while access$11700 is true.
 */
package com.meldelix.words2.auth.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.words2.facebook.domain.FacebookLoginListener;
import com.meldelix.wwf2.free.R;

final class AuthWidgetFacebookAttachButton$18
  implements FacebookLoginListener
{
  final AuthWidgetFacebookAttachButton button;
  
  AuthWidgetFacebookAttachButton$18(AuthWidgetFacebookAttachButton button)
  {
    this.button = button;
  }
  
  @Override
  public final void onCancel()
  {
    AuthWidgetFacebookAttachButton.access$10800(this.button).onFacebookCancel();
  }
  
  @Override
  public final void onFailure()
  {
    if (!AuthWidgetFacebookAttachButton.access$11700(this.button)) {
      return;
    }
    // Without a network, only the internet-required message is shown. With a network, access$12100
    // chooses between reporting a cancel and running access$12200.
    if (CurrentDevice.hasActiveNetwork(this.button.getContext()))
    {
      if (AuthWidgetFacebookAttachButton.access$12100(this.button)) {
        AuthWidgetFacebookAttachButton.access$10800(this.button).onFacebookCancel();
      } else {
        AuthWidgetFacebookAttachButton.access$12200(this.button);
      }
      // This runs after either branch, so a failed login with a network always logs the Facebook
      // user out of the user center.
      Words2Application.getInstance().getUserCenter().logoutFacebookUser(AuthWidgetFacebookAttachButton.access$11800(this.button));
      return;
    }
    AuthWidgetFacebookAttachButton.access$11300(this.button, R.string.error_message_internet_connection_required_title);
  }
  
  @Override
  public final void onInitialConnect()
  {
    AuthWidgetFacebookAttachButton.access$10800(this.button).onFacebookInitialConnect();
    this.button.setText(R.string.auth_attaching);
  }
  
  @Override
  public final void onSuccess()
  {
    Words2Application.getInstance().getUserCenter().attachFacebookUser(this.button.facebookManager.getAccessToken(), AuthWidgetFacebookAttachButton.access$10900(this.button));
  }
}
