/*
 * Receives a stored access token for the given user. A non-empty token logs into Facebook with the
 * user's Facebook id and that token, using the listener from access$11000. A null or empty token,
 * and any error, fall back to access$11600 with false, false.
 */
package com.meldelix.words2.auth.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.user.data.User;

final class AuthWidgetFacebookAttachButton$17
  implements AppModelCallback<String>
{
  final AuthWidgetFacebookAttachButton button;
  /**
   * The user whose Facebook id is paired with the token; it is set once, when the callback is
   * created.
   */
  final User user;
  
  AuthWidgetFacebookAttachButton$17(AuthWidgetFacebookAttachButton button, User user)
  {
    this.button = button;
    this.user = user;
  }
  
  @Override
  public final void onComplete(String oldAccessToken)
  {
    if ((oldAccessToken != null) && (oldAccessToken.length() > 0))
    {
      this.button.facebookManager.loginWithIdAndAccessToken(Words2Application.getInstance().getApplicationContext(), this.user.getFacebookId(), oldAccessToken, AuthWidgetFacebookAttachButton.access$11000(this.button));
      return;
    }
    AuthWidgetFacebookAttachButton.access$11600(this.button, false, false);
  }
  
  @Override
  public final void onError(AppModelErrorCode errorCode, String errorMsg)
  {
    AuthWidgetFacebookAttachButton.access$11600(this.button, false, false);
  }
}
