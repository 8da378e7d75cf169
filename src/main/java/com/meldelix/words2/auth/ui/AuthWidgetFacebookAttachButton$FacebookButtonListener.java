/*
 * Contract that a host implements for the attach button. The host answers two yes/no offers and
 * supplies an Activity. It receives a click hook that takes isAttached and isRetry, plus one
 * notification for each connect outcome, such as attach, cancel or disconnect.
 */
package com.meldelix.words2.auth.ui;

import android.app.Activity;

public abstract interface AuthWidgetFacebookAttachButton$FacebookButtonListener
{
  public abstract Activity getActivity();
  
  public abstract boolean offerFBDisconnect();
  
  public abstract boolean offerImportFriends();
  
  public abstract void onFacebookAttached();
  
  public abstract void onFacebookCancel();
  
  public abstract void onFacebookClick(boolean isAttached, boolean isRetry);
  
  public abstract void onFacebookDisconnected();
  
  public abstract void onFacebookFriendsUpdated();
  
  public abstract void onFacebookInitialConnect();
}
