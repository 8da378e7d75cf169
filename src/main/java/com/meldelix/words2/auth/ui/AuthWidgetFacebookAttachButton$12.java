/*
 * Handles the result of a Facebook friends request. On success it reads all Facebook app friend
 * ids from the user center. With none, it runs access$12000 at once. Otherwise it loads those
 * users first and lets AuthWidgetFacebookAttachButton$12$1 run access$12000 afterwards. Failures
 * are ignored.
 */
package com.meldelix.words2.auth.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.facebook.domain.FacebookListener;

import java.util.List;

final class AuthWidgetFacebookAttachButton$12
  implements FacebookListener
{
  final AuthWidgetFacebookAttachButton button;
  
  AuthWidgetFacebookAttachButton$12(AuthWidgetFacebookAttachButton button)
  {
    this.button = button;
  }
  
  @Override
  public final void onFailure() {}
  
  @Override
  public final void onSuccess()
  {
    List<Long> friendIds = Words2Application.getInstance().getUserCenter().getAllFacebookAppFriendIds();
    if (ListUtils.isEmpty(friendIds))
    {
      AuthWidgetFacebookAttachButton.access$12000(this.button);
      return;
    }
    Words2Application.getInstance().getUserCenter().getFacebookUsers(friendIds, new AuthWidgetFacebookAttachButton$12$1(this), false);
  }
}
