/*
 * Callback for the lookup of friends' user records that AuthWidgetFacebookAttachButton$12 starts.
 * The returned list is never read. Completion only runs access$12000, the same step the caller
 * takes when there are no friend ids, and errors do nothing.
 */
package com.meldelix.words2.auth.ui;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.user.data.User;

import java.util.List;

final class AuthWidgetFacebookAttachButton$12$1 implements AppModelCallback<List<User>>
{
  final AuthWidgetFacebookAttachButton$12 parent;
  
  AuthWidgetFacebookAttachButton$12$1(AuthWidgetFacebookAttachButton$12 parent1)
  {
    this.parent = parent1;
  }
  
  @Override
  public final void onError(AppModelErrorCode errorCode, String errorMsg) {}
  
  @Override
  public final void onComplete(List<User> result)
  {
    AuthWidgetFacebookAttachButton.access$12000(this.parent.button);
  }
}
