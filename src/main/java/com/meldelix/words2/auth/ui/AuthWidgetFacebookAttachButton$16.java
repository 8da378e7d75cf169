/*
 * Callback for a request with no result value. Both outcomes redraw the connect button first. Only
 * success then reports onFacebookDisconnected, so on error the host gets no notice.
 */
package com.meldelix.words2.auth.ui;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;

final class AuthWidgetFacebookAttachButton$16
  implements AppModelCallback<Void>
{
  final AuthWidgetFacebookAttachButton button;
  
  AuthWidgetFacebookAttachButton$16(AuthWidgetFacebookAttachButton button)
  {
    this.button = button;
  }
  
  @Override
  public final void onComplete(Void result)
  {
    this.button.updateFacebookConnectButton();
    AuthWidgetFacebookAttachButton.access$10800(this.button).onFacebookDisconnected();
  }
  
  @Override
  public final void onError(AppModelErrorCode errorCode, String errorMsg)
  {
    this.button.updateFacebookConnectButton();
  }
}
