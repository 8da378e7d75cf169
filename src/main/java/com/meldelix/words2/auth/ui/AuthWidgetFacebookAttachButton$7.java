/*
 * Hands a display name to access$11400, but only while access$11700 is true. A failed lookup
 * passes an empty string instead, so access$11400 runs on either outcome. The user id given on
 * failure is not used.
 */
package com.meldelix.words2.auth.ui;

import com.meldelix.wwf3.facebook.domain.FacebookUser;
import com.meldelix.words2.facebook.domain.FacebookUserListener;

final class AuthWidgetFacebookAttachButton$7
  implements FacebookUserListener
{
  final AuthWidgetFacebookAttachButton button;
  
  AuthWidgetFacebookAttachButton$7(AuthWidgetFacebookAttachButton button)
  {
    this.button = button;
  }
  
  @Override
  public final void onFailure(long userID)
  {
    if (!AuthWidgetFacebookAttachButton.access$11700(this.button)) {
      return;
    }
    AuthWidgetFacebookAttachButton.access$11400(this.button, "");
  }
  
  @Override
  public final void onSuccess(FacebookUser result)
  {
    if (!AuthWidgetFacebookAttachButton.access$11700(this.button)) {
      return;
    }
    AuthWidgetFacebookAttachButton.access$11400(this.button, result.getDisplayName());
  }
}
