/*
 * Listener for the second request for the friends-list permission, which
 * AuthWidgetFacebookAttachButton$1 makes after a first refusal. A grant or a refusal records an
 * import-friends click tagged "grant" or "deny", but only when access$11100 yields a non-null
 * value. Only a grant goes on to access$11200, and errors are ignored.
 */
package com.meldelix.words2.auth.ui;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.facebook.domain.FacebookPermissionListener;

final class AuthWidgetFacebookAttachButton$1$1 implements FacebookPermissionListener
{
  final AuthWidgetFacebookAttachButton$1 parent;
  
  AuthWidgetFacebookAttachButton$1$1(AuthWidgetFacebookAttachButton$1 parent1)
  {
    this.parent = parent1;
  }
  
  @Override
  public final void onError(String errorMsg) {}
  
  @Override
  public final void onPermissionGranted()
  {
    if (AuthWidgetFacebookAttachButton.access$11100(this.parent.button) != null) {
      Words2ZTrackHelper.getInstance().countFacebookImportFriendsClicked(AuthWidgetFacebookAttachButton.access$11100(this.parent.button), "grant");
    }
    // This runs whether or not the tracking call ran, so the null check above guards only the
    // analytics.
    AuthWidgetFacebookAttachButton.access$11200(this.parent.button);
  }
  
  @Override
  public final void onPermissionRefused()
  {
    if (AuthWidgetFacebookAttachButton.access$11100(this.parent.button) != null) {
      Words2ZTrackHelper.getInstance().countFacebookImportFriendsClicked(AuthWidgetFacebookAttachButton.access$11100(this.parent.button), "deny");
    }
  }
}
