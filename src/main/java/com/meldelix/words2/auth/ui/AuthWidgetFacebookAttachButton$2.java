/*
 * Callback for attaching the Facebook account. On success it passes the user to
 * ztAssociateMapping, then redraws the button and reports onFacebookAttached, but only while
 * access$11700 is true. On error, under the same check, it picks a handler through the table in
 * AuthWidgetFacebookAttachButton$13 and then redraws the button.
 */
package com.meldelix.words2.auth.ui;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.wwf2.free.R;

final class AuthWidgetFacebookAttachButton$2
  implements AppModelCallback<User>
{
  final AuthWidgetFacebookAttachButton button;
  
  AuthWidgetFacebookAttachButton$2(AuthWidgetFacebookAttachButton button)
  {
    this.button = button;
  }
  
  @Override
  public final void onComplete(User result)
  {
    // This runs before the access$11700 check, so the mapping is recorded even when the rest is
    // skipped.
    Words2ZTrackHelper.getInstance().ztAssociateMapping(result);
    if (!AuthWidgetFacebookAttachButton.access$11700(this.button)) {
      return;
    }
    this.button.updateFacebookConnectButton();
    AuthWidgetFacebookAttachButton.access$10800(this.button).onFacebookAttached();
  }
  
  @Override
  public final void onError(AppModelErrorCode errorCode, String errorMsg)
  {
    if (!AuthWidgetFacebookAttachButton.access$11700(this.button)) {
      return;
    }
    // The table values mean: 1, no network, shows the internet-required message; 2, already
    // attached, goes to access$12400; 3, user mismatch, goes to access$12500. FACEBOOK_ERROR (4)
    // and unlisted codes (0) fall to access$12200.
    switch (AuthWidgetFacebookAttachButton$13.errorCodeCases[errorCode.ordinal()])
    {
      case 1:
        AuthWidgetFacebookAttachButton.access$11300(this.button, R.string.error_message_internet_connection_required_title);
        break;
      case 2:
        AuthWidgetFacebookAttachButton.access$12400(this.button);
        break;
      case 3:
        AuthWidgetFacebookAttachButton.access$12500(this.button);
        break;
      default:
        AuthWidgetFacebookAttachButton.access$12200(this.button);
        break;
    }
    this.button.updateFacebookConnectButton();
  }
}
